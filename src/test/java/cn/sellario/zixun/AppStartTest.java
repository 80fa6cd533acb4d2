package cn.sellario.zixun;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.sellario.base.base.BaseApplication;
import cn.sellario.zixun.app.MyApplication;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsAndSharesItsClient() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.sContext);
        assertSame(app, BaseApplication.sContext);

        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        assertTrue(client.networkInterceptors().get(0) instanceof HttpLoggingInterceptor);
        assertTrue(client.connectTimeoutMillis() == 15000 && client.readTimeoutMillis() == 15000);
    }
}
