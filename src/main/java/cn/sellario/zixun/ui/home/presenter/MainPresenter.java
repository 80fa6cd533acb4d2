/*
 * Sends the home, detail, comment, report and registration requests and routes each result back to
 * a view callback. Every method builds a request object and gets the API interface from
 * ServiceFactory: MineSeivice for the version and class-type calls, MainService for the rest. It
 * then applies TransformUtil.defaultSchedulers() and after it the view's bind() transformer, and
 * subscribes an HttpResultSubscriber built with that view. The presenter keeps no state, so the
 * only link between a request and its callback is the view and any arguments captured as final. No
 * onFailer override here calls the view.
 */
package cn.sellario.zixun.ui.home.presenter;

import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.CommentRepBean;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.VersionBean;
import cn.sellario.zixun.factory.HttpResultSubscriber;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.home.apiservice.MainService;
import cn.sellario.zixun.ui.home.interfaces.IDetailView;
import cn.sellario.zixun.ui.home.interfaces.IDiscussView;
import cn.sellario.zixun.ui.home.interfaces.IHomeView;
import cn.sellario.zixun.ui.home.interfaces.IMainView;
import cn.sellario.zixun.ui.home.interfaces.INewsView;
import cn.sellario.zixun.ui.home.interfaces.IReportView;
import cn.sellario.zixun.ui.home.interfaces.ISignSuccessView;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.utils.TransformUtil;
import cn.sellario.zixun.vo.ActivityResp;
import cn.sellario.zixun.vo.AddCommentResp;
import cn.sellario.zixun.vo.ApplyCommentResp;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.ClassTypeResp;
import cn.sellario.zixun.vo.CollectionResp;
import cn.sellario.zixun.vo.DiscussListResp;
import cn.sellario.zixun.vo.LikeResp;
import cn.sellario.zixun.vo.NewsDetailResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.vo.ReportResp;
import cn.sellario.zixun.vo.UserResp;
import cn.sellario.zixun.vo.ViewResp;

import java.util.List;

/**
 * Has no fields, so one instance can serve any number of views and calls. Each method needs a view
 * that supplies bind() and can be given to HttpResultSubscriber.
 */
public class MainPresenter {

