package cn.sellario.zixun;

import androidx.core.content.FileProvider;

import cn.sellario.base.manager.ActivityManager;

import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric, with the backend stand-in loaded once by the JVM's own class loader, so that every
 * sandbox talks to the same running server and store.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under "backend" are left to the parent class loader, so they are neither
        // instrumented nor reloaded per sandbox, and their statics outlive single tests.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Runs FreshProcess.beforeTest ahead of each test.
        return FreshProcess.class;
    }

    /**
     * One sandbox serves every test, so each test starts as a fresh process would: no EventBus
     * subscribers, open activities or file roots of earlier tests, ButterKnife and the picture
     * selector taking clicks.
     */
    public static class FreshProcess extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // With the default instance cleared, the next getDefault() builds a new bus with no
            // subscribers.
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            // ButterKnife's shared flag could be left false by a test that ended between a click
            // and its re-enable, and later clicks would be dropped.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ((List<?>) ReflectionHelpers.getField(ActivityManager.getInstance(), "activities")).clear();
            // The picture selector refuses an opening within 800 ms of the last one, by a clock
            // that starts again with each test.
            ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
            // FileProvider keeps the storage roots of the first test that asked.
            ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
            super.beforeTest(method);
        }
    }
}
