package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View told of upload or edit results with a URL; overloads add an int code.
 */
public interface IUploadView extends IBaseView {
    void uploadSuccess(String url);
    void uploadSuccess(String url,int code);
    void editSuccess(String url,int code);
}
