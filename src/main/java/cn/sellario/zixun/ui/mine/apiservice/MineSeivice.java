/*
 * Declares server calls as a Retrofit interface. Every method sends its single @Body object as a
 * POST to a path relative to the Retrofit base URL. It returns an RxJava Observable of HttpResult
 * that wraps the typed payload. With Retrofit's RxJava adapter, the request goes out only on
 * subscription, and each new subscription sends it again. Paths under the Exhibition, News and
 * Account prefixes are mixed here, and some operations appear under more than one prefix or take
 * more than one request type. Callers must pick the method whose path and body match what the
 * server expects.
 */
package cn.sellario.zixun.ui.mine.apiservice;

import cn.sellario.zixun.bean.AboutBean;
import cn.sellario.zixun.bean.BoothBean;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.CallBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.CompanyCardBean;
import cn.sellario.zixun.bean.DesignPictureBean;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.HandBookBean;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.ImageHandBean;
import cn.sellario.zixun.bean.InvoiceBean;
import cn.sellario.zixun.bean.LevelInfoBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.OrderBean;
import cn.sellario.zixun.bean.OrderDetailBean;
import cn.sellario.zixun.bean.OrderStringBean;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.bean.QuestionBean;
import cn.sellario.zixun.bean.RecordBean;
import cn.sellario.zixun.bean.RegisterActivityBean;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.bean.SaveRegisterBean;
import cn.sellario.zixun.bean.VersionBean;
import cn.sellario.zixun.bean.VisitTimeBean;
import cn.sellario.zixun.bean.WeChatPayOrderBean;
import cn.sellario.zixun.vo.AddBrandResp;
import cn.sellario.zixun.vo.AddCardResp;
import cn.sellario.zixun.vo.AddDesignResp;
import cn.sellario.zixun.vo.AddInvoiceResp;
import cn.sellario.zixun.vo.AddNewsResp;
import cn.sellario.zixun.vo.AddProductResp;
import cn.sellario.zixun.vo.BoothRegisterResp;
import cn.sellario.zixun.vo.BrandDetailResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.ClassTypeResp;
import cn.sellario.zixun.vo.DesignListResp;
import cn.sellario.zixun.vo.ImageHandResp;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.MessageResp;
import cn.sellario.zixun.vo.MyBrandListResp;
import cn.sellario.zixun.vo.MyNewResp;
import cn.sellario.zixun.vo.MyProductListResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.vo.OrderResp;
import cn.sellario.zixun.vo.ProductDetailResp;
import cn.sellario.zixun.vo.QuestionAnswerResp;
import cn.sellario.zixun.vo.QuestionResp;
import cn.sellario.zixun.vo.RecordResp;
import cn.sellario.zixun.vo.SellerCommonResp;
import cn.sellario.zixun.vo.UserResp;
import cn.sellario.zixun.vo.VisitTimeResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Where the payload type is Object, the data part is deserialized without a target class, so the
 * caller must interpret its structure.
 */
public interface MineSeivice {

    /**
     * 获取PDF页码转换后的图片
     * @param bean
     * @return
     */
    @POST("Exhibition/GetHandbookPDFImage_HandbookId")
    Observable<HttpResult<List<ImageHandBean>>> getHandbookPDFImage(@Body ImageHandResp bean);

    /**
     * 获取邀请函
     * @param bean
     * @return
     */
    @POST("Exhibition/GetInvitationCompanyId")
    Observable<HttpResult<Object>> getInvitationCard(@Body SellerCommonResp bean);

    /**
     * 更改邮箱，地址等信息
     * @param bean
     * @return
     */
    @POST("Exhibition/SaveAppUser")
    Observable<HttpResult<Object>> editUser(@Body UserResp bean);

    /**
     * 保存用户注册信息
     * @param bean
     * @return
     */
    @POST("Exhibition/SaveAudienceRegist")
    Observable<HttpResult<SaveRegisterBean>> saveAudienceRegist(@Body QuestionAnswerResp bean);

    /**
     * 保存展商注册信息
     * @param resp
     * @return
     */
    @POST("Exhibition/SaveBoothRegist")
    Observable<HttpResult<Object>> saveBoothRegist(@Body BoothRegisterResp resp);

    /**
     * 获取参观信息
     * @param bean
     * @return
     */
    @POST("Exhibition/GetAudienceUser_Level")
    Observable<HttpResult<LevelInfoBean>> getAudienceUserLevel(@Body SellerCommonResp bean);

    /**
     * 获取商家授权信息
     * @param bean
     * @return
     */
    @POST("Exhibition/GetCompanyUser_Level")
    Observable<HttpResult<LevelInfoBean>> getCompanyUserLevel(@Body SellerCommonResp bean);

    /**
     * 获取商家发票信息
     * @param bean
     * @return
     */
    @POST("Exhibition/GetCompanyCompanyId")
    Observable<HttpResult<InvoiceBean>> getInvoiceInfo(@Body SellerCommonResp bean);


    /**
     * 保存商家发票信息
     * @param bean
     * @return
     */
    @POST("Exhibition/SaveCompanyInvoice")
    Observable<HttpResult<Object>> saveInvoice(@Body AddInvoiceResp bean);

