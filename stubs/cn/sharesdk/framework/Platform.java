/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share target. No client of any
 * platform is installed here, so a share logs what it was given and reports the platform's
 * missing-client error to the listener on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    /** The error a share ends with when the platform's client is not installed. */
    protected abstract Throwable missingClient();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Every share ends in onError here, even with the platform's client installed, where the real
     * SDK would share through it.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", getClass().getSimpleName() + " share " + params.values + ": client not installed");
        PlatformActionListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError(this, ACTION_SHARE, missingClient()));
        }
    }

    public static class ShareParams {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }
}
