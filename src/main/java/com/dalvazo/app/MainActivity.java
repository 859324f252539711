/*
 * Activity that adds nothing of its own, inheriting all behaviour from FlutterActivity.
 */
package com.dalvazo.app;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {
}
