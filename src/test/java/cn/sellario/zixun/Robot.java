package cn.sellario.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.bean.HttpResult;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.apiservice.LoginService;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.vo.LoginResp;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeResp;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import backend.BackendServer;
import backend.Store;

/** Drives the app as a user would: runs the main looper while the network answers. */
public final class Robot {

    /**
     * Counts up on each call so two phones made within the same microsecond still differ.
     */
    private static int seq;
    /**
     * The network online(false) took away, kept so online(true) can give the same one back; null
     * until the first time it is taken.
     */
    private static NetworkInfo network;

    private Robot() {
    }

    public static Store backend() {
        return BackendServer.ensureStarted();
    }

    /** Logs in on the backend stand-in through the app's own service and keeps the user. */
    public static UserBean signIn(String phone, String password, String userType) {
        // blockingFirst holds the test thread until the login answer comes; keeping the user in
        // UserCache makes screens opened afterwards start signed in.
        UserBean user = ServiceFactory.getInstance().createService(LoginService.class)
                .login(new LoginResp(phone, password, userType)).blockingFirst().Data;
        UserCache.putUserInfo(user);
        return user;
    }

    public static UserBean signInBuyer() {
        return signIn("13800000001", "buyer123", "1");
    }

    public static UserBean signInSeller() {
        return signIn("13900000002", "seller123", "2");
    }

