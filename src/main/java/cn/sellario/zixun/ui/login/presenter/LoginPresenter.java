/*
 * Sends the requests of the start, registration and login screens and reports each success to the
 * view that asked. Every method gets a LoginService proxy from ServiceFactory and sends one
 * request. It then composes TransformUtil's schedulers and the view's bind() and subscribes an
 * HttpResultSubscriber whose onSuccess calls one view callback. Every onFailer here is empty, so a
 * failed request calls no view method from this class. The class has no fields, so one instance
 * can serve any number of views and calls.
 */
package cn.sellario.zixun.ui.login.presenter;

import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.FileIdBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.HttpResultSubscriber;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.login.apiservice.LoginService;
import cn.sellario.zixun.ui.login.interfaces.ILoginView;
import cn.sellario.zixun.ui.login.interfaces.IRegisterView;
import cn.sellario.zixun.ui.login.interfaces.IWelcomeView;
import cn.sellario.zixun.utils.TransformUtil;
import cn.sellario.zixun.vo.EditPwdResp;
import cn.sellario.zixun.vo.ExMenuResp;
import cn.sellario.zixun.vo.LoginResp;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeLoginResp;
import cn.sellario.zixun.vo.VCodeResp;
import cn.sellario.zixun.vo.WelcomeResp;

import java.util.List;

//启动页、注册、登录逻辑
public class LoginPresenter {

    //获取展会菜单
    public void getExMenu(final IWelcomeView iWelcomeView) {
        // The request carries a fresh ExMenuResp and takes no input from the caller.
        ServiceFactory.getInstance().createService(LoginService.class)
                .getExMenu(new ExMenuResp())
                .compose(TransformUtil.<List<BannerBean>>defaultSchedulers())
                .compose(iWelcomeView.<List<BannerBean>>bind())
                .subscribe(new HttpResultSubscriber<List<BannerBean>>(iWelcomeView, false) {
                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        // A null list is dropped, so getMenuSuccess only ever receives a list.
                        if (list == null) return;
                        iWelcomeView.getMenuSuccess(list);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取启动页图片
    public void getWelcomePage(final IWelcomeView iWelcomeView, WelcomeResp welcomeResp) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .getWelcomePage(welcomeResp)
                .compose(TransformUtil.<FileIdBean>defaultSchedulers())
                .compose(iWelcomeView.<FileIdBean>bind())
                .subscribe(new HttpResultSubscriber<FileIdBean>(iWelcomeView, false) {
                    @Override
                    public void onSuccess(FileIdBean fileIdBean) {
                        // There is no null check here, so a null body reaches getPicSuccess as it
                        // is.
                        iWelcomeView.getPicSuccess(fileIdBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取注册验证码
    public void getCode(final IRegisterView iRegisterView, VCodeResp vCodeResp) {
        // This overload and the ILoginView one below send the same request. Java picks between
        // them by the static type of the first argument, so LoginSellerActivity, an ILoginView,
        // reaches the second one.
        ServiceFactory.getInstance().createService(LoginService.class)
                .getCode(vCodeResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iRegisterView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iRegisterView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // The response body is ignored; only the fact of success is passed on.
                        iRegisterView.getCodeSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //获取登录或找回密码验证码
    public void getCode(final ILoginView iLoginView, VCodeResp vCodeResp) {
        // The verify type is already set inside vCodeResp by the caller, so this method serves
        // both the log-in code and the reset code.
        ServiceFactory.getInstance().createService(LoginService.class)
                .getCode(vCodeResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iLoginView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iLoginView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        iLoginView.getCodeSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //注册
    public void register(final IRegisterView iRegisterView, RegisterResp registerResp) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .register(registerResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iRegisterView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iRegisterView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Registration success reports no data to the view.
                        iRegisterView.registerSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //密码登录
    public void login(final ILoginView iLoginView, LoginResp loginResp) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .login(loginResp)
                .compose(TransformUtil.<UserBean>defaultSchedulers())
                .compose(iLoginView.<UserBean>bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iLoginView, true) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // A null user is dropped, so loginSuccess never receives null. Its callers
                        // can therefore read fields such as the user id without checking.
                        if (userBean == null) return;
                        iLoginView.loginSuccess(userBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //验证码登录
    public void loginByCode(final ILoginView iLoginView, VCodeLoginResp vCodeLoginResp) {
        // Code login differs from password login only in the endpoint and request type. It returns
        // the same UserBean and reaches the same loginSuccess callback.
        ServiceFactory.getInstance().createService(LoginService.class)
                .loginByCode(vCodeLoginResp)
                .compose(TransformUtil.<UserBean>defaultSchedulers())
                .compose(iLoginView.<UserBean>bind())
                .subscribe(new HttpResultSubscriber<UserBean>(iLoginView, true) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        if (userBean == null) return;
                        iLoginView.loginSuccess(userBean);
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }

    //重置密码
    public void editPassword(final ILoginView iLoginView, EditPwdResp editPwdResp) {
        ServiceFactory.getInstance().createService(LoginService.class)
                .editPassword(editPwdResp)
                .compose(TransformUtil.<Object>defaultSchedulers())
                .compose(iLoginView.<Object>bind())
                .subscribe(new HttpResultSubscriber<Object>(iLoginView, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // The body is ignored; the view only learns that the reset worked.
                        iLoginView.editPwdSuccess();
                    }

                    @Override
                    public void onFailer(Throwable e) {
                    }
                });
    }
}
