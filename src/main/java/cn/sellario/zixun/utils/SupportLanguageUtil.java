/*
 * Maps a language code to the Locale the app supports, and falls back to the device's first
 * preferred locale when the code is not registered.
 */
package cn.sellario.zixun.utils;

import android.os.Build;
import android.os.LocaleList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 用途：
 * 判断是系统支持的语言，如果系统支持的话就设置成当前支持的语言
 * 如果系统不支持的话或者第一次安装应用则设置为首选语言
 * 这里做了中文和英文的切换展示。
 */

public class SupportLanguageUtil {

    /**
     * Keys are exact and case-sensitive: "en" gives Locale.US and "zh" gives
     * Locale.SIMPLIFIED_CHINESE, while "EN" or "fr" count as unsupported.
     */
    private static Map<String, Locale> mSupportLanguages = new HashMap<String, Locale>(7) {
        {
            //放置进去语言
            put("en", Locale.US);
            put("zh", Locale.SIMPLIFIED_CHINESE);
        }
    };

    /**
     * 是否是支持的国家语言
     */
    public static boolean isSupportLanguage(String language) {
        return mSupportLanguages.containsKey(language);
    }

    /**
     * 获取支持的国家语言
     *
     * @return 如果系统支持就直接返回，不然返回首选语言
     */
    public static Locale getSupportLanguage(String language) {
        Locale systemPreferredLanguage = getSystemPreferredLanguage();
        if (isSupportLanguage(language)) {
            return mSupportLanguages.get(language);
        } else {
            // The fallback is not checked against the map, so it can be a locale with no entry
            // here.
            return systemPreferredLanguage;
        }
    }

    /**
     * 得到系统首选语言，适配7.0
     * 7.0以上获取首选语言方式和6.0以及6.0以下也是不同的
     */
    public static Locale getSystemPreferredLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }


}