    /**
     * 获取企业名片列表
     * @param bean
     * @return
     */
    @POST("Exhibition/GetCompanyCardPager")
    Observable<HttpResult<List<CompanyCardBean>>> getCompanyCardPager(@Body SellerCommonResp bean);

    /**
     * 保存企业名片信息
     * @param bean
     * @return
     */
    @POST("Exhibition/SaveCompanyCard")
    Observable<HttpResult<Object>> saveCompanyCard(@Body AddCardResp bean);

    /**
     * 保存品牌信息
     * @param resp
     * @return
     */
    @POST("Exhibition/SaveBrand")
    Observable<HttpResult<Object>> addBrand(@Body AddBrandResp resp);

    /**
     * 保存新闻资讯信息
     * @param resp
     * @return
     */
    @POST("Exhibition/SaveNewsData")
    Observable<HttpResult<Object>> addNews(@Body AddNewsResp resp);

    /**
     * 添加产品信息
     * @param resp
     * @return
     */
    @POST("Exhibition/SaveProduct")
    Observable<HttpResult<Object>> addProduct(@Body AddProductResp resp);

    /**
     * 保存设计图片
     * @param resp
     * @return
     */
    @POST("Exhibition/SaveDesignChart")
    Observable<HttpResult<Object>> saveDesignChart(@Body AddDesignResp resp);

    /**
     * 获取可注册展位活动
     * @param bean
     * @return
     */
    @POST("Exhibition/GetActivityRegistPager")
    Observable<HttpResult<List<RegisterActivityBean>>> getActivityRegistPager(@Body SellerCommonResp bean);

    /**
     * 获取可注册观众主题
     * @param bean
     * @return
     */
    @POST("Exhibition/GetSubjectByAudienceRegist")
    Observable<HttpResult<List<RegisterThemeBean>>> getAudienceRegist(@Body UserResp bean);

    /**
     * 获取可注册展商主题
     * @param bean
     * @return
     */
    @POST("Exhibition/GetSubjectByBoothRegist")
    Observable<HttpResult<List<RegisterThemeBean>>> gtSubjectByBoothRegist(@Body UserResp bean);

    /**
     * Returns ProductBean items, the same element type as getCollectProduct and getRecordProduct;
     * only the path and the request type differ.
     */
    @POST("Exhibition/GetProductPager")
    Observable<HttpResult<List<ProductBean>>> getProductList(@Body MyProductListResp resp);

    /**
     * Returns BrandBean items, as getCollectBrand and getRecordBrand do, but takes a
     * MyBrandListResp body.
     */
    @POST("Exhibition/GetBrandPager")
    Observable<HttpResult<List<BrandBean>>> getMyBrandList(@Body MyBrandListResp resp);

    /**
     * Returns NewsBean items, like getCollectNews and getRecordNews; getNewsPager below is a
     * different call on the News prefix.
     */
    @POST("Exhibition/GetNewsDataPager")
    Observable<HttpResult<List<NewsBean>>> getNewsList(@Body MyNewResp resp);

    /**
     * Takes SellerCommonResp, the request type shared by most Exhibition calls in this interface.
     */
    @POST("Exhibition/GetBoothJoin_CompanyId")
    Observable<HttpResult<List<RecordBean>>> getExhibitionRecord(@Body SellerCommonResp bean);

    /**
     * This overload and the next both post to GetDesignChartCompanyId; Java picks one by the
     * argument's static type, so the body is serialized from a DesignListResp here and from a
     * SellerCommonResp there.
     */
    @POST("Exhibition/GetDesignChartCompanyId")
    Observable<HttpResult<List<DesignPictureBean>>> getDesignChart(@Body DesignListResp bean);

    @POST("Exhibition/GetDesignChartCompanyId")
    Observable<HttpResult<List<DesignPictureBean>>> getDesignChart(@Body SellerCommonResp bean);

    /**
     * Returns OrderBean items; getActivityRegistResult returns a single OrderDetailBean instead
     * and takes a UserResp.
     */
    @POST("Exhibition/GetOrderPayPager")
    Observable<HttpResult<List<OrderBean>>> getOrderPayPager(@Body SellerCommonResp bean);

    /**
     * Posts under the Account prefix with a UserResp body and returns one AboutBean, not a list.
     */
    @POST("Account/GetOrgRemark")
    Observable<HttpResult<AboutBean>> getOrgRemark(@Body UserResp bean);

    /**
     * Despite the name, this emits ClassBean items. getNewsList above is the call that returns
     * NewsBean.
     */
    @POST("News/GetNewsPager")
    Observable<HttpResult<List<ClassBean>>> getNewsPager(@Body ClassResp bean);

    /**
     * getProductDetail posts to the News path, while getProductDetail2 posts the same operation
     * name under Exhibition; both take ProductDetailResp and return ProductDetailBean, yet they
     * are separate server endpoints.
     */
    @POST("News/GetProduct_ProductId")
    Observable<HttpResult<ProductDetailBean>> getProductDetail(@Body ProductDetailResp bean);

