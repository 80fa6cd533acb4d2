/*
 * View callback that receives one loaded PlaneChartBean.
 */
package cn.sellario.zixun.ui.exhibition.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.PlaneChartBean;

public interface IPlaneChartView extends IBaseView {

    void getSuccess(PlaneChartBean chartBean);

}
