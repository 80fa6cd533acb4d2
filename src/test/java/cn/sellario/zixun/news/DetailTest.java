/*
 * Robolectric tests open news articles from the home list or directly by id, and check their
 * content, history, comments and replies, like and collection, report, share and event sign-up.
 * The fields opened, detail and root always describe the current article screen: open() destroys
 * the previous controller before building the next one, and shown() records the activity and waits
 * for its title and comment bar. The shows() helper and taps then act on that screen. Reopening an
 * article after an action checks the state the backend kept for it.
 */
package cn.sellario.zixun.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.mine.activity.CollectionActivity;
import cn.sellario.zixun.ui.mine.activity.MyHistoryActivity;
import cn.sellario.zixun.ui.mine.activity.SignupActActivity;
import cn.sellario.zixun.widget.NoScrollWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** J13 to J20: reading a news item and what can be done on it. */
@RunWith(AppTestRunner.class)
public class DetailTest {


    /**
     * Controller of the article built by open(); it stays null until the first call, and shown()
     * alone, used after a follow, does not set it.
     */
    private ActivityController<NewsDetailActivity> opened;
    private NewsDetailActivity detail;
    private View root;

    /** The article as its list opens it; waits for its title and the comment bar. */
    private void open(String id) {
        // The backend is set up before the activity is built, so its first requests are answered.
        Robot.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", id);
        // Only one article built by open() stays alive; the previous one is paused, stopped and
        // destroyed first.
        if (opened != null) opened.pause().stop().destroy();
        opened = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        shown(opened.get());
    }

    private void shown(NewsDetailActivity activity) {
        detail = activity;
        root = detail.getWindow().getDecorView();
        // Waits until the comment bar rl_discuss is shown and tv_news_title exists, which marks
        // the article as loaded.
        assertTrue(Robot.waitFor(() -> detail.findViewById(R.id.rl_discuss).isShown()
                && detail.findViewById(R.id.tv_news_title) != null, 10000));
    }

    private boolean shows(String text) {
        // Polls the current root's texts, so it must be called after open() or shown() has set
        // root.
        return Robot.waitFor(() -> Robot.texts(root).contains(text), 10000);
    }

    /** Writes in the comment dialog that is open and sends it. */
    private void send(String text) {
        ((EditText) Ui.dialog().findViewById(R.id.et_discuss_content)).setText(text);
        // Looks the dialog up again for the click rather than reusing the view found for the text.
        Ui.click(Ui.dialog().findViewById(R.id.tv_discuss_send));
    }

    @Test
    public void articlesReadFromTheListAndTheReadIsInTheHistory() {
        Robot.newUser("1");
        MainActivity main = Robot.main();
        ((RadioButton) main.findViewById(R.id.rb_home)).performClick();
        View home = main.getWindow().getDecorView();
        assertTrue(Robot.waitFor(() -> Robot.findText(home, "走进百年木作工坊") != null, 15000));
        Robot.tap(home, "走进百年木作工坊");
        shown(Robot.follow(NewsDetailActivity.class));
        assertTrue("contributions show their texts", shows("在顺德的一间老工坊里，榫卯技艺已传承四代。"));
        RecyclerView parts = detail.findViewById(R.id.rcy_content);
        // This article is made of contributions, which show as 3 items in rcy_content.
        assertEquals(3, parts.getAdapter().getItemCount());
        // Finishing the first article returns to home so the second tap can be followed.
        detail.finish();

        Robot.tap(home, "2024年家居行业趋势发布");
        shown(Robot.follow(NewsDetailActivity.class));
        NoScrollWebView web = detail.findViewById(R.id.web_content);
        // The second article is rendered in the web view, so its text is read from the last
        // loadDataWithBaseURL data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("今年家居消费呈现绿色、智能、适老三大趋势。"));

        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        View list = history.getWindow().getDecorView();
        // Both articles read while logged in must appear in the history list.
        assertTrue(Robot.waitFor(() -> Robot.texts(list).containsAll(Arrays.asList("2024年家居行业趋势发布", "走进百年木作工坊")), 10000));
    }

    @Test
    public void postedCommentShowsAndStaysOnTheArticle() {
        Robot.newUser("1");
        open("n3");
        String mine = "板材选购心得 " + System.nanoTime();
        Ui.click(detail, R.id.tv_discuss);
        send(mine);
        assertTrue(shows(mine));

        // Reopening n3 must still show the comment, so it was kept by the backend and not only
        // added locally.
        open("n3");
        assertTrue("the stand-in keeps it", shows(mine));
    }

    @Test
    public void emptyCommentIsRefusedAndALoggedOutCommentAsksToLogIn() {
        open("n4");
        // n4 has no comments, so the no_comment placeholder shows.
        assertTrue("no comments yet shows the placeholder", shows(Ui.text(R.string.no_comment)));
        Ui.click(detail, R.id.tv_discuss);
        send("");
        assertEquals(Ui.text(R.string.core_discuss_empty), Robot.toast());
        // No user was created in this test, so a non-empty comment gets the expired-login toast
        // and the placeholder remains.
        send("未登录的评论");
        Robot.toast("登录已失效，请重新登录");
        assertTrue(shows(Ui.text(R.string.no_comment)));
    }