    /** A phone number no account has yet. */
    public static String newPhone() {
        // Microseconds plus seq, kept to eight digits and zero-padded: 123456789012 µs with seq 0
        // gives 56789012, so the phone is "13756789012", always eleven digits.
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000);
    }

    /** A new account of this type (1 buyer, 2 seller, password pw123456) registered through LoginService, logged in and kept. */
    public static UserBean newUser(String userType) {
        Store store = backend();
        String phone = newPhone();
        LoginService service = ServiceFactory.getInstance().createService(LoginService.class);
        check(service.getCode(new VCodeResp(phone, "0", userType)).blockingFirst());
        check(service.register(new RegisterResp(phone, "pw123456", store.lastCode(phone), userType)).blockingFirst());
        return signIn(phone, "pw123456", userType);
    }

    /**
     * Any Code other than 0 fails the test with the server's Message.
     */
    private static void check(HttpResult<?> result) {
        if (result.Code != 0) {
            throw new AssertionError(result.Message);
        }
    }

    /** Grants the permissions the welcome screen asks for. */
    public static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** MainActivity as the welcome screen opens it: permissions granted, the privacy policy accepted before. */
    public static MainActivity main() {
        backend();
        grantStartPermissions();
        // Set before the activity is built, so MainActivity starts with the policy already
        // accepted.
        SPUtils.put("privacypolicy", true);
        // setup() takes the activity through create, start and resume, so its views are attached
        // when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the visible view under root whose text is exactly text. */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        v.performClick();
    }

    /** Clicks the view, then lets the main looper run as it would before the user's next tap. */
    public static void click(View v) {
        v.performClick();
        // idle() runs only what is due on the main looper now; tasks posted with a delay wait for
        // run or waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the activity's view of this id, as click(View). */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the text shown under root as a finger would: the nearest view around it that takes clicks gets it. */
    public static void tap(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs from the text to the first ancestor with a click listener; if none has one, the
        // topmost view reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps the text shown on the activity's screen, as tap(View, String). */
    public static void tap(Activity a, String text) {
        tap(root(a), text);
    }

    /** The activity's whole window. */
    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The window of the dialog shown last. */
    public static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Scrolls the list down from its top to its end, lets it rest there and shows the end once more rows came. */
    public static void scrollToEnd(RecyclerView list) {
        // Starting from the top lets the smooth scroll cross the whole list, so the list's scroll
        // listener sees the end being reached.
        list.scrollToPosition(0);
        run(200);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        run(1500);
        // The item count is read again here because the smooth scroll may have loaded more rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(500);
    }

    /**
     * Adds n copies of the first row of a stand-in table whose fields have these values (key, value,
     * ...), so that a list runs past its first page; returns the copies. The stand-in runs outside
     * the test's class loader, so its rows are reached by reflection.
     */
    public static List<Object> copyRows(String table, int n, String... fields) {
        List<Object> rows = table(table);
        // fields holds key, value pairs; an odd count reads past the end. With no matching row the
        // test fails.
        Object first = rows.stream().filter(r -> {
            for (int i = 0; i < fields.length; i += 2) {
                Object value = ReflectionHelpers.callInstanceMethod(r, "get", ClassParameter.from(String.class, fields[i]));
                if (value == null || !fields[i + 1].equals(ReflectionHelpers.callInstanceMethod(value, "getAsString"))) return false;
            }
            return true;
        }).findFirst().orElseThrow(AssertionError::new);
        List<Object> added = new ArrayList<>();
        // deepCopy gives rows distinct by identity, which dropRows needs to take out only these.
        for (int i = 0; i < n; i++) added.add(ReflectionHelpers.callInstanceMethod(first, "deepCopy"));
        rows.addAll(added);
        return added;
    }

    /** Takes the rows that copyRows added out of the stand-in's table again. */
    public static void dropRows(String table, List<Object> copies) {
        // Compared with ==, so original rows equal in content to a copy stay.
        table(table).removeIf(r -> copies.stream().anyMatch(c -> c == r));
    }

    private static List<Object> table(String name) {
        return ReflectionHelpers.callInstanceMethod(backend(), "list", ClassParameter.from(String.class, name));
    }

    /** Pulls the list under this view to refresh, as a finger does, and lets the reload come. */
    public static void refresh(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.ly_refresh)).autoRefresh();
        // 3500 ms of app time covers the pull animation and the reload.
        run(3500);
    }

    /** Waits until the list shows its first full page: ten rows. */
    public static void firstPage(RecyclerView list) {
        // A page is ten rows; the list must reach exactly ten within 15 s.
        assertTrue("the first page of ten rows shows", waitFor(() -> rows(list).size() == 10, 15000));
    }

    /**
     * For a list that shows a full page of its rows: load-more is registered once, two scrolls to the
     * end while offline, then one online, bring the next page (not a later one), and load-more stays
     * registered at most once.
     */
    public static void pagesOnceAfterOffline(Activity screen, RecyclerView list, int all) {
        // More than one listener here would load each page more than once.
        assertEquals("load-more is registered once", 1, scrollListeners(list));
        online(screen, false);
        // Two attempts while offline: a failed load must not block or double the later one.
        scrollToEnd(list);
        scrollToEnd(list);
        online(screen, true);
        scrollToEnd(list);
        // all is the row count after exactly one more page, so a skipped or repeated page fails
        // the wait.
        assertTrue("the page that failed offline comes", waitFor(() -> rows(list).size() == all, 15000));
        assertTrue("and at most once after it", scrollListeners(list) <= 1);
    }

    /** Takes the network away from the screen's context, or gives it back. */
    public static void online(Context screen, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the network only while one is active, so taking it away twice does not lose it;
        // giving it back before ever taking it sets none.
        if (!on && cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** The rows of a list whose adapter wraps the app's own in a header and footer adapter. */
    public static List<?> rows(RecyclerView list) {
        // SwipeRecyclerView wraps the app's adapter in its own, so getOriginAdapter reaches the
        // one the app set.
        RecyclerView.Adapter<?> footed = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return ((BaseRecyclerViewAdapter<?, ?>) ((HeaderAndFooterRecyclerViewAdapter) footed).getInnerAdapter()).getDatas();
    }

    /** How many scroll listeners the list holds: a load-more listener belongs there once. */
    public static int scrollListeners(RecyclerView list) {
        try {
            // RecyclerView keeps its listeners in this private field, null until the first one is
            // added; that counts as 0.
            java.lang.reflect.Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
            f.setAccessible(true);
            List<?> listeners = (List<?>) f.get(list);
            return listeners == null ? 0 : listeners.size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static TextView findText(View v, String text) {
        // A hidden or gone view hides its whole subtree, even children marked visible.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Whole text must match; the first match in depth-first child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (and its clock) until the condition holds; false after timeoutMs. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The timeout is in wall time, while each round moves the app clock 50 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        // A condition already true returns at once without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt for the caller and reports the wait as failed.
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }

    /** Lets the main looper and the network run for about the given app time. */
    public static void run(long appMs) {
        long[] left = {appMs};
        // Each check takes 50 off what is left and the looper runs 50 ms between checks: for 200
        // ms the checks leave 150, 100, 50, 0, so three rounds (150 ms) run. The wall timeout,
        // twice the time plus 2 s, leaves room for slow rounds.
        waitFor(() -> (left[0] -= 50) <= 0, appMs * 2 + 2000);
    }

    /** Waits until the app starts an activity of this class, then opens it as the system would. */
    public static <T extends Activity> T follow(Class<T> expected) {
        boolean started = waitFor(() -> {
            // peek leaves the intent queued; starts without an explicit component never match.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName());
        }, 15000);
        if (!started) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got "
                    + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        }
        // get takes the intent off the queue, so the next follow waits for the next start; the
        // activity is built with it so its extras are there.
        return Robolectric.buildActivity(expected, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Hands the finished child's result to the screen that opened it for a result. */
    public static void result(Activity parent, Activity child) {
        IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        // Starts for result aimed at other activities are taken off the queue and dropped.
        while (!child.getClass().getName().equals(asked.intent.getComponent() == null ? "" : asked.intent.getComponent().getClassName())) {
            asked = shadowOf(parent).getNextStartedActivityForResult();
        }
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent() == null ? new Intent() : shadowOf(child).getResultIntent());
        run(100);
    }

    /** Waits until the texts under root show all the given texts. */
    public static void sees(View root, String... texts) {
        // Each given text must equal a whole TextView's text, not a part of it.
        boolean shown = waitFor(() -> texts(root).containsAll(Arrays.asList(texts)), 15000);
        if (!shown) {
            throw new AssertionError("expected " + String.join(", ", texts) + " in " + texts(root));
        }
    }

    /** Waits until the activity's screen shows all the given texts. */
    public static void sees(Activity a, String... texts) {
        sees(root(a), texts);
    }

    /** Waits for a toast with this text, then forgets the toasts shown. */
    public static void toast(String text) {
        if (!waitFor(() -> text.equals(toast()), 15000)) {
            throw new AssertionError("expected the toast \"" + text + "\", got " + toast());
        }
        // Cleared so a later toast(text) cannot match this same toast again.
        ShadowToast.reset();
    }

    /** Types the text into the activity's field of this id. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text the activity's view of this id shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/&lt;name&gt;.png, as a person would see it. */
    public static File savePng(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must have been laid out: Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the directory is not created here.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
