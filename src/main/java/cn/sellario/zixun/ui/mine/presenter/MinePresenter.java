/*
 * Sends the personal-centre network requests and hands each server answer to a view callback.
 * Every public method follows one pattern: build a request object from its arguments, get a
 * service from the ServiceFactory singleton, apply TransformUtil's default transform and then the
 * view's bind() transform, and subscribe with an HttpResultSubscriber subclass whose onSuccess
 * calls one method on the view. Most methods use MineSeivice, while saveView, saveCollection,
 * delCollection, getNewsDetail, saveComment, getDiscussList and getNewsPager use MainService. The
 * class has no fields and keeps no state between calls, so one instance can serve any number of
 * views and the methods can be called in any order. Results arrive later through the view, not as
 * return values.
 */
package cn.sellario.zixun.ui.mine.presenter;

import cn.sellario.zixun.bean.AboutBean;
import cn.sellario.zixun.bean.AnswerBean;
import cn.sellario.zixun.bean.BoothBean;
import cn.sellario.zixun.bean.BoothInputBean;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.CallBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.CompanyCardBean;
import cn.sellario.zixun.bean.DesignPictureBean;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.HandBookBean;
import cn.sellario.zixun.bean.ImageHandBean;
import cn.sellario.zixun.bean.InvoiceBean;
import cn.sellario.zixun.bean.LevelInfoBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.OrderBean;
import cn.sellario.zixun.bean.OrderDetailBean;
import cn.sellario.zixun.bean.OrderStringBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.PreRegisterBean;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.bean.QuestionBean;
import cn.sellario.zixun.bean.RecordBean;
import cn.sellario.zixun.bean.RegisterActivityBean;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.bean.SaveRegisterBean;
import cn.sellario.zixun.bean.VisitTimeBean;
import cn.sellario.zixun.bean.WeChatPayOrderBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.factory.HttpResultSubscriber;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.home.apiservice.MainService;
import cn.sellario.zixun.ui.home.interfaces.IDetailView;
import cn.sellario.zixun.ui.home.interfaces.IDiscussView;
import cn.sellario.zixun.ui.home.interfaces.IHomeView;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.ui.mine.interfaces.IAboutUsView;
import cn.sellario.zixun.ui.mine.interfaces.IAddBrandView;
import cn.sellario.zixun.ui.mine.interfaces.IAddCardView;
import cn.sellario.zixun.ui.mine.interfaces.IAddProductView;
import cn.sellario.zixun.ui.mine.interfaces.IAliPayDataView;
import cn.sellario.zixun.ui.mine.interfaces.IBookView;
import cn.sellario.zixun.ui.mine.interfaces.IBoothSaveSuccessView;
import cn.sellario.zixun.ui.mine.interfaces.IBrandDetailView;
import cn.sellario.zixun.ui.mine.interfaces.ICallView;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.mine.interfaces.ICollectBrandView;
import cn.sellario.zixun.ui.mine.interfaces.ICollectNewsView;
import cn.sellario.zixun.ui.mine.interfaces.ICollectProductView;
import cn.sellario.zixun.ui.mine.interfaces.ICompanyCardView;
import cn.sellario.zixun.ui.mine.interfaces.IDesignView;
import cn.sellario.zixun.ui.mine.interfaces.IEditNewsView;
import cn.sellario.zixun.ui.mine.interfaces.IExRecordView;
import cn.sellario.zixun.ui.mine.interfaces.IImageHandView;
import cn.sellario.zixun.ui.mine.interfaces.IInvoiceView;
import cn.sellario.zixun.ui.mine.interfaces.ILevelView;
import cn.sellario.zixun.ui.mine.interfaces.IMessageSwitchView;
import cn.sellario.zixun.ui.mine.interfaces.IMyNewsView;
import cn.sellario.zixun.ui.mine.interfaces.INewsDetailView;
import cn.sellario.zixun.ui.mine.interfaces.IOrderDetailView;
import cn.sellario.zixun.ui.mine.interfaces.IOrderListView;
import cn.sellario.zixun.ui.mine.interfaces.IProductDetailView;
import cn.sellario.zixun.ui.mine.interfaces.IQuestionView;
import cn.sellario.zixun.ui.mine.interfaces.IRegisterThemeView;
import cn.sellario.zixun.ui.mine.interfaces.IServiceView;
import cn.sellario.zixun.ui.mine.interfaces.ISignActView;
import cn.sellario.zixun.ui.mine.interfaces.IUploadView;
import cn.sellario.zixun.ui.mine.interfaces.IUserEditView;
import cn.sellario.zixun.ui.mine.interfaces.IVisitTimeView;
import cn.sellario.zixun.ui.shop.interfaces.IBrandListView;
import cn.sellario.zixun.ui.shop.interfaces.IProductListView;
import cn.sellario.zixun.utils.TransformUtil;
import cn.sellario.zixun.vo.AddBrandResp;
import cn.sellario.zixun.vo.AddCardResp;
import cn.sellario.zixun.vo.AddCommentResp;
import cn.sellario.zixun.vo.AddDesignResp;
import cn.sellario.zixun.vo.AddInvoiceResp;
import cn.sellario.zixun.vo.AddNewsResp;
import cn.sellario.zixun.vo.AddProductResp;
import cn.sellario.zixun.vo.BoothRegisterResp;
import cn.sellario.zixun.vo.BrandDetailResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.ClassTypeResp;
import cn.sellario.zixun.vo.CollectionResp;
import cn.sellario.zixun.vo.DesignBean;
import cn.sellario.zixun.vo.DesignListResp;
import cn.sellario.zixun.vo.DiscussListResp;
import cn.sellario.zixun.vo.ImageHandResp;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.InvoiceResp;
import cn.sellario.zixun.vo.MessageResp;
import cn.sellario.zixun.vo.MyBrandListResp;
import cn.sellario.zixun.vo.MyNewResp;
import cn.sellario.zixun.vo.MyProductListResp;
import cn.sellario.zixun.vo.NewsDetailResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.vo.OrderResp;
import cn.sellario.zixun.vo.ProductDetailResp;
import cn.sellario.zixun.vo.QuestionAnswerResp;
import cn.sellario.zixun.vo.QuestionResp;
import cn.sellario.zixun.vo.RecordResp;
import cn.sellario.zixun.vo.SellerCommonResp;
import cn.sellario.zixun.vo.UserResp;
import cn.sellario.zixun.vo.ViewResp;
import cn.sellario.zixun.vo.VisitTimeResp;

