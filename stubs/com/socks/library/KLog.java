/*
 * Stand-in for KLog (com.socks.library), a logging library no registry serves: the calls the app
 * makes, written to android.util.Log when logging is on.
 */
package com.socks.library;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public final class KLog {

    private static boolean enabled = true;
    private static String defaultTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        enabled = isShowLog;
        defaultTag = tag;
    }

    public static void d(Object msg) {
        log(Log.DEBUG, defaultTag, msg);
    }

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, defaultTag, msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void a(Object msg) {
        log(Log.ASSERT, defaultTag, msg);
    }

    /** Logs a JSON text indented, or as it is when it is not JSON. */
    public static void json(String json) {
        if (!enabled) {
            return;
        }
        try {
            json = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException notJson) {
            // logged as it is
        }
        log(Log.DEBUG, defaultTag, json);
    }

    /**
     * No caller file or line is added to the message, unlike KLog.
     */
    private static void log(int priority, String tag, Object msg) {
        if (enabled) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
