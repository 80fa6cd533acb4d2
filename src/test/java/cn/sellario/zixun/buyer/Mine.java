package cn.sellario.zixun.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.apiservice.LoginService;
import cn.sellario.zixun.ui.mine.activity.SettingActivity;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeResp;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The buyer's way into the account area: a buyer of their own, MainActivity, the mine tab. */
final class Mine {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    private Mine() {
    }

    /** Registers a new buyer through the app's login service and logs them in. */
    static UserBean newBuyer() {
        Robot.backend();
        String phone = "137" + String.format("%08d", SEQ.incrementAndGet());
        LoginService service = ServiceFactory.getInstance().createService(LoginService.class);
        check(service.getCode(new VCodeResp(phone, "0", "1")).blockingFirst());
        check(service.register(new RegisterResp(phone, "pw123456", Robot.backend().lastCode(phone), "1")).blockingFirst());
        return Robot.signIn(phone, "pw123456", "1");
    }

    private static void check(HttpResult<?> result) {
        if (result.Code != 0) throw new AssertionError(result.Message);
    }

    /** Starts MainActivity and opens the mine tab, as the user taps it. */
    static MainActivity open() {
        Robot.backend();
        SPUtils.put("privacypolicy", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_mine);
        return main;
    }

    /**
     * Chooses a language in the settings as the user does; MainActivity gets the settings' result
     * and recreates itself. Returns the new MainActivity.
     */
    static MainActivity switchLanguage(MainActivity main, boolean english) {
        tap(main, R.id.rl_setting);
        SettingActivity setting = Robot.follow(SettingActivity.class);
        tap(setting, R.id.rl_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(english ? R.id.rl_english : R.id.rl_chinese));
        tap(dialog.findViewById(R.id.tv_yes));
        if (!setting.isFinishing()) throw new AssertionError("the settings stay open");
        returnResult(main, setting);
        return (MainActivity) ActivityManager.getActivity().get();
    }

    /** Hands the finished screen's result to the activity that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the view, then lets the main looper run as it would before the user's next tap. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity activity, String text) {
        View v = Robot.findText(root(activity), text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row shows " + text);
        tap(v);
    }

    /** Scrolls the list to its end as a user's swipe comes to rest there. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Robot.run(1000);
    }

    /** The items a paged list holds (the rows the user scrolls through). */
    static List<?> rows(RecyclerView list) {
        RecyclerView.Adapter<?> footed = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return ((BaseRecyclerViewAdapter<?, ?>) ((HeaderAndFooterRecyclerViewAdapter) footed).getInnerAdapter()).getDatas();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows every text. */
    static boolean shows(Activity activity, String... texts) {
        if (Robot.waitFor(() -> Robot.texts(root(activity)).containsAll(Arrays.asList(texts)), 15000)) return true;
        System.out.println(activity.getClass().getSimpleName() + " shows " + Robot.texts(root(activity)));
        return false;
    }
}