import java.util.List;

//个人中心逻辑
public class MinePresenter {

    //获取拜访时间
    public void getVisitTime(final IVisitTimeView iVisitTimeView) {
        // The request carries the fixed argument "VisitTime" and nothing from the caller, so every
        // call sends the same request. The type argument List<VisitTimeBean> must match in the
        // service call, both compose steps and the subscriber, or the success callback would not
        // get the list type the view expects.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getVisitTime(new VisitTimeResp("VisitTime"))
                .compose(TransformUtil.<List<VisitTimeBean>>defaultSchedulers())
                .compose(iVisitTimeView.<List<VisitTimeBean>>bind())
                .subscribe(new HttpResultSubscriber<List<VisitTimeBean>>(iVisitTimeView, true) {
                    @Override
                    public void onSuccess(List<VisitTimeBean> list) {
                        // The list goes to the view as received, with no null check, unlike
                        // several methods further down that return early on null.
                        iVisitTimeView.getVisitTimeSuccess(list);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                        // This is the only failure handler in the class that does anything. It
                        // prints the stack trace, and the view still gets no failure callback from
                        // this presenter.
                        e.printStackTrace();
                    }
                });
    }

    //获取观众会员等级
    public void getAudienceUserLevel(final ILevelView iLevelView) {
        // The request is a default SellerCommonResp, so the caller passes nothing but the view.
        // This method and getCompanyUserLevel differ only in the service method called. Both
        // deliver to getLevelInfoSuccess, so a view that calls both cannot tell from the callback
        // alone which answer arrived.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getAudienceUserLevel(new SellerCommonResp())
                .compose(TransformUtil.<LevelInfoBean>defaultSchedulers())
                .compose(iLevelView.<LevelInfoBean>bind())
                .subscribe(new HttpResultSubscriber<LevelInfoBean>(iLevelView, false) {
                    @Override
                    public void onSuccess(LevelInfoBean levelInfoBean) {
                        // The LevelInfoBean is passed through unchanged, with no null check.
                        iLevelView.getLevelInfoSuccess(levelInfoBean);
                    }

                    // The failure handler is empty, so on an error the view gets no call from here
                    // and keeps whatever it showed before.
                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }


    //获取企业会员等级
    public void getCompanyUserLevel(final ILevelView iLevelView) {
        // Mirrors getAudienceUserLevel except for the service method getCompanyUserLevel. It uses
        // the same false flag and the same getLevelInfoSuccess callback.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getCompanyUserLevel(new SellerCommonResp())
                .compose(TransformUtil.<LevelInfoBean>defaultSchedulers())
                .compose(iLevelView.<LevelInfoBean>bind())
                .subscribe(new HttpResultSubscriber<LevelInfoBean>(iLevelView, false) {
                    @Override
                    public void onSuccess(LevelInfoBean levelInfoBean) {
                        // Both level lookups end in this same callback, so the view has to know
                        // which of the two it asked for.
                        iLevelView.getLevelInfoSuccess(levelInfoBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取订单列表
    public void getOrderPayPager(final IOrderListView iOrderListView, final int page) {
        // The page number is wrapped in a PagerBean inside a SellerCommonResp. The
        // HttpResultSubscriber flag is page == 1, so page 1 passes true and page 2 or later passes
        // false. The page is not handed back to getSuccess, so the view has to remember which page
        // it asked for to decide whether to replace or append.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getOrderPayPager(new SellerCommonResp(new PagerBean(page)))
                .compose(TransformUtil.<List<OrderBean>>defaultSchedulers())
                .compose(iOrderListView.<List<OrderBean>>bind())
                .subscribe(new HttpResultSubscriber<List<OrderBean>>(iOrderListView, page == 1) {
                    @Override
                    public void onSuccess(List<OrderBean> orderBeans) {
                        // Whatever onSuccess receives, null included, goes to getSuccess
                        // unchanged.
                        iOrderListView.getSuccess(orderBeans);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //支付宝下单
    public void getAliAppPay(final IAliPayDataView iAliPayDataView, final String orderId) {
        // OrderResp is built from orderId alone. This method and getWxPay share the
        // IAliPayDataView type but report through different callbacks, so one view can start
        // either payment and still tell the replies apart.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getAliAppPay(new OrderResp(orderId))
                .compose(TransformUtil.<OrderStringBean>defaultSchedulers())
                .compose(iAliPayDataView.<OrderStringBean>bind())
                .subscribe(new HttpResultSubscriber<OrderStringBean>(iAliPayDataView, true) {
                    @Override
                    public void onSuccess(OrderStringBean orderStringBean) {
                        // Here the whole OrderStringBean goes to the view, while the WeChat path
                        // below forwards only one string.
                        iAliPayDataView.getOrderInfoSuccess(orderStringBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //微信下单
    public void getWxPay(final IAliPayDataView iAliPayDataView, final String orderId) {
        // Sends the same OrderResp shape as getAliAppPay, but the response is typed as
        // WeChatPayOrderBean.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getWxPay(new OrderResp(orderId))
                .compose(TransformUtil.<WeChatPayOrderBean>defaultSchedulers())
                .compose(iAliPayDataView.<WeChatPayOrderBean>bind())
                .subscribe(new HttpResultSubscriber<WeChatPayOrderBean>(iAliPayDataView, true) {
                    @Override
                    public void onSuccess(WeChatPayOrderBean weChatPayOrderBean) {
                        // Only getOrdersString() is forwarded, as a String. The other fields of
                        // the bean are dropped here, and the getter is called without a null check
                        // on the bean.
                        iAliPayDataView.getWxPayInfoSuccess(weChatPayOrderBean.getOrdersString());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }


    //获取我的活动报名结果
    public void getActivityRegistResult(final IOrderDetailView iOrderDetailView) {
        // Takes no identifying argument: the request is a default UserResp, so any user context
        // has to be carried inside that type.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getActivityRegistResult(new UserResp())
                .compose(TransformUtil.<OrderDetailBean>defaultSchedulers())
                .compose(iOrderDetailView.<OrderDetailBean>bind())
                .subscribe(new HttpResultSubscriber<OrderDetailBean>(iOrderDetailView, true) {
                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        // The OrderDetailBean is passed through unchanged to getSuccess.
                        iOrderDetailView.getSuccess(orderDetailBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取服务电话
    public void getServiceCall(final ICallView iCallView) {
        // Sends a default UserResp and passes false to HttpResultSubscriber.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getServiceCall(new UserResp())
                .compose(TransformUtil.<CallBean>defaultSchedulers())
                .compose(iCallView.<CallBean>bind())
                .subscribe(new HttpResultSubscriber<CallBean>(iCallView, false) {
                    @Override
                    public void onSuccess(CallBean callBean) {
                        // A null bean returns early so getServiceCall() is never called on null.
                        // In that case the view gets no callback at all.
                        if (callBean == null) return;
                        // Only the phone-number field leaves the presenter. The view never sees
                        // the rest of CallBean.
                        iCallView.getSuccess(callBean.getServiceCall());
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存消息开关状态
    public void saveMsssageStatus(final IMessageSwitchView iMessageSwitchView, final int status) {
        // The requested status goes into MessageResp. The reply is typed Object and never read.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveMsssageStatus(new MessageResp(status))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iMessageSwitchView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iMessageSwitchView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // Echoes the status argument captured from the method parameter, not
                        // anything from the reply. For example, saveMsssageStatus(view, 1) ends in
                        // switchSuccess(1) once the call succeeds, so the view sees the value it
                        // asked for.
                        iMessageSwitchView.switchSuccess(status);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取活动报名分页信息
    public void getActivityRegistPager(final ISignActView iSignActView, final int page) {
        // The second argument of SellerCommonResp is the cached user's phone. When
        // UserCache.getUser() returns null, an empty string is sent instead. The subscriber flag
        // is page == 1, so it is true only on the first page.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getActivityRegistPager(new SellerCommonResp(new PagerBean(page), UserCache.getUser() == null ? "" : UserCache.getUser().getPhone()))
                .compose(TransformUtil.<List<RegisterActivityBean>>defaultSchedulers())
                .compose(iSignActView.<List<RegisterActivityBean>>bind())
                .subscribe(new HttpResultSubscriber<List<RegisterActivityBean>>(iSignActView, page == 1) {
                    @Override
                    public void onSuccess(List<RegisterActivityBean> registerActivityBeen) {
                        // The list goes to getSuccess without a null check and without the page
                        // number.
                        iSignActView.getSuccess(registerActivityBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取手册图片列表
    public void getHandbookPDFImage(final IImageHandView iImageHandView, final String handbookId) {
        // The handbookId is sent in ImageHandResp, and the subscriber flag is always false.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getHandbookPDFImage(new ImageHandResp(handbookId))
                .compose(TransformUtil.<List<ImageHandBean>>defaultSchedulers())
                .compose(iImageHandView.<List<ImageHandBean>>bind())
                .subscribe(new HttpResultSubscriber<List<ImageHandBean>>(iImageHandView, false) {
                    @Override
                    public void onSuccess(List<ImageHandBean> images) {
                        // The image list is forwarded unchanged. A null list would reach the view
                        // as null.
                        iImageHandView.getImageListSuccess(images);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取平面图
    public void getPlaneChart(final IServiceView iServiceView) {
        // The reply is typed Object because it is turned into text below rather than read as a
        // bean. This method, getBoothCompanyId and getInvitationCard all report to the same
        // IServiceView through separate callbacks.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getPlaneChart(new SellerCommonResp())
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iServiceView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iServiceView, true) {
                    @Override
                    public void onSuccess(Object object) {
                        // Concatenating with "" turns the reply into a String through toString(),
                        // and a null reply becomes the text "null". The view therefore always
                        // receives a non-null String.
                        iServiceView.getDesignPicSuccess(object + "");
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取手册列表
    public void getHandbookPager(final IBookView iBookView) {
        // No page number is sent, despite the method name. The request is a default
        // SellerCommonResp, and the flag is always true.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getHandbookPager(new SellerCommonResp())
                .compose(TransformUtil.<List<HandBookBean>>defaultSchedulers())
                .compose(iBookView.<List<HandBookBean>>bind())
                .subscribe(new HttpResultSubscriber<List<HandBookBean>>(iBookView, true) {
                    @Override
                    public void onSuccess(List<HandBookBean> handBookBeen) {
                        // The handbook list goes to getSuccess unchanged, with no null check.
                        iBookView.getSuccess(handBookBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取展位信息
    public void getBoothCompanyId(final IServiceView iServiceView) {
        // Sends a default SellerCommonResp and delivers the typed BoothBean, unlike the two other
        // IServiceView methods, which deliver strings.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getBoothCompanyId(new SellerCommonResp())
                .compose(TransformUtil.<BoothBean>defaultSchedulers())
                .compose(iServiceView.<BoothBean>bind())
                .subscribe(new HttpResultSubscriber<BoothBean>(iServiceView, true) {
                    @Override
                    public void onSuccess(BoothBean boothBean) {
                        // The BoothBean is forwarded as-is to getBoothSuccess.
                        iServiceView.getBoothSuccess(boothBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取观众报名主题信息
    public void getAudienceRegist(final IRegisterThemeView iRegisterThemeView) {
        // Sends a default UserResp. This method and gtSubjectByBoothRegist both report through
        // getRegisterTheme, so the view tells the two apart only by which method it called.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getAudienceRegist(new UserResp())
                .compose(TransformUtil.<List<RegisterThemeBean>>defaultSchedulers())
                .compose(iRegisterThemeView.<List<RegisterThemeBean>>bind())
                .subscribe(new HttpResultSubscriber<List<RegisterThemeBean>>(iRegisterThemeView, true) {
                    @Override
                    public void onSuccess(List<RegisterThemeBean> theme) {
                        // A null list returns early, so getRegisterTheme is only ever called with
                        // a non-null list.
                        if (theme == null) return;
                        iRegisterThemeView.getRegisterTheme(theme);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取展位报名的专题信息
    public void gtSubjectByBoothRegist(final IRegisterThemeView iRegisterThemeView) {
        // Differs from getAudienceRegist only in the service method gtSubjectByBoothRegist. The
        // request, the true flag, the null guard and the callback are the same.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .gtSubjectByBoothRegist(new UserResp())
                .compose(TransformUtil.<List<RegisterThemeBean>>defaultSchedulers())
                .compose(iRegisterThemeView.<List<RegisterThemeBean>>bind())
                .subscribe(new HttpResultSubscriber<List<RegisterThemeBean>>(iRegisterThemeView, true) {
                    @Override
                    public void onSuccess(List<RegisterThemeBean> theme) {
                        // Same null guard as in getAudienceRegist: a null reply produces no
                        // callback.
                        if (theme == null) return;
                        iRegisterThemeView.getRegisterTheme(theme);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取问卷调查数据
    public void getQuestionnaire(final IQuestionView iQuestionView, final String exhibitionId, final String themeType) {
        // exhibitionId and themeType go into QuestionResp in that order. Both are Strings, so
        // swapping them at the call site would still compile. The same IQuestionView also receives
        // saveSuccess from saveAudienceRegist.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getQuestionnaire(new QuestionResp(exhibitionId, themeType))
                .compose(TransformUtil.<List<QuestionBean>>defaultSchedulers())
                .compose(iQuestionView.<List<QuestionBean>>bind())
                .subscribe(new HttpResultSubscriber<List<QuestionBean>>(iQuestionView, false) {
                    @Override
                    public void onSuccess(List<QuestionBean> question) {
                        // The question list is passed through with no null check.
                        iQuestionView.getQuestionSuccess(question);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存观众报名信息及问卷答案
    public void saveAudienceRegist(final IQuestionView iQuestionView, PreRegisterBean preRegisterBean, List<AnswerBean> list) {
        // The registration data and the answer list are combined into one QuestionAnswerResp. Both
        // parameters are read only while the request is built, never inside the callbacks, which
        // is why they are not declared final.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveAudienceRegist(new QuestionAnswerResp(preRegisterBean, list))
                .compose(TransformUtil.<SaveRegisterBean>defaultSchedulers())
                .compose(iQuestionView.<SaveRegisterBean>bind())
                .subscribe(new HttpResultSubscriber<SaveRegisterBean>(iQuestionView, true) {
                    @Override
                    public void onSuccess(SaveRegisterBean saveRegisterBean) {
                        // The SaveRegisterBean returned by the server goes to saveSuccess
                        // unchanged.
                        iQuestionView.saveSuccess(saveRegisterBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //预约参展
    public void saveBoothRegist(final IBoothSaveSuccessView iBoothSaveSuccessView, String exhibitionId, String themeType, String linkName,
                                String position, String companyName, String addr, String phone, String email,
                                String tel, String productScope, String boothType) {
        // Eleven String parameters are copied by position into BoothInputBean in the same order as
        // the parameter list. Because all of them are Strings, swapping two arguments compiles
        // without error, so callers must keep this order.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveBoothRegist(new BoothRegisterResp(new BoothInputBean(exhibitionId, themeType, linkName, position,
                        companyName, addr, phone, email, tel, productScope, boothType)))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iBoothSaveSuccessView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iBoothSaveSuccessView, true) {
                    @Override
                    public void onSuccess(Object object) {
                        // The raw reply object is handed to saveSuccess without any conversion,
                        // unlike getPlaneChart, which turns its Object into a String.
                        iBoothSaveSuccessView.saveSuccess(object);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取发票信息
    public void getInvoiceInfo(final IInvoiceView iInvoiceView) {
        // Sends a default SellerCommonResp and reports to the same IInvoiceView that saveInvoice
        // uses.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getInvoiceInfo(new SellerCommonResp())
                .compose(TransformUtil.<InvoiceBean>defaultSchedulers())
                .compose(iInvoiceView.<InvoiceBean>bind())
                .subscribe(new HttpResultSubscriber<InvoiceBean>(iInvoiceView, true) {
                    @Override
                    public void onSuccess(InvoiceBean invoiceBean) {
                        // The InvoiceBean is forwarded as received.
                        iInvoiceView.getInvoiceSuccess(invoiceBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存发票信息
    public void saveInvoice(final IInvoiceView iInvoiceView, String companyName, String linkMan, String invoiceType,
                            String dutyCode, String addr, String accountName, String bankName, String bankAccount, String legalPerson) {
        // Nine String parameters are copied by position into InvoiceResp, which is then wrapped in
        // AddInvoiceResp. As with saveBoothRegist, an argument swap at the call site is not caught
        // by the compiler.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveInvoice(new AddInvoiceResp(new InvoiceResp(companyName, linkMan, invoiceType, dutyCode,
                        addr, accountName, bankName, bankAccount, legalPerson)))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iInvoiceView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iInvoiceView, true) {
                    @Override
                    public void onSuccess(Object result) {
                        // saveSuccessView takes no argument, so the server reply is discarded and
                        // the view only learns that the save completed.
                        iInvoiceView.saveSuccessView();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });

    }

    //分页获取电子名片信息
    public void getCompanyCardPager(final ICompanyCardView iCompanyCardView, final int page) {
        // The page is wrapped in a PagerBean, and the flag is page == 1, so it is true only for
        // the first page.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getCompanyCardPager(new SellerCommonResp(new PagerBean(page)))
                .compose(TransformUtil.<List<CompanyCardBean>>defaultSchedulers())
                .compose(iCompanyCardView.<List<CompanyCardBean>>bind())
                .subscribe(new HttpResultSubscriber<List<CompanyCardBean>>(iCompanyCardView, page == 1) {
                    @Override
                    public void onSuccess(List<CompanyCardBean> companyCardBeen) {
                        // A null list returns early, so getCardSuccess is never called with null.
                        if (companyCardBeen == null) return;
                        iCompanyCardView.getCardSuccess(companyCardBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存电子名片
    public void saveCompanyCard(final IAddCardView iAddCardView, String companyCardId, String cardName, String phone, String entityState, final int position) {
        // The four Strings go into AddCardResp in the order companyCardId, cardName, phone,
        // entityState. The same save call is used whatever entityState the caller supplies.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveCompanyCard(new AddCardResp(companyCardId, cardName, phone, entityState))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iAddCardView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddCardView, true) {
                    @Override
                    public void onSuccess(Object result) {
                        // position is not sent to the server. It is captured and echoed back so
                        // the caller knows which entry was saved.
                        iAddCardView.saveCardSuccess(position);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取设计图信息
    public void getDesignChart(final IDesignView iDesignView) {
        // This overload sends no page number: the request is a default SellerCommonResp and the
        // flag is always true. The paged overload below calls the same service method with a
        // DesignListResp, and both end in getSuccess.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getDesignChart(new SellerCommonResp())
                .compose(TransformUtil.<List<DesignPictureBean>>defaultSchedulers())
                .compose(iDesignView.<List<DesignPictureBean>>bind())
                .subscribe(new HttpResultSubscriber<List<DesignPictureBean>>(iDesignView, true) {
                    @Override
                    public void onSuccess(List<DesignPictureBean> designPictureBeen) {
                        // The list goes to getSuccess without a null check, just as in the paged
                        // overload.
                        iDesignView.getSuccess(designPictureBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取设计图信息
    public void getDesignChart(final IDesignView iDesignView, final int page) {
        // The page is wrapped in a PagerBean inside a DesignListResp, and the flag is page == 1.
        // The unpaged overload is picked when no int argument is passed.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getDesignChart(new DesignListResp(new PagerBean(page)))
                .compose(TransformUtil.<List<DesignPictureBean>>defaultSchedulers())
                .compose(iDesignView.<List<DesignPictureBean>>bind())
                .subscribe(new HttpResultSubscriber<List<DesignPictureBean>>(iDesignView, page == 1) {
                    @Override
                    public void onSuccess(List<DesignPictureBean> designPictureBeen) {
                        iDesignView.getSuccess(designPictureBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存参展设计信息
    public void saveDesignChart(final IDesignView iDesignView, String exhibitionId, String boothId, String chartName, String fileId) {
        // The four Strings are packed into a DesignBean in the order exhibitionId, boothId,
        // chartName, fileId, and then wrapped in AddDesignResp.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveDesignChart(new AddDesignResp(new DesignBean(exhibitionId, boothId, chartName, fileId)))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iDesignView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iDesignView, true) {
                    @Override
                    public void onSuccess(Object result) {
                        // saveSuccess takes no argument, so the reply is discarded. This callback
                        // shares the IDesignView with the two getDesignChart overloads.
                        iDesignView.saveSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取邀请函
    public void getInvitationCard(final IServiceView iServiceView) {
        // The reply is typed Object and is converted to text in onSuccess, just as in
        // getPlaneChart.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getInvitationCard(new SellerCommonResp())
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iServiceView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iServiceView, true) {
                    @Override
                    public void onSuccess(Object invitationCardResult) {
                        // Concatenating with "" gives the reply's toString(), or "null" when the
                        // reply is null, so getInviteCardSuccess always receives a String.
                        iServiceView.getInviteCardSuccess(invitationCardResult + "");
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存浏览记录
    public void saveView(final IDetailView view, String id, String module) {
        // Uses MainService and builds ViewResp from id and module. Both handlers are empty, so the
        // call only records the view on the server and never calls back. The view's bind()
        // transform is still applied to the chain.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveView(new ViewResp(id, module))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(view.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {
                    }

                    // Does nothing on success, so the view cannot observe whether the record was
                    // saved.
                    @Override
                    public void onSuccess(Object result) {

                    }
                });
    }


    //分页获取浏览产品信息
    public void getRecordProduct(final ICollectProductView iCollectProductView, final int page) {
        // RecordResp gets an empty first argument and the page. The subscriber flag is false for
        // every page here, including page 1, unlike the paged methods that pass page == 1.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getRecordProduct(new RecordResp("", new PagerBean(page)))
                .compose(TransformUtil.<List<ProductBean>>defaultSchedulers())
                .compose(iCollectProductView.<List<ProductBean>>bind())
                .subscribe(new HttpResultSubscriber<List<ProductBean>>(iCollectProductView, false) {
                    @Override
                    public void onSuccess(List<ProductBean> productBeen) {
                        // A null list ends the callback, so getProductSuccess only ever sees a
                        // non-null list.
                        if (productBeen == null) {
                            return;
                        }
                        iCollectProductView.getProductSuccess(productBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取浏览品牌信息
    public void getRecordBrand(final ICollectBrandView iCollectBrandView, final int page) {
        // Sends the same RecordResp shape as getRecordProduct and passes false for every page. The
        // results go to getBrandSuccess, which getCollectBrand also uses.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getRecordBrand(new RecordResp("", new PagerBean(page)))
                .compose(TransformUtil.<List<BrandBean>>defaultSchedulers())
                .compose(iCollectBrandView.<List<BrandBean>>bind())
                .subscribe(new HttpResultSubscriber<List<BrandBean>>(iCollectBrandView, false) {
                    @Override
                    public void onSuccess(List<BrandBean> brandBeen) {
                        // A null reply produces no callback.
                        if (brandBeen == null) {
                            return;
                        }
                        iCollectBrandView.getBrandSuccess(brandBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取我的参展记录
    public void getExhibitionRecord(final IExRecordView iExRecordView, final int page) {
        // The page goes into a SellerCommonResp, and the flag is false for all pages.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getExhibitionRecord(new SellerCommonResp(new PagerBean(page)))
                .compose(TransformUtil.<List<RecordBean>>defaultSchedulers())
                .compose(iExRecordView.<List<RecordBean>>bind())
                .subscribe(new HttpResultSubscriber<List<RecordBean>>(iExRecordView, false) {
                    @Override
                    public void onSuccess(List<RecordBean> exRecords) {
                        // Returns early on null, so getExhibitionRecord never passes null to the
                        // view.
                        if (exRecords == null) {
                            return;
                        }
                        iExRecordView.getExRecordSuccess(exRecords);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取产品库收藏信息
    public void getCollectProduct(final ICollectProductView iCollectProductView, final int page) {
        // NewsResp gets two empty strings and the page. The results go to getProductSuccess, the
        // same callback as getRecordProduct, so the view knows whether it got favourites or
        // history only by which method it called.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getCollectProduct(new NewsResp("", "", new PagerBean(page)))
                .compose(TransformUtil.<List<ProductBean>>defaultSchedulers())
                .compose(iCollectProductView.<List<ProductBean>>bind())
                .subscribe(new HttpResultSubscriber<List<ProductBean>>(iCollectProductView, false) {
                    @Override
                    public void onSuccess(List<ProductBean> productBeen) {
                        // A null list is skipped rather than forwarded.
                        if (productBeen == null) {
                            return;
                        }
                        iCollectProductView.getProductSuccess(productBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取品牌库收藏信息
    public void getCollectBrand(final ICollectBrandView iCollectBrandView, final int page) {
        // Unlike getRecordBrand, the flag here is page == 1, so page 1 passes true and later pages
        // pass false.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getCollectBrand(new NewsResp("", "", new PagerBean(page)))
                .compose(TransformUtil.<List<BrandBean>>defaultSchedulers())
                .compose(iCollectBrandView.<List<BrandBean>>bind())
                .subscribe(new HttpResultSubscriber<List<BrandBean>>(iCollectBrandView, page == 1) {
                    @Override
                    public void onSuccess(List<BrandBean> brandBeen) {
                        // A null list is skipped rather than forwarded.
                        if (brandBeen == null) {
                            return;
                        }
                        iCollectBrandView.getBrandSuccess(brandBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取浏览资讯信息
    public void getRecordNews(final ICollectNewsView iNewsView, final int page) {
        // Same RecordResp shape as the other history lookups, with the flag always false. Results
        // share getNewsSuccess with getCollectNews.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getRecordNews(new RecordResp("", new PagerBean(page)))
                .compose(TransformUtil.<List<NewsBean>>defaultSchedulers())
                .compose(iNewsView.<List<NewsBean>>bind())
                .subscribe(new HttpResultSubscriber<List<NewsBean>>(iNewsView, false) {
                    @Override
                    public void onSuccess(List<NewsBean> news) {
                        // Returns early on null.
                        if (news == null) {
                            return;
                        }
                        iNewsView.getNewsSuccess(news);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取资讯库收藏信息
    public void getCollectNews(final ICollectNewsView iNewsView, final int page) {
        // Sends NewsResp with two empty strings and the page. The flag is false for every page.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getCollectNews(new NewsResp("", "", new PagerBean(page)))
                .compose(TransformUtil.<List<NewsBean>>defaultSchedulers())
                .compose(iNewsView.<List<NewsBean>>bind())
                .subscribe(new HttpResultSubscriber<List<NewsBean>>(iNewsView, false) {
                    @Override
                    public void onSuccess(List<NewsBean> news) {
                        // A null list produces no getNewsSuccess call.
                        if (news == null) {
                            return;
                        }
                        iNewsView.getNewsSuccess(news);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //添加收藏
    public void saveCollection(final IDetailView iDetailView, String targetId, String module) {
        // Uses MainService with the two-argument CollectionResp of targetId and module. The reply
        // is ignored apart from its arrival.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveCollection(new CollectionResp(targetId, module))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iDetailView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iDetailView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // saveCollectSuccess takes no argument, so the view is only told that the
                        // call succeeded.
                        iDetailView.saveCollectSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //取消收藏
    public void delCollection(final IDetailView iDetailView, String targetId, String module, String isCollection) {
        // Removal goes through the same saveCollection service call as adding. The only difference
        // is the third CollectionResp argument, isCollection, whose value the caller supplies. On
        // success the view gets deleCollectSuccess instead of saveCollectSuccess.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveCollection(new CollectionResp(targetId, module, isCollection))
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iDetailView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iDetailView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        iDetailView.deleCollectSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取资讯详细信息
    public void getNewsDetail(final INewsDetailView iDetailView, String newsId) {
        // Uses MainService and sends the newsId in NewsDetailResp. The flag is true.
        ServiceFactory.getInstance().createService(MainService.class)
                .getNewsDetail(new NewsDetailResp(newsId))
                .compose(TransformUtil.<NewsDetailBean>defaultSchedulers())
                .compose(iDetailView.<NewsDetailBean>bind())
                .subscribe(new HttpResultSubscriber<NewsDetailBean>(iDetailView, true) {
                    @Override
                    public void onSuccess(NewsDetailBean newsDetailBean) {
                        // The NewsDetailBean is forwarded without a null check.
                        iDetailView.getNewsDetailSuccess(newsDetailBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //保存评论信息
    public void saveComment(final IDiscussView iDiscussView, String dataId, String commentType, String content) {
        // Uses MainService, and AddCommentResp takes dataId, commentType and content in that
        // order.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveComment(new AddCommentResp(dataId, commentType, content))
                .compose(TransformUtil.<DiscussBean>defaultSchedulers())
                .compose(iDiscussView.<DiscussBean>bind())
                .subscribe(new HttpResultSubscriber<DiscussBean>(iDiscussView, true) {
                    @Override
                    public void onSuccess(DiscussBean discussBean) {
                        // The DiscussBean returned by the server is passed to saveCommentSuccess,
                        // so the view receives the stored comment rather than its own input.
                        iDiscussView.saveCommentSuccess(discussBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取评论列表
    public void getDiscussList(final IDiscussView iDiscussView, String topicId, String module, int page) {
        // Uses MainService, and DiscussListResp takes topicId, module and the PagerBean. The flag
        // is false for every page, page 1 included.
        ServiceFactory.getInstance().createService(MainService.class)
                .getDiscussList(new DiscussListResp(topicId, module, new PagerBean(page)))
                .compose(TransformUtil.<List<DiscussBean>>defaultSchedulers())
                .compose(iDiscussView.<List<DiscussBean>>bind())
                .subscribe(new HttpResultSubscriber<List<DiscussBean>>(iDiscussView, false) {
                    @Override
                    public void onSuccess(List<DiscussBean> discussBeen) {
                        // The comment list reaches the view without a null check.
                        iDiscussView.getDiscussListSuccess(discussBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //删除我的产品信息
    public void delProduct(final IAddProductView iAddProductView, AddProductResp addProductResp, final int position) {
        // Deletion is sent through addProduct, the same call used for adding. The contents of
        // addProductResp decide what happens; position is only echoed back to the view.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .addProduct(addProductResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iAddProductView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddProductView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // Only the position captured from the parameter is reported. The reply
                        // object is never read.
                        iAddProductView.delSuccess(position);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //添加产品信息
    public void addProduct(final IAddProductView iAddProductView, AddProductResp addProductResp) {
        // Calls the same addProduct service method as delProduct. Choosing between the two
        // presenter methods only decides whether the view hears saveSuccess() or
        // delSuccess(position).
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .addProduct(addProductResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iAddProductView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddProductView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // The reply is ignored, and saveSuccess carries no data.
                        iAddProductView.saveSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //删除我的品牌信息
    public void delBrand(final IAddBrandView iAddBrandView, AddBrandResp addBrandResp, final int position) {
        // Deletion is sent through addBrand, the same call used for adding. The contents of
        // addBrandResp decide the action; position is only echoed back.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .addBrand(addBrandResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iAddBrandView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddBrandView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // Reports the captured position. The reply itself is unused.
                        iAddBrandView.delSuccess(position);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //添加品牌信息
    public void addBrand(final IAddBrandView iAddBrandView, AddBrandResp addBrandResp) {
        // Uses the same addBrand service call as delBrand. Only the callback differs: saveSuccess
        // here, delSuccess(position) there.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .addBrand(addBrandResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iAddBrandView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iAddBrandView, false) {
                    @Override
                    public void onSuccess(Object result) {
                        // The reply is ignored, and saveSuccess carries no data.
                        iAddBrandView.saveSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取我的资讯分页信息
    public void getNewsList(final IMyNewsView iMyNewsView, MyNewResp myNewResp) {
        // The caller builds the whole MyNewResp, paging included, and it is sent unchanged. The
        // flag is always true whatever page the request holds.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getNewsList(myNewResp)
                .compose(TransformUtil.<List<NewsBean>>defaultSchedulers())
                .compose(iMyNewsView.<List<NewsBean>>bind())
                .subscribe(new HttpResultSubscriber<List<NewsBean>>(iMyNewsView, true) {
                    @Override
                    public void onSuccess(List<NewsBean> newsBeen) {
                        // The list is forwarded without a null check.
                        iMyNewsView.getNewSuccess(newsBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //删除我发布的资讯信息
    public void delNews(final IEditNewsView iEditNewsView, AddNewsResp addNewsResp, boolean flag, final int position) {
        // Deleting uses the addNews service call, like adding. The caller's flag goes straight
        // into HttpResultSubscriber, and the captured position is echoed on success.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .addNews(addNewsResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iEditNewsView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iEditNewsView, flag) {
                    @Override
                    public void onSuccess(Object result) {
                        iEditNewsView.delNewsSuccess(position);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //添加我发布的资讯信息
    public void addNews(final IEditNewsView iEditNewsView, AddNewsResp addNewsResp, boolean flag) {
        // Same service call and caller-chosen flag as delNews. Success is reported through
        // addNewsSuccess, which takes no argument.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .addNews(addNewsResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iEditNewsView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iEditNewsView, flag) {
                    @Override
                    public void onSuccess(Object result) {
                        iEditNewsView.addNewsSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //上传单张图片并带回对应的index
    public void uploadImageWithIndex(final IUploadView iUploadView, ImageResp imageResp, final int index) {
        // Sends the caller's ImageResp through uploadImage. The reply becomes a String and is
        // returned with the caller's index, so each result can be matched to its slot without
        // relying on the order replies arrive.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .uploadImage(imageResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iUploadView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iUploadView, true) {
                    @Override
                    public void onSuccess(Object imageResult) {
                        // The reply is converted with + "", so a null reply becomes the text
                        // "null".
                        iUploadView.uploadSuccess(imageResult + "", index);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //更换单张图片
    public void editImage(final IUploadView iUploadView, ImageResp imageResp, final int position) {
        // Sends the same uploadImage request as the other two upload methods. On success the view
        // gets editSuccess with the text result and the captured position, instead of
        // uploadSuccess.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .uploadImage(imageResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iUploadView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iUploadView, true) {
                    @Override
                    public void onSuccess(Object imageResult) {
                        // The reply is stringified in the same way as the other upload callbacks.
                        iUploadView.editSuccess(imageResult + "", position);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //上传单张图片
    public void uploadImage(final IUploadView iUploadView, ImageResp imageResp) {
        // Same upload call, reported through the one-argument uploadSuccess, so no index or
        // position is carried back.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .uploadImage(imageResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iUploadView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iUploadView, true) {
                    @Override
                    public void onSuccess(Object imageResult) {
                        // The reply is stringified with + "", so the view always receives a
                        // String.
                        iUploadView.uploadSuccess(imageResult + "");
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取品牌详细信息
    public void getBrandDetail(final IBrandDetailView iDetailView, String targetId) {
        // This overload is chosen when the argument's declared type is IBrandDetailView. It calls
        // the service method getBrandDetail2, while the IDetailView overload calls getBrandDetail,
        // and both pass false.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getBrandDetail2(new BrandDetailResp(targetId))
                .compose(TransformUtil.<BrandDetailBean>defaultSchedulers())
                .compose(iDetailView.<BrandDetailBean>bind())
                .subscribe(new HttpResultSubscriber<BrandDetailBean>(iDetailView, false) {
                    @Override
                    public void onSuccess(BrandDetailBean brandDetailBean) {
                        // The BrandDetailBean is forwarded without a null check.
                        iDetailView.getBrandDetailSuccess(brandDetailBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取品牌详细信息
    public void getBrandDetail(final IDetailView iDetailView, String targetId) {
        // This overload is chosen for an IDetailView argument. It sends the same BrandDetailResp
        // to the service method getBrandDetail instead.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getBrandDetail(new BrandDetailResp(targetId))
                .compose(TransformUtil.<BrandDetailBean>defaultSchedulers())
                .compose(iDetailView.<BrandDetailBean>bind())
                .subscribe(new HttpResultSubscriber<BrandDetailBean>(iDetailView, false) {
                    @Override
                    public void onSuccess(BrandDetailBean brandDetailBean) {
                        iDetailView.getBrandDetailSuccess(brandDetailBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取产品详细信息
    public void getProductDetail(final IProductDetailView iDetailView, String targetId) {
        // This overload, for IProductDetailView, calls getProductDetail2 and passes true. The
        // IDetailView overload calls getProductDetail and passes false.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getProductDetail2(new ProductDetailResp(targetId))
                .compose(TransformUtil.<ProductDetailBean>defaultSchedulers())
                .compose(iDetailView.<ProductDetailBean>bind())
                .subscribe(new HttpResultSubscriber<ProductDetailBean>(iDetailView, true) {
                    @Override
                    public void onSuccess(ProductDetailBean productDetailBean) {
                        iDetailView.getProductDetailSuccess(productDetailBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取产品详细信息
    public void getProductDetail(final IDetailView iDetailView, String targetId) {
        // Same ProductDetailResp as the overload above, but sent to getProductDetail with the flag
        // false.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getProductDetail(new ProductDetailResp(targetId))
                .compose(TransformUtil.<ProductDetailBean>defaultSchedulers())
                .compose(iDetailView.<ProductDetailBean>bind())
                .subscribe(new HttpResultSubscriber<ProductDetailBean>(iDetailView, false) {
                    @Override
                    public void onSuccess(ProductDetailBean productDetailBean) {
                        iDetailView.getProductDetailSuccess(productDetailBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取我发布的产品信息
    public void getProductList(final IProductListView iProductListView, MyProductListResp myProductListResp) {
        // The caller builds the MyProductListResp, paging included. The flag is always true.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getProductList(myProductListResp)
                .compose(TransformUtil.<List<ProductBean>>defaultSchedulers())
                .compose(iProductListView.<List<ProductBean>>bind())
                .subscribe(new HttpResultSubscriber<List<ProductBean>>(iProductListView, true) {
                    @Override
                    public void onSuccess(List<ProductBean> productBeen) {
                        // A null list is skipped, so getProductListSuccess only ever sees a
                        // non-null list.
                        if (productBeen == null) {
                            return;
                        }
                        iProductListView.getProductListSuccess(productBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //分页获取我发布的品牌信息
    public void getMyBrandList(final IBrandListView iBrandListView, MyBrandListResp myBrandListResp) {
        // The caller supplies the MyBrandListResp, which is sent unchanged with the flag set to
        // true.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getMyBrandList(myBrandListResp)
                .compose(TransformUtil.<List<BrandBean>>defaultSchedulers())
                .compose(iBrandListView.<List<BrandBean>>bind())
                .subscribe(new HttpResultSubscriber<List<BrandBean>>(iBrandListView, true) {
                    @Override
                    public void onSuccess(List<BrandBean> brandBeen) {
                        // Returns early on null rather than forwarding it.
                        if (brandBeen == null) {
                            return;
                        }
                        iBrandListView.getBrandListSuccess(brandBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取分类列表
    public void getNewsPager(final IHomeView iHomeView, String newsType) {
        // Uses MainService. The news type is passed unchanged in ClassResp.
        ServiceFactory.getInstance().createService(MainService.class)
                .getNewsPager(new ClassResp(newsType))
                .compose(TransformUtil.<List<ClassBean>>defaultSchedulers())
                .compose(iHomeView.<List<ClassBean>>bind())
                .subscribe(new HttpResultSubscriber<List<ClassBean>>(iHomeView, false) {
                    @Override
                    public void onSuccess(List<ClassBean> classBeen) {
                        // A null list ends the callback, so getNewsPagerSuccess receives only
                        // non-null ClassBean lists.
                        if (classBeen == null) {
                            return;
                        }
                        iHomeView.getNewsPagerSuccess(classBeen);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //返回类型列表
    public void getClassTypeList(final IClassTypeView iClassTypeView, final String type) {
        // The type goes into ClassTypeResp and is also captured for the callback. A view that
        // requests several types therefore gets each list back with the type it asked for: a call
        // with type t ends in getSuccess(list, t).
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getClassType(new ClassTypeResp(type))
                .compose(TransformUtil.<List<ClassTypeBean>>defaultSchedulers())
                .compose(iClassTypeView.<List<ClassTypeBean>>bind())
                .subscribe(new HttpResultSubscriber<List<ClassTypeBean>>(iClassTypeView, true) {
                    @Override
                    public void onSuccess(List<ClassTypeBean> classTypeBeen) {
                        if (classTypeBeen == null) {
                            return;
                        }
                        // The type passed here is the captured argument, not anything read from
                        // the reply.
                        iClassTypeView.getSuccess(classTypeBeen, type);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //修改个人用户信息
    public void editUserInfo(final IUserEditView iUserEditView, UserResp userResp) {
        // The caller's UserResp is sent as-is to the service method editUser.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .editUser(userResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iUserEditView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iUserEditView, true) {
                    @Override
                    public void onSuccess(Object state) {
                        // The reply in state is not forwarded. The view always receives null as
                        // the argument to saveSuccess.
                        iUserEditView.saveSuccess(null);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取关于我们信息
    public void getOrgRemark(final IAboutUsView iAboutUsView) {
        // Sends a default UserResp and passes false to the subscriber.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getOrgRemark(new UserResp())
                .compose(TransformUtil.<AboutBean>defaultSchedulers())
                .compose(iAboutUsView.<AboutBean>bind())
                .subscribe(new HttpResultSubscriber<AboutBean>(iAboutUsView, false) {
                    @Override
                    public void onSuccess(AboutBean aboutBean) {
                        // The AboutBean is forwarded without a null check.
                        iAboutUsView.getInfoSuccess(aboutBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
}
