/*
 * Checks under Robolectric that the application built from the manifest is a MyApplication, and
 * that this same object is stored in both MyApplication.sContext and BaseApplication.sContext.
 */
package cn.sellario.zixun;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import cn.sellario.base.base.BaseApplication;
import cn.sellario.zixun.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsAsTheSharedContext() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.sContext);
        assertSame(app, BaseApplication.sContext);
    }
}