    /**
     * The brand detail pair works the same way: this method posts under News and getBrandDetail2
     * under Exhibition, with identical request and response types.
     */
    @POST("News/GetBrand_BrandId")
    Observable<HttpResult<BrandDetailBean>> getBrandDetail(@Body BrandDetailResp bean);

    /**
     * NewsResp is also the body for getCollectBrand and getCollectProduct; the three differ only
     * in path and element type.
     */
    @POST("Exhibition/GetCollectionPagerByNewsData")
    Observable<HttpResult<List<NewsBean>>> getCollectNews(@Body NewsResp bean);

    @POST("News/GetComment_NewsDataId")
    Observable<HttpResult<List<DiscussBean>>> getDiscussList(@Body SellerCommonResp bean);

    /**
     * Takes QuestionResp and returns a list of QuestionBean, while saveAudienceRegist above sends
     * a QuestionAnswerResp.
     */
    @POST("Exhibition/GetQuestionnaire")
    Observable<HttpResult<List<QuestionBean>>> getQuestionnaire(@Body QuestionResp resp);

    /**
     * The reply data is untyped, like the other Object-returning calls.
     */
    @POST("Exhibition/GetPlaneChart")
    Observable<HttpResult<Object>> getPlaneChart(@Body SellerCommonResp bean);

    @POST("Exhibition/GetBoothCompanyId")
    Observable<HttpResult<BoothBean>> getBoothCompanyId(@Body SellerCommonResp bean);

    @POST("Account/GetServiceCall")
    Observable<HttpResult<CallBean>> getServiceCall(@Body UserResp bean);

    @POST("Exhibition/GetActivityRegistResult")
    Observable<HttpResult<OrderDetailBean>> getActivityRegistResult(@Body UserResp bean);

    /**
     * Posts the GetDictionarys_DicTypeCoe operation under News, while getClassType posts it under
     * Account; each has its own request and element type.
     */
    @POST("News/GetDictionarys_DicTypeCoe")
    Observable<HttpResult<List<VisitTimeBean>>> getVisitTime(@Body VisitTimeResp bean);

    /**
     * GetAliAppPay and GetWxPay share the OrderResp body but return different payloads,
     * OrderStringBean here and WeChatPayOrderBean below, so the caller picks the method per
     * payment channel.
     */
    @POST("Exhibition/GetAliAppPay")
    Observable<HttpResult<OrderStringBean>> getAliAppPay(@Body OrderResp bean);

    @POST("Exhibition/GetWxPay")
    Observable<HttpResult<WeChatPayOrderBean>> getWxPay(@Body OrderResp bean);

    @POST("Exhibition/GetHandbookPager")
    Observable<HttpResult<List<HandBookBean>>> getHandbookPager(@Body SellerCommonResp bean);

    /**
     * Same operation name as getVisitTime but under the Account prefix, returning ClassTypeBean
     * items.
     */
    @POST("Account/GetDictionarys_DicTypeCoe")
    Observable<HttpResult<List<ClassTypeBean>>> getClassType(@Body ClassTypeResp bean);

    @POST("Exhibition/GetCollectionPagerByBrand")
    Observable<HttpResult<List<BrandBean>>> getCollectBrand(@Body NewsResp bean);

    @POST("Exhibition/GetCollectionPagerByProduct")
    Observable<HttpResult<List<ProductBean>>> getCollectProduct(@Body NewsResp bean);

    /**
     * The Exhibition counterpart of getProductDetail; the name suffix is the only thing that tells
     * the two apart in Java.
     */
    @POST("Exhibition/GetProduct_ProductId")
    Observable<HttpResult<ProductDetailBean>> getProductDetail2(@Body ProductDetailResp bean);

    @POST("Exhibition/GetBrand_BrandId")
    Observable<HttpResult<BrandDetailBean>> getBrandDetail2(@Body BrandDetailResp bean);

    /**
     * The ImageResp object goes in the POST body like every other request here; the reply data is
     * untyped.
     */
    @POST("Exhibition/UploadFileImage")
    Observable<HttpResult<Object>> uploadImage(@Body ImageResp bean);

    /**
     * Posts a MessageResp to SaveMsssageStatus, whose path text matches the method name exactly;
     * the reply data is untyped.
     */
    @POST("Exhibition/SaveMsssageStatus")
    Observable<HttpResult<Object>> saveMsssageStatus(@Body MessageResp bean);
    /**
     * Posts under the Account prefix with a UserResp body and returns one VersionBean.
     */
    @POST("Account/UpdateVersion")
    Observable<HttpResult<VersionBean>> updateVersion(@Body UserResp bean);

    /**
     * RecordResp is the body for this and the next two calls, which return brand, news and product
     * items from the GetBrowse paths.
     */
    @POST("Exhibition/GetBrowseBrand")
    Observable<HttpResult<List<BrandBean>>> getRecordBrand(@Body RecordResp bean);

    @POST("Exhibition/GetBrowseNewsData")
    Observable<HttpResult<List<NewsBean>>> getRecordNews(@Body RecordResp bean);

    @POST("Exhibition/GetBrowseProduct")
    Observable<HttpResult<List<ProductBean>>> getRecordProduct(@Body RecordResp bean);

}
