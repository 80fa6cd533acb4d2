/*
 * Covers a seller applying for a booth: from the mine area to the list of exhibition themes, into
 * the application form, then submitting it. Each test starts with the backend prepared by Robot
 * and a new user. application() fills the form's text fields with valid values, and registered()
 * asks the server directly through the app's MineSeivice whether theme 1 is registered. The tests
 * check the form's choices, the one-application limit per theme, and the checks on fields and
 * email.
 */
package cn.sellario.zixun.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.mine.activity.BoothApplicationActivity;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.vo.UserResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** S1: a seller applies for a booth of an exhibition theme. */
@RunWith(AppTestRunner.class)
public class BoothTest {

    /**
     * The user created by Robot.newUser; its phone is expected to be prefilled in the form.
     */
    private UserBean seller;

    @Before
    public void start() {
        Robot.backend();
        seller = Robot.newUser("2");
    }

    private BoothApplicationActivity application() {
        // Seller.open is given the mine screen, the entry text and the activity class it should
        // lead to.
        ExListActivity themes = Seller.open(Seller.mine(), "展位申请", ExListActivity.class);
        Robot.sees(themes, "2024国际家居展");
        Robot.tap(themes.findViewById(R.id.recyclerView), "展位申请");
        BoothApplicationActivity booth = Robot.follow(BoothApplicationActivity.class);
        Robot.sees(booth, "卫浴");
        Robot.sees(booth, "光地展位");
        // The five text fields get valid values while the phone keeps its prefilled value, so a
        // test can spoil one field and see the check.
        Robot.type(booth, R.id.et_director, "周总");
        Robot.type(booth, R.id.et_position, "总经理");
        Robot.type(booth, R.id.et_company, "周氏家具");
        Robot.type(booth, R.id.et_address, "东莞市1号");
        Robot.type(booth, R.id.et_email, "zhou@example.com");
        return booth;
    }

    private static boolean checked(View root, String text) {
        // The view found for the text is cast to Checkable and throws if it is not one.
        return ((Checkable) Robot.findText(root, text)).isChecked();
    }

    private static int registered() {
        // Blocks on the first answer and returns subject 1's isRegist value. It returns -1 when
        // that theme is missing, so 0 means listed but not applied for.
        for (RegisterThemeBean t : ServiceFactory.getInstance().createService(MineSeivice.class)
                .gtSubjectByBoothRegist(new UserResp()).blockingFirst().Data) {
            if ("1".equals(t.getSubjectNo())) return t.getIsRegist();
        }
        return -1;
    }

    @Test
    public void boothIsAppliedForOnceWithTheChosenOptions() {
        BoothApplicationActivity booth = application();
        View root = Robot.root(booth);
        // The first booth type is chosen before any tap.
        assertTrue("first booth type preselected", checked(root, "标准展位"));
        assertEquals(seller.getPhone(), Robot.text(booth, R.id.et_phone));
        // The taps toggle: 灯饰 on, 卫浴 on, 灯饰 off, leaving only 卫浴 checked.
        Robot.tap(booth, "灯饰");
        Robot.tap(booth, "卫浴");
        Robot.tap(booth, "灯饰");
        // 光地展位 replaces the preselected 标准展位, so exactly one booth type is chosen.
        Robot.tap(booth, "光地展位");
        assertTrue(checked(root, "卫浴") && !checked(root, "灯饰"));
        assertTrue(checked(root, "光地展位") && !checked(root, "标准展位"));

        Robot.click(booth, R.id.tv_submit);
        Robot.toast("操作成功");
        assertTrue(booth.isFinishing());
        // The server now reports theme 1 as registered.
        assertEquals(1, registered());

        // A second application for the same theme is refused with 已申请该展会的展位, and the form stays
        // open.
        BoothApplicationActivity again = application();
        Robot.click(again, R.id.tv_submit);
        Robot.toast("已申请该展会的展位");
        assertFalse(again.isFinishing());
    }

    @Test
    public void fieldsAndEmailAreChecked() {
        BoothApplicationActivity booth = application();
        // A single space in the position field counts as empty.
        Robot.type(booth, R.id.et_position, " ");
        Robot.click(booth, R.id.tv_submit);
        Robot.toast("请完善信息");

        Robot.type(booth, R.id.et_position, "总经理");
        // An address without its @ sign is refused with the same message.
        Robot.type(booth, R.id.et_email, "zhou.example.com");
        Robot.click(booth, R.id.tv_submit);
        Robot.toast("请完善信息");
        Robot.run(1000);
        assertFalse(booth.isFinishing());
        // Neither refused attempt reached the server, since theme 1 is still unregistered.
        assertEquals("nothing sent", 0, registered());

        // Opened without a theme, the form is answered by the server instead of closing.
        BoothApplicationActivity bare = Robolectric.buildActivity(BoothApplicationActivity.class).setup().get();
        // All fields are valid, so the refusal 展会主题不存在 can only come from the missing theme.
        Robot.type(bare, R.id.et_director, "周总");
        Robot.type(bare, R.id.et_position, "总经理");
        Robot.type(bare, R.id.et_company, "周氏家具");
        Robot.type(bare, R.id.et_address, "东莞市1号");
        Robot.type(bare, R.id.et_email, "zhou@example.com");
        Robot.click(bare, R.id.tv_submit);
        Robot.toast("展会主题不存在");
        assertFalse(bare.isFinishing());
    }
}
