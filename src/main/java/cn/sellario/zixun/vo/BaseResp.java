/*
 * Gives each request a languageType read from the raw-key "language" preference.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.utils.SPUtils;

public class BaseResp {
    private String languageType;


    public BaseResp() {
        // Any value but "en", including a missing one, becomes "zh". The preference must be
        // written with putString, because getString reads raw keys.
        languageType = "en".equals(SPUtils.getString("language")) ? "en" : "zh";
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }
}
