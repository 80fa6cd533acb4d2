/*
 * Declares the Retrofit endpoints for the shop screens, and each one returns an RxJava Observable
 * of an HttpResult wrapper. The two pager calls send their request object as the JSON body of the
 * POST, while the two detail calls send a single form-encoded id field.
 */
package cn.sellario.zixun.ui.shop.apiservice;

import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.vo.BrandListResp;
import cn.sellario.zixun.vo.ProductListResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopService {
    /**
     * The path is relative to the base URL of whatever Retrofit instance creates this interface.
     */
    @POST("News/GetBrandPager")
    Observable<HttpResult<List<BrandBean>>> getBrandList(@Body BrandListResp params);

    @POST("News/GetProductPager")
    Observable<HttpResult<List<ProductBean>>> getProductList(@Body ProductListResp params);

    @FormUrlEncoded
    @POST("News/GetBrand_BrandId")
    Observable<HttpResult<BrandDetailBean>> getBrandDetail(@Field("brandId") String brandId);

    @FormUrlEncoded
    @POST("News/GetProduct_ProductId")
    Observable<HttpResult<ProductDetailBean>> getProductDetail(@Field("productId") String productId);
}
