/*
 * Contract for items that supply their own display text through one string-returning method.
 */
package cn.sellario.zixun.ui.mine.interfaces;

public interface IPickerViewData {
    //这就是告诉pickerview 你要显示内容的。
    public String getPickerViewText();
}
