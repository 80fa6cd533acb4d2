package cn.sellario.zixun.ui.mine.interfaces;

import cn.sellario.zixun.base.IBaseView;

/**
 * View told of upload or edit results with a URL; overloads add the index or position given.
 */
public interface IUploadView extends IBaseView {
    void uploadSuccess(String url);
    void uploadSuccess(String url,int index);
    void editSuccess(String url,int position);
}
