/*
 * Stand-in for the JPush client (cn.jpush.android.api), a push service no registry serves and
 * that is not rebuilt here: it keeps the alias the app sets so that it can be read back.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static volatile String alias;

    private JPushInterface() {
    }

    /**
     * Empty here; the real client starts its push service on init.
     */
    public static void init(Context ctx) {
    }

    /** The sequence tells the caller's requests apart; with no push server the alias is kept at once. */
    public static void setAlias(Context ctx, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context ctx, int sequence) {
        alias = null;
    }

    /** The real client reports the alias to a receiver; here it is returned (null when none is set). */
    public static String getAlias(Context ctx, int sequence) {
        return alias;
    }
}
