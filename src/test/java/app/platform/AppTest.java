/*
 * Robolectric tests that run MainActivity and the static helpers from AndroidApiHelper against
 * framework objects. Each test calls a helper and then reads the resulting state back from the
 * framework, sometimes through reflection, rather than trusting return values.
 */
package app.platform;

import static app.platform.AndroidApiHelper.*;
import static org.junit.Assert.*;

import android.content.*;
import com.dalvazo.app.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launches() {
        var a = Robolectric.setupActivity(MainActivity.class);
        // Checking the decor view as well as the resumed state confirms that a window was actually
        // attached, not only that the lifecycle advanced.
        assertTrue(a.isResumed() && a.getWindow().getDecorView().isAttachedToWindow());
    }

    @Test
    public void backCallbackPriority() {
        // Set before setupActivity so that the activity is built with back-callback dispatch
        // enabled.
        org.robolectric.shadows.ShadowApplication.setEnableOnBackInvokedCallback(true);
        var a = Robolectric.setupActivity(MainActivity.class);
        var log = new StringBuilder();
        registerBackCallback(a.getOnBackInvokedDispatcher(), () -> log.append('d'));
        // Fires only the dispatcher's current top callback, imitating one back press.
        Runnable back = () -> a.getWindow().getDecorView().getViewRootImpl()
                .getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        back.run();
        // Trace: the first press finds only the helper's callback, giving "d". This priority then
        // outranks it, so the second press gives "o" and the log reads "do".
        a.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(1000000, () -> log.append('o'));
        back.run();
        assertEquals("do", log.toString());
    }

    @Test
    public void plainCalls() {
        assertEquals(0, emptyResolveFlags().getValue());
        noOp();
        awaitFence(android.hardware.SyncFence.createEmpty());
        var c = new ComponentName("p", "p.C");
        var e = new android.os.Bundle();
        // An intent and a bundle with no extras must give null rather than throw.
        assertNull(getChosenComponent(new Intent()));
        assertNull(getSelectedItems(e));
        var l = new java.util.ArrayList<>(java.util.List.of(c));
        e.putParcelableArrayList("selectedItems", l);
        assertEquals(c, getChosenComponent(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, c)));
        assertEquals(l, getSelectedItems(e));
    }

    @Test
    public void graphicsAndViews() {
        var b = newImageReaderBuilder(64, 48);
        configureMaxImages(b);
        setPrivateImageFormat(b);
        setReaderUsage(b);
        var r = b.build();
        // Joining all five values lets one comparison check every builder helper.
        assertEquals("64 48 7 34 256", r.getWidth() + " " + r.getHeight() + " " + r.getMaxImages()
                + " " + r.getImageFormat() + " " + r.getUsage());
        var s = new android.view.SurfaceControl.Builder().setHidden(true);
        makeSurfaceVisible(s);
        // A zero result shows that makeSurfaceVisible cleared the bit that setHidden(true) had
        // set.
        assertEquals(0, (int) org.robolectric.util.ReflectionHelpers.getField(s, "mFlags") & android.view.SurfaceControl.HIDDEN);
        var t = new android.widget.EditText(RuntimeEnvironment.getApplication());
        disableAutoHandwriting(t);
        assertFalse(t.isAutoHandwritingEnabled());
    }
}
