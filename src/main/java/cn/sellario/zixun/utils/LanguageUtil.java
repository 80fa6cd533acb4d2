package cn.sellario.zixun.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 切换应用语言
 */
public class LanguageUtil {

    /**
     * Wraps the context so its resources use the saved language ("zh"/"en", else the system's).
     */
    public static Context attachBaseContext(Context context, String language) {
        Locale locale = SupportLanguageUtil.getSupportLanguage(language);
        // Works on a copy so the passed context keeps its configuration; only the returned context
        // uses the locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
