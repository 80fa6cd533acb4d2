package cn.sellario.zixun.ui.login.apiservice;

import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.FileIdBean;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.vo.EditPwdResp;
import cn.sellario.zixun.vo.ExMenuResp;
import cn.sellario.zixun.vo.LoginResp;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeLoginResp;
import cn.sellario.zixun.vo.VCodeResp;
import cn.sellario.zixun.vo.WelcomeResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the start and account screens; each posts its request object as the JSON
 * body.
 */
public interface LoginService {

    /**
     * 展会菜单: the same category pager as the exhibition banner, with parentNo "1".
     */
    @POST("News/GetCategoryPager")
    Observable<HttpResult<List<BannerBean>>> getExMenu(@Body ExMenuResp obj);

    /**
     * Returns the file id of the start screen picture.
     */
    @POST("Account/GetWelcomePage")
    Observable<HttpResult<FileIdBean>> getWelcomePage(@Body WelcomeResp obj);

    /**
     * verifyType: "0" register, "1" log in, "2" reset the password.
     */
    @POST("Account/GetVerifyCode")
    Observable<HttpResult<Object>> getCode(@Body VCodeResp obj);

    @POST("Account/Register")
    Observable<HttpResult<Object>> register(@Body RegisterResp obj);

    /**
     * Password login and code login both return the user on success.
     */
    @POST("Account/Login")
    Observable<HttpResult<UserBean>> login(@Body LoginResp obj);

    @POST("Account/LoginByCode")
    Observable<HttpResult<UserBean>> loginByCode(@Body VCodeLoginResp obj);

    /**
     * Carries phone, new password, code and userType. The response body is not used.
     */
    @POST("Account/EditPassword")
    Observable<HttpResult<Object>> editPassword(@Body EditPwdResp obj);
}
