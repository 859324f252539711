// Stand-in for Flutter's FlutterActivity: a plain Activity.
package io.flutter.embedding.android;

/**
 * The empty body starts no Flutter engine or view, unlike Flutter's class.
 */
public class FlutterActivity extends android.app.Activity {
}
