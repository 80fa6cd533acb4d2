/*
 * Checks whether a trimmed string has an email shape, with at least one dot after the @; null
 * gives false.
 */
package cn.sellario.zixun.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class ExampleUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
