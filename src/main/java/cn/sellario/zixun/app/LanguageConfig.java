/*
 * Holds the language codes for Simplified Chinese and English.
 */
package cn.sellario.zixun.app;

public class LanguageConfig {

    public static final String SIMPLIFIED_CHINESE = "zh";
    public static final String ENGLISH = "en";

}
