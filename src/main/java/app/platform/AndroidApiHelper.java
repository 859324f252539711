/*
 * Static helpers that each wrap one Android framework call with a fixed or passed-through
 * argument, covering back-navigation callbacks, package-query flags, sync fences, ImageReader and
 * SurfaceControl builder setup, handwriting and intent or bundle extras. They share no state, so
 * they can be called in any order; the ImageReader setters act on a builder such as the one
 * newImageReaderBuilder returns.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

/**
 * Java-side helpers wrapping small Android API calls.
 */
public abstract class AndroidApiHelper {

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback cb) {
        // Default priority, not overlay priority, so the callback is registered as an ordinary
        // back handler.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static PackageManager.ResolveInfoFlags emptyResolveFlags() {
        // Zero sets no flag bits, so resolution uses default behaviour.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /** Intentionally empty. */
    public static void noOp() {
    }

    public static void awaitFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals.
        fence.awaitForever();
    }

    public static void configureMaxImages(ImageReader.Builder b) {
        // Caps how many images the reader may hold acquired at once at seven.
        b.setMaxImages(7);
    }

    public static void makeSurfaceVisible(SurfaceControl.Builder b) {
        b.setHidden(false);
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    /** Sets the private (implementation-defined) image format. */
    public static void setPrivateImageFormat(ImageReader.Builder b) {
        b.setImageFormat(ImageFormat.PRIVATE);
    }

    /** Sets the GPU sampled image usage flag. */
    public static void setReaderUsage(ImageReader.Builder b) {
        b.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static Object getChosenComponent(Intent intent) {
        // Typed lookup; returns null when the extra is absent.
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public static ArrayList getSelectedItems(Bundle extras) {
        // Returns null when no list is stored under this key.
        return extras.getParcelableArrayList("selectedItems", Parcelable.class);
    }
}
