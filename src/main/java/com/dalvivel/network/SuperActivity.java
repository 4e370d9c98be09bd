package com.dalvivel.network;

import android.app.Activity;

import com.dalvivel.Interface.JsonResponce;

/**
 * The base of every screen. VollyApiActivity's "Activity" constructors hand the parsed reply and
 * the service ID to getFinalLogger, which each screen that sends a request overrides.
 */
public abstract class SuperActivity extends Activity implements JsonResponce {
}
