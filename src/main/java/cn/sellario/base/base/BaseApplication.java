package cn.sellario.base.base;

import android.app.Application;
import android.content.Context;

/**
 * The application base: keeps the application context where the base utilities (ScreenUtil)
 * read it.
 */
public class BaseApplication extends Application {

    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until the application's onCreate has run.
        sContext = this;
    }
}
