/*
 * Keeps one selection flag, false by default, which ClassTypeBean and DiscussBean inherit.
 */
package cn.sellario.zixun.bean;

public class ChooseBean {
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
