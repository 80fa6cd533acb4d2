/*
 * Drives the seller's contribution screens against the test backend, then checks what the server
 * holds by calling the app's own services directly. Each test signs in, seeds contributions
 * through stored when it needs existing data, and works the list, editor and text screens through
 * Robot and Seller. The helpers listed and blocks read the server state back for the final
 * assertions. The list field is set by open and read by every later step, so each test calls open
 * before touching the list.
 */
package cn.sellario.zixun.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.ContributionsBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.home.apiservice.MainService;
import cn.sellario.zixun.ui.mine.activity.AddContributeActivity;
import cn.sellario.zixun.ui.mine.activity.ExContributeActivity;
import cn.sellario.zixun.ui.mine.activity.TextActivity;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.vo.AddNewsResp;
import cn.sellario.zixun.vo.LstBean;
import cn.sellario.zixun.vo.MyNewResp;
import cn.sellario.zixun.vo.NewsDetailResp;
import cn.sellario.zixun.vo.NewsEntityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

/** S9 my contributions: list, open, delete, add and edit. */
@RunWith(AppTestRunner.class)
public class ContributeTest {

    /**
     * Assigned by open; the row lookups and taps of the later steps all work on this screen.
     */
    private ExContributeActivity list;

    @Before
    public void start() {
        Robot.backend();
        Robot.signInSeller();
    }

    /**
     * Blocks on the first emission of the list fetched with PagerBean(1) and returns the first
     * item whose title matches exactly, or null when none does; the delete test asserts that null.
     */
    private static NewsBean listed(String title) {
        for (NewsBean n : ServiceFactory.getInstance().createService(MineSeivice.class)
                .getNewsList(new MyNewResp(new PagerBean(1))).blockingFirst().Data) {
            // The title argument is the receiver, so an item with a null title simply does not
            // match.
            if (title.equals(n.getTitle())) return n;
        }
        return null;
    }

    /**
     * Returns the blocks in the order the server gives them, which the tests index as 0 and 1.
     */
    private static List<ContributionsBean> blocks(String id) {
        NewsDetailBean d = ServiceFactory.getInstance().createService(MainService.class)
                .getNewsDetail(new NewsDetailResp(id)).blockingFirst().Data;
        return d.getContributions();
    }

    /** A contribution of two text blocks, saved through the app's service. */
    private static void stored(String title) {
        // Seeding through the service gives the list and edit tests two known blocks whose texts
        // the edit test later taps by content.
        ServiceFactory.getInstance().createService(MineSeivice.class).addNews(new AddNewsResp(new NewsEntityBean("", "4", title, "新品", "4"),
                Arrays.asList(new LstBean("", "", "第一段", "", "1", "4"), new LstBean("", "", "第二段", "", "2", "4")))).blockingFirst();
    }

    private void open(String shows) {
        // The text passed in must appear on the list before open returns; callers pass a seeded
        // title, or the menu entry's own text when nothing in particular is listed.
        list = Seller.open(Seller.mine(), "展会投稿", ExContributeActivity.class);
        Robot.sees(list, shows);
    }

    /** Writes a text block in TextActivity and hands it back to the editor. */
    private static void write(Activity editor, String text) {
        // Expects the editor to have just started TextActivity: it types, confirms, checks that
        // confirming closes the text screen, then hands its result to the editor.
        TextActivity screen = Robot.follow(TextActivity.class);
        Robot.type(screen, R.id.et_label, text);
        Robot.click(screen, R.id.tv_right_bar);
        assertTrue(screen.isFinishing());
        // The written block reaches the editor only through this result, so without it the
        // editor's list would not change.
        Robot.result(editor, screen);
    }

