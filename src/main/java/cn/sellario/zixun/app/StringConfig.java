/*
 * Collects app-wide constants: string keys and event tags, two server URL prefixes, a debug
 * switch, a page size and request codes. All are compile-time constants, so code that uses them
 * has the values inlined and must be rebuilt when one changes.
 */
package cn.sellario.zixun.app;

public class StringConfig {

    /**
     * Message code value; it only has to differ from other codes handled by the same handler.
     */
    public static final int SDK_PAY_FLAG = 20001;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//应用的appid

    /**
     * KLog.init in MyApplication takes this as its show-log switch, so false keeps KLog output
     * off.
     */
    public static final boolean IS_DEBUG = false;

    public static final String COOKIE_SESSION = "SessionId";//cookie .SessionId

    public static final String EXIT_SUCCESS = "exit_success";//退出账号

    /**
     * Key under which BaseActivity reads the saved language code from SPUtils before attaching its
     * base context; the stored value is expected to be one of the two codes below.
     */
    public static final String LANGUAGE = "language";
    /**
     * Same values as the codes in LanguageConfig.
     */
    public static final String SIMPLIFIED_CHINESE = "zh";
    public static final String ENGLISH = "en";

    public static final String INFO_REPLACE = "info_replace";//更新个人信息
    public static final String INFO_EDIT = "info_edit";//更改个人信息
    public static final String INFO_DEL = "info_delete";//删除个人信息
    public static final String INFO_TYPE = "info_type";//要进入页面的类型
    public static final String INFO_TYPE_TEXT = "info_type_text";//修改文字信息
    public static final String INFO_TYPE_IMAGE = "info_type_image";//修改图片信息

    public static final String PRIVACY_POLICY = "privacypolicy";//隐私政策

    public static final String INFO_OF_SELLER = "seller_user";//卖家用户信息
    public static final String INFO_OF_SELLER_SETTING = "seller_setting_config";//卖家设置
    public static final String INFO_OF_SELLER_PUSH = "seller_push_config";//卖家推送

    public static final String DEL_PRODUCT = "del_product";
    public static final String SCRREN_PRODUCT = "Product_Screen";

    public static final String CLASS_NEWS_DATA = "classList_data";

    /**
     * Prefix ending in a slash, so the part appended to it should not start with one.
     */
    public static final String PDF = "http://www.app-server.example:8087/DownLoad/";

    public static final String USER_OF_BUYER = "buyer_user";//买家用户信息
    public static final String USER_OF_BUYER_SETTING = "buyer_setting_config";//买家设置
    public static final String USER_OF_BUYER_PUSH = "buyer_push_config";//买家推送

    public static final String HOME_FRAGMENT = "homeFragment";//首页
    public static final String FIND_FRAGMENT = "findFragment";//更新
    public static final String MESSAGE_FRAGMENT = "messageFragment";//消息
    public static final String MINE_FRAGMENT = "mineFragment";//我的

    public static final String TAB_SORT = "tab_sort_update";//筛选结束

    /**
     * A file id is appended to this prefix to form the image request URL.
     */
    public static final String IMAGE_URL =  "http://www.app-server.example:8087/Account/GetFileImage?fileId=";

    public static final int PAGE_SIZE = 10;

    /**
     * Request code; it must differ from other request codes used by the same activity so
     * onActivityResult can tell the results apart.
     */
    public static final int TEXT_REQUEST = 874;

    public static final String DEL_BRAND = "del_brand";
    public static final String SCRREN_BRAND = "Brand_Screen";
    public static final String DEL_CONTRIBUTE = "del_contribute";

}
