/*
 * Collects SkeletonScreen settings through chained calls. show() then resolves the colour
 * resource, builds the screen and shows it at once, and returns it so the caller can hide it
 * later.
 */
package cn.sellario.zixun.widget.skeleton;

import android.view.View;

/**
 * Builds a SkeletonScreen: Skeleton.bind(view).load(layout).duration(ms).color(colorRes).angle(deg).show().
 */
public class Skeleton {

    private final View view;
    private int layoutId;
    /**
     * Without duration(), one shimmer sweep takes 1000 ms.
     */
    private int duration = 1000;
    /**
     * color() must be called before show(), because show() looks colorRes up as a colour resource.
     */
    private int colorRes;
    /**
     * Without angle(), the angle is 0 and the band sweeps straight across.
     */
    private int angle;

    private Skeleton(View view) {
        this.view = view;
    }

    public static Skeleton bind(View view) {
        return new Skeleton(view);
    }

    public Skeleton load(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Skeleton duration(int duration) {
        this.duration = duration;
        return this;
    }

    public Skeleton color(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public Skeleton angle(int angle) {
        this.angle = angle;
        return this;
    }

    public SkeletonScreen show() {
        SkeletonScreen screen = new SkeletonScreen(view, layoutId, duration, view.getContext().getResources().getColor(colorRes), angle);
        screen.show();
        return screen;
    }
}
