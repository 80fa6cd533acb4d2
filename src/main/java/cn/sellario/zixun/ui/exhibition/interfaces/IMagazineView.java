/*
 * View callback that receives the loaded list of magazine items.
 */
package cn.sellario.zixun.ui.exhibition.interfaces;

import cn.sellario.zixun.base.IBaseView;
import cn.sellario.zixun.bean.MagazineBean;

import java.util.List;

public interface IMagazineView extends IBaseView {

    void getSuccess(List<MagazineBean> magazineBeans);

}
