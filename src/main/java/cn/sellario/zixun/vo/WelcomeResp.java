/*
 * Adds a welcome type to BaseResp; it is set through the constructor and can be changed with the
 * setter.
 */
package cn.sellario.zixun.vo;

public class WelcomeResp extends BaseResp {

    private String welcomeType;

    public WelcomeResp(String welcomeType) {

        this.welcomeType = welcomeType;
    }

    public String getWelcomeType() {
        return welcomeType;
    }

    public void setWelcomeType(String welcomeType) {
        this.welcomeType = welcomeType;
    }
}
