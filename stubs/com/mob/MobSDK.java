/*
 * Stand-in for MobSDK (com.mob), the ShareSDK host no registry serves and that is not rebuilt
 * here: nothing is shared, so it keeps nothing.
 */
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    public static void init(Context ctx) {
    }

    /** The callback is not called: nothing is sent anywhere. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
