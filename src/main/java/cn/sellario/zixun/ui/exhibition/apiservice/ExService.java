/*
 * Declares the Retrofit endpoints for the exhibition screens: each method sends its request object
 * as the POST body to a path under the service's base URL and returns an RxJava Observable that
 * emits one HttpResult wrapper around the decoded payload. No request is sent until the Observable
 * is subscribed. The list endpoints return paged lists, while GetPage and GetNewsData_NewsDataId
 * return a single object.
 */
package cn.sellario.zixun.ui.exhibition.apiservice;

import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.MagazineBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.WebPageBean;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.MagazineResp;
import cn.sellario.zixun.vo.NewsDetailResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.vo.PageNoResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExService {

    /**
     * Despite its name, this yields ClassBean items, the category list type.
     */
    @POST("News/GetNewsPager")
    public Observable<HttpResult<List<ClassBean>>> getNewsPager(@Body ClassResp param);

    /**
     * Goes to the category path, yet is typed as a list of banner items.
     */
    @POST("News/GetCategoryPager")
    public Observable<HttpResult<List<BannerBean>>> getBanner(@Body BannerResp param);

    @POST("News/GetNewsDataPager")
    public Observable<HttpResult<List<NewsBean>>> getNews(@Body NewsResp param);

    @POST("News/GetExhibitionPDFPager")
    public Observable<HttpResult<List<MagazineBean>>> getMagazine(@Body MagazineResp param);

    @POST("News/GetPage")
    public Observable<HttpResult<WebPageBean>> getPage(@Body PageNoResp param);

    @POST("News/GetNewsData_NewsDataId")
    public Observable<HttpResult<NewsDetailBean>> getNewsDetail(@Body NewsDetailResp param);
}