    @Test
    public void contributionsAreListedOpenedAndDeleted() {
        // The nanoTime suffix keeps titles apart across runs on a shared backend, e.g.
        // 123456789012 % 100000 gives 89012.
        String title = "待删投稿" + System.nanoTime() % 100000;
        stored(title);
        open(title);
        // A freshly seeded contribution has not been opened, so its view count reads 0 before the
        // tap below.
        Robot.sees(list, "浏览数0");
        Robot.tap(list, title);
        Robot.sees(Robot.follow(NewsDetailActivity.class), title);

        // Seller.row climbs from the title's text view to the RecyclerView child, so this delete
        // button belongs to this contribution's row.
        Seller.row(Robot.root(list), title).findViewById(R.id.btn_del).performClick();
        Seller.inDialog(R.id.tv_delete_confirm);
        // Waits up to 15000 ms for the row to leave the screen, then confirms on the server that
        // it is gone.
        assertTrue(Robot.waitFor(() -> Robot.findText(Robot.root(list), title) == null, 15000));
        assertNull(listed(title));
    }

    @Test
    public void moreContributionsThanAPageLoadTheNextPageOnce() {
        Robot.newUser("2");
        // Twelve are seeded before the list opens, and the paging check below is given the same
        // count, 12.
        for (int i = 1; i <= 12; i++) stored("投稿" + i);
        open("展会投稿");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Robot.firstPage(rows);
        Robot.pagesOnceAfterOffline(list, rows, 12);
    }

    @Test
    public void contributionIsWrittenWithTextAndPicture() throws Exception {
        String title = "新投稿" + System.nanoTime() % 100000;
        open("展会投稿");
        Robot.click(list, R.id.tv_right_bar);
        AddContributeActivity add = Robot.follow(AddContributeActivity.class);
        Robot.type(add, R.id.et_title, title);
        // Saving with only a title must be refused with the incomplete-information toast.
        Robot.click(add, R.id.tv_right_bar);
        Robot.toast("请完善信息");

        Robot.click(add, R.id.tv_add_text);
        // Two spaces go through the text screen but add no block, as the next assertion shows.
        write(add, "  ");
        assertEquals("a blank text adds nothing", 0, Seller.count(add, R.id.recyclerView));
        Robot.click(add, R.id.tv_add_text);
        write(add, "展位A-101欢迎您");
        Robot.click(add, R.id.tv_add_image);
        // The picked PNG follows the text as the second block, giving the two rows counted next.
        Seller.pick(add, Seller.png(Color.BLUE));
        assertEquals(2, Seller.count(add, R.id.recyclerView));
        Robot.type(add, R.id.et_keywords, "展位");
        Robot.click(add, R.id.tv_right_bar);
        Robot.toast("操作成功");
        assertTrue(add.isFinishing());

        // Read back from the server: status 1, two blocks in the order added, the text first and
        // the picture second with a non-empty file id.
        NewsBean saved = listed(title);
        assertEquals(1, saved.getStatus());
        List<ContributionsBean> blocks = blocks(saved.getNewsDataId());
        assertEquals(2, blocks.size());
        assertEquals("展位A-101欢迎您", blocks.get(0).getContent());
        assertTrue(blocks.get(1).getFileId().length() > 0);
    }

    @Test
    public void contributionIsEditedBlockByBlock() {
        String title = "改投稿" + System.nanoTime() % 100000;
        stored(title);
        open(title);
        Seller.row(Robot.root(list), title).findViewById(R.id.btn_edit).performClick();
        AddContributeActivity edit = Robot.follow(AddContributeActivity.class);
        Robot.sees(edit, "第二段");

        Robot.tap(edit, "第一段");
        Seller.chooseItem(0);
        // Item 0 of the block menu opens TextActivity with the block's text in the "text" extra;
        // this screen is left unanswered and the block is tapped again to really edit it.
        assertEquals("第一段", Robot.follow(TextActivity.class).getIntent().getStringExtra("text"));
        Robot.tap(edit, "第一段");
        Seller.chooseItem(0);
        write(edit, "改后的第一段");
        Robot.tap(edit, "第二段");
        // Item 1 on the second block removes it, which is why only one block is left on the
        // server.
        Seller.chooseItem(1);
        Robot.click(edit, R.id.tv_right_bar);
        Robot.toast("操作成功");

        List<ContributionsBean> blocks = blocks(listed(title).getNewsDataId());
        assertEquals(1, blocks.size());
        assertEquals("改后的第一段", blocks.get(0).getContent());
    }
}
