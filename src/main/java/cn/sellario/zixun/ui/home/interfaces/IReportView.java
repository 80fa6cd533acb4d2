/*
 * MainPresenter.saveReport calls ReportSuccess once the report request succeeds.
 */
package cn.sellario.zixun.ui.home.interfaces;

import cn.sellario.zixun.base.IBaseView;

public interface IReportView extends IBaseView {
    void ReportSuccess();
}