    @Test
    public void repliesShowUnderTheCommentAndExpandPastTwo() {
        UserBean me = Robot.newUser("1");
        open("n5");
        String comment = "翻新预算怎么定 " + System.nanoTime();
        Ui.click(detail, R.id.tv_discuss);
        send(comment);
        assertTrue(shows(comment));
        for (int i = 1; i <= 3; i++) {
            // Tapping the comment opens a reply dialog whose hint names the comment's author.
            Robot.tap(root, comment);
            assertEquals("回复：" + me.getUserName(), ((EditText) Ui.dialog().findViewById(R.id.et_discuss_content)).getHint().toString());
            send("回复" + i);
            // Replies 1 and 2 show under the comment; the third adds the 查看全部回复 link instead.
            assertTrue(shows(i < 3 ? me.getUserName() + "：回复" + i : "查看全部回复"));
        }
        assertFalse("two replies show until expanded", Robot.texts(root).contains(me.getUserName() + "：回复3"));
        Robot.tap(root, "查看全部回复");
        assertTrue(shows(me.getUserName() + "：回复3"));
        assertTrue(Robot.texts(root).contains("收起回复"));
    }

    @Test
    public void likeCollectAndUncollect() {
        Robot.newUser("1");
        open("n6");
        Robot.tap(root, Ui.text(R.string.like));
        assertTrue(shows("已赞"));

        ImageButton collect = detail.findViewById(R.id.btn_collection);
        Ui.click(collect);
        // The collected state is read from the drawable resource the button is showing.
        assertTrue(Robot.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.ic_collection_selected, 10000));
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // The collection screen must then list the article by its title.
        assertTrue(Robot.waitFor(() -> Robot.texts(collections.getWindow().getDecorView()).contains("建材市场一季度报告"), 10000));

        open("n6");
        // After reopening, the like and the collected drawable are both kept.
        assertTrue("the like is kept", shows("已赞"));
        ImageButton again = detail.findViewById(R.id.btn_collection);
        assertEquals(R.drawable.ic_collection_selected, shadowOf(again.getDrawable()).getCreatedFromResId());
        Ui.click(again);
        assertTrue(Robot.waitFor(() -> shadowOf(again.getDrawable()).getCreatedFromResId() == R.drawable.ic_collection_normal, 10000));
        // After un-collecting, reopening shows the normal drawable.
        open("n6");
        assertEquals(R.drawable.ic_collection_normal,
                shadowOf(((ImageButton) detail.findViewById(R.id.btn_collection)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportNeedsAReasonThenIsSubmitted() {
        Robot.newUser("1");
        open("n7");
        Robot.tap(root, Ui.text(R.string.report));
        assertTrue(Robot.waitFor(() -> Ui.dialog() != null && Ui.dialog().isShowing()
                && Robot.texts(Robot.dialogView()).contains("内容不实"), 10000));
        View sheet = Robot.dialogView();
        // Submitting before a reason is picked is refused with core_report_choose.
        Ui.click(sheet.findViewById(R.id.tv_submit));
        assertEquals(Ui.text(R.string.core_report_choose), Robot.toast());

        Robot.tap(sheet, "内容不实");
        ((EditText) sheet.findViewById(R.id.et_detail)).setText("数据来源不明");
        Ui.click(sheet.findViewById(R.id.tv_submit));
        // Once a reason and the details are filled in, submitting succeeds.
        Robot.toast("已提交");
    }

    @Test
    public void shareSaysWhenNoClientIsInstalled() {
        open("n1");
        Ui.click(detail, R.id.btn_share);
        // With no share client installed, choosing that share target only shows a toast.
        Robot.tap(Robot.dialogView(), Ui.text(R.string.share_wechat));
        Robot.toast("目前您的微信版本过低或未安装微信，需要安装最新版微信才能使用");
    }

    @Test
    public void signUpForAnActivityAfterLoggingIn() {
        open("n11");
        // Without a user, signing up opens the login chooser.
        Robot.tap(root, Ui.text(R.string.sign_now));
        Robot.follow(LoginChooseActivity.class);

        Robot.newUser("1");
        Robot.tap(root, Ui.text(R.string.sign_now));
        assertTrue(Robot.texts(Robot.dialogView()).toString(),
                Robot.texts(Robot.dialogView()).contains("是否立即报名 “设计师沙龙：未来居住空间”"));
        // After logging in, the dialog names the event; confirming signs up once.
        Ui.click(Ui.dialog().findViewById(R.id.tv_true));
        Robot.toast("报名成功");
        Robot.tap(root, Ui.text(R.string.sign_now));
        // A second sign-up for the same event is refused with 您已报名该活动.
        Ui.click(Ui.dialog().findViewById(R.id.tv_true));
        Robot.toast("您已报名该活动");

        SignupActActivity mine = Robolectric.buildActivity(SignupActActivity.class).setup().get();
        // The signed-up event must appear in the sign-up list.
        assertTrue(Robot.waitFor(() -> Robot.texts(mine.getWindow().getDecorView()).contains("设计师沙龙：未来居住空间"), 10000));
    }
}
