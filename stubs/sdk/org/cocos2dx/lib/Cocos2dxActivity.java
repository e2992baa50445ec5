package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine and the native game are not rebuilt):
 * a plain Activity.
 */
public class Cocos2dxActivity extends Activity {
}
