/*
 * Describes an app version: an int version code, a version name, a change log text and an app URL,
 * with plain accessors and no checks.
 */
package cn.sellario.zixun.bean;

public class VersionBean {

    /**
     * VersionCode is an int, so it compares numerically; an unset instance reports 0.
     */
    private int VersionCode;
    private String VersionName;
    private String VersionLog;
    private String AppUrl;

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public String getVersionLog() {
        return VersionLog;
    }

    public void setVersionLog(String versionLog) {
        VersionLog = versionLog;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }
}
