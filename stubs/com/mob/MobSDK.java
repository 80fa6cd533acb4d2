/*
 * Stand-in for MobSDK (com.mob), the ShareSDK host no registry serves and that is not rebuilt
 * here: it keeps the context and the privacy grant it is given.
 */
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The callback is not called: nothing is sent anywhere. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
