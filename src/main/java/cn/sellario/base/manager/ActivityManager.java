package cn.sellario.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created; the last one is the current screen.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * A plain list: an activity added twice is held twice, and remove takes out only the first.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The current (most recently created) activity, or null when none is open.
     */
    public Activity get() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes the current activity.
     */
    public void finish() {
        Activity activity = get();
        if (activity != null) {
            // Removed before finish() so get() no longer returns it while it closes.
            remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finish(Class<?> cls) {
        // Iterates over a copy because remove changes the list. The class must match exactly, so
        // subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses of cls are finished as well.
            if (activity.getClass() != cls) {
                remove(activity);
                activity.finish();
            }
        }
    }
}
