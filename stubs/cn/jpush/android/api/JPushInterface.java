/*
 * Stand-in for the JPush client (cn.jpush.android.api), a push service no registry serves and
 * that is not rebuilt here: it keeps what the app registers so that it can be read back.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static Context context;

    private JPushInterface() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