    //升级
    public void updateVersion(final IMainView iMainView) {
        // Builds the request with UserResp's no-argument constructor, so this method adds no
        // version or user fields. The subscriber flag is true here, as it is for saveComment,
        // saveCommentRep, getClassTypeList, saveReport and saveActivitySign; every other method
        // passes false.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .updateVersion(new UserResp())
                .compose(TransformUtil.defaultSchedulers())
                .compose(iMainView.bind())
                .subscribe(new HttpResultSubscriber<VersionBean>(iMainView, true) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(VersionBean data) {
                        // The result goes on without a null check, so a null VersionBean given to
                        // onSuccess reaches getVersionInfoSuccess as null.
                        iMainView.getVersionInfoSuccess(data);
                    }
                });
    }

    //轮播图
    public void getBanner(final INewsView view, BannerResp resp) {
        // Passes the caller's BannerResp through unchanged, so the caller chooses which banners
        // are requested.
        ServiceFactory.getInstance().createService(MainService.class)
                .getBanner(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<List<BannerBean>>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(List<BannerBean> data) {
                        // A null list ends the call with no view callback, so getBannerSuccess
                        // never receives null. An empty list is still delivered.
                        if (data == null) {
                            return;
                        }
                        view.getBannerSuccess(data);
                    }
                });
    }

    //首页资讯栏目
    public void getNewsPager(final IHomeView view, ClassResp resp) {
        // Same pattern as getBanner, with the caller's ClassResp and the getNewsPager endpoint.
        ServiceFactory.getInstance().createService(MainService.class)
                .getNewsPager(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<List<ClassBean>>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(List<ClassBean> data) {
                        // Returning on null keeps getNewsPagerSuccess from receiving null. An
                        // empty list still goes through.
                        if (data == null) {
                            return;
                        }
                        view.getNewsPagerSuccess(data);
                    }
                });

    }

    //获取列表
    public void getNews(final INewsView view, NewsResp resp) {
        // Delivers to the same INewsView interface as getBanner, so one view can be given both
        // banner and news results.
        ServiceFactory.getInstance().createService(MainService.class)
                .getNews(resp)
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<List<NewsBean>>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(List<NewsBean> data) {
                        // Skips the callback only for null. A zero-length page still calls
                        // getNewsSuccess.
                        if (data == null) {
                            return;
                        }
                        view.getNewsSuccess(data);
                    }
                });

    }

    //获取详情
    public void getNewsDetail(final IDetailView view, String newsId) {
        // Only the id is sent, wrapped in NewsDetailResp.
        ServiceFactory.getInstance().createService(MainService.class)
                .getNewsDetail(new NewsDetailResp(newsId))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<NewsDetailBean>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(NewsDetailBean data) {
                        // Unlike the list methods, this has no null check, so a null detail is
                        // passed straight to the view.
                        view.getNewsDetailSuccess(data);
                    }
                });

    }

    //获取评论列表
    public void getDiscussList(final IDiscussView view, String id, String commentType, int page) {
        // The page number is wrapped in PagerBean and sent with the item id and commentType, so
        // paging is driven only by the caller's page argument.
        ServiceFactory.getInstance().createService(MainService.class)
                .getDiscussList(new DiscussListResp(id, commentType, new PagerBean(page)))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<List<DiscussBean>>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(List<DiscussBean> data) {
                        // Passed on without a null check. A page with no comments arrives as
                        // whatever list or null the subscriber supplies.
                        view.getDiscussListSuccess(data);
                    }
                });

    }

    //发表评论
    public void saveComment(final IDiscussView view, String id, String commentType, String content) {
        // Posts content for item id under commentType. The DiscussBean the service returns is
        // handed to saveCommentSuccess.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveComment(new AddCommentResp(id, commentType, content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<DiscussBean>(view, true) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(DiscussBean data) {
                        // The returned comment goes on unchecked, so a null body reaches
                        // saveCommentSuccess as null.
                        view.saveCommentSuccess(data);
                    }
                });

    }

    //发表回复
    public void saveCommentRep(final IDiscussView view, String dataId, String commentType,
                               String commentId, String content,final int index) {
        // dataId, commentType, commentId and content go into ApplyCommentResp. index is not sent
        // to the server but is captured as final and returned with the result, e.g. a reply posted
        // with index 3 comes back as saveCommentRepSuccess(reply, 3).
        ServiceFactory.getInstance().createService(MainService.class)
                .saveCommentRep(new ApplyCommentResp(dataId, commentType, commentId, content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<CommentRepBean>(view, true) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(CommentRepBean data) {
                        view.saveCommentRepSuccess(data,index);
                    }
                });

    }

    //点赞
    public void saveLike(final IDetailView view, String newsId, String likedType) {
        // Sends LikeResp(newsId, likedType). The response body is typed Object and not read, so
        // only the request succeeding matters.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveLiked(new LikeResp(newsId, likedType))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Called without inspecting data. The view learns only that the like
                        // request succeeded.
                        view.saveLikeSuccess();
                    }
                });

    }

    //收藏
    public void saveCollection(final IDetailView view, String newsId, String collectionType) {
        // Sends CollectionResp(newsId, collectionType). Like saveLike, it ignores the response
        // body and signals success alone.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveCollection(new CollectionResp(newsId, collectionType))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Any successful response triggers saveCollectSuccess, whatever its
                        // content.
                        view.saveCollectSuccess();
                    }
                });

    }

    //取消收藏
    public void delCollection(final IDetailView view, String newsId, String collectionType, String isDel) {
        // Removing a collection takes isDel as well as newsId and collectionType, unlike saveCollection.
        ServiceFactory.getInstance().createService(MainService.class)
                .delCollection(new CollectionResp(newsId, collectionType, isDel))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The Object response is ignored. deleCollectSuccess is the only view call
                        // this method can make.
                        view.deleCollectSuccess();
                    }
                });

    }

    //阅读量
    public void saveView(final IDetailView view, String newsId, String browseType) {
        // Records a view of newsId under browseType. The view is used only for bind() and the
        // subscriber, because neither override calls back into it.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveView(new ViewResp(newsId, browseType))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, false) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    // Left empty, so this request never produces a view callback on success or
                    // failure.
                    @Override
                    public void onSuccess(Object data) {

                    }
                });

    }

    //获取分类信息
    public void getClassTypeList(final IClassTypeView iClassTypeView, final String classCode) {
        // Uses MineSeivice rather than MainService. classCode is final so the success handler can
        // send it back.
        ServiceFactory.getInstance().createService(MineSeivice.class)
                .getClassType(new ClassTypeResp(classCode))
                .compose(TransformUtil.defaultSchedulers())
                .compose(iClassTypeView.bind())
                .subscribe(new HttpResultSubscriber<List<ClassTypeBean>>(iClassTypeView, true) {

                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(List<ClassTypeBean> data) {
                        // A null list ends the call silently. An empty list still reaches
                        // getSuccess.
                        if (data == null) {
                            return;
                        }
                        // classCode is returned with the list so a view that loads several codes
                        // can tell which request this result answers.
                        iClassTypeView.getSuccess(data, classCode);
                    }
                });
    }

    //举报
    public void saveReport(final IReportView view,String newsId, String hateReason, String content) {
        // ReportResp carries newsId, hateReason and content. Success goes to
        // IReportView.ReportSuccess, not to IDetailView.saveReportSuccess.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveReport(new ReportResp(newsId, hateReason, content))
                .compose(TransformUtil.defaultSchedulers())
                .compose(view.bind())
                .subscribe(new HttpResultSubscriber<Object>(view, true) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The response body is ignored, and the view is only told that the report
                        // went through.
                        view.ReportSuccess();
                    }
                });
    }

    //活动报名
    public void saveActivitySign(final ISignSuccessView signSuccessView, String id) {
        // Registers for the activity with the given id through saveActivityRegist, wrapped in
        // ActivityResp.
        ServiceFactory.getInstance().createService(MainService.class)
                .saveActivityRegist(new ActivityResp(id))
                .compose(TransformUtil.defaultSchedulers())
                .compose(signSuccessView.bind())
                .subscribe(new HttpResultSubscriber<Object>(signSuccessView, true) {
                    @Override
                    public void onFailer(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Called for any successful response. The returned data is not read.
                        signSuccessView.SignSuccess();
                    }
                });
    }
}
