/*
 * Declares the Retrofit HTTP calls for the home screens: categories, banners, news pages and
 * details, comments, and the collect, like, report, browse and activity-registration actions. Each
 * method POSTs its request object as the body, converted by whatever converter the Retrofit
 * instance is built with. Each returns an RxJava Observable of an HttpResult that wraps the typed
 * payload. The path is resolved against the Retrofit base URL, and nothing is sent until the
 * Observable is subscribed.
 */
package cn.sellario.zixun.ui.home.apiservice;

import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.CommentRepBean;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.vo.ActivityResp;
import cn.sellario.zixun.vo.AddCommentResp;
import cn.sellario.zixun.vo.ApplyCommentResp;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.CollectionResp;
import cn.sellario.zixun.vo.DiscussListResp;
import cn.sellario.zixun.vo.LikeResp;
import cn.sellario.zixun.vo.NewsDetailResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.vo.ReportResp;
import cn.sellario.zixun.vo.ViewResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Presenters call these methods and hand the results back to the views.
 */
public interface MainService {

    @POST("News/GetNewsPager")
    Observable<HttpResult<List<ClassBean>>> getNewsPager(@Body ClassResp param);

    /**
     * Despite the method name, banners come from the News/GetCategoryPager path.
     */
    @POST("News/GetCategoryPager")
    Observable<HttpResult<List<BannerBean>>> getBanner(@Body BannerResp param);
    @POST("News/GetNewsDataPager")
    Observable<HttpResult<List<NewsBean>>> getNews(@Body NewsResp param);

    @POST("News/GetNewsData_NewsDataId")
    Observable<HttpResult<NewsDetailBean>> getNewsDetail(@Body NewsDetailResp param);

    /**
     * saveCollection and delCollection post to the same path, so only the body each caller builds
     * tells them apart.
     */
    @POST("Exhibition/SaveCollection")
    Observable<HttpResult<Object>> saveCollection(@Body CollectionResp param);

    @POST("Exhibition/SaveCollection")
    Observable<HttpResult<Object>> delCollection(@Body CollectionResp param);

    @POST("Exhibition/SaveLiked")
    Observable<HttpResult<Object>> saveLiked(@Body LikeResp param);

    /**
     * saveReport posts to Exhibition/SaveHate.
     */
    @POST("Exhibition/SaveHate")
    Observable<HttpResult<Object>> saveReport(@Body ReportResp param);

    @POST("Exhibition/SaveBrowse")
    Observable<HttpResult<Object>> saveView(@Body ViewResp param);

    @POST("News/GetComment_DataId")
    Observable<HttpResult<List<DiscussBean>>> getDiscussList(@Body DiscussListResp param);

    /**
     * The server answers with the stored comment, so the caller gets it back as a DiscussBean.
     */
    @POST("Exhibition/SaveComment")
    Observable<HttpResult<DiscussBean>> saveComment(@Body AddCommentResp param);

    @POST("Exhibition/SaveCommentRep")
    Observable<HttpResult<CommentRepBean>> saveCommentRep(@Body ApplyCommentResp param);

    @POST("Exhibition/SaveActivityRegist")
    Observable<HttpResult<Object>> saveActivityRegist(@Body ActivityResp param);
}
