/*
 * Passes info and error messages straight to Android's Log under the caller's tag, with the error
 * form also handing on its Throwable.
 */
package br.pelrerio.android.utils;

import android.util.Log;

/**
 * Hands the library's messages on to Android's log, under the caller's tag.
 */
public class LogManager {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
