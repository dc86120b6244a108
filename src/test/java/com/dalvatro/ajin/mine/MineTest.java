/*
 * Tests each job of the Mine tab, each starting from the home screen of the user signed in before
 * the test. Backend state is seeded through its parts (accounts, team links, wallet changes,
 * coupons, version) before the screens open. Results are read either from views or from the
 * backend objects the screens changed. openMine and fromMine open the tab and one of its items,
 * and rows gives a screen's paged list adapter so that counts and items can be checked.
 */
package com.dalvatro.ajin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.LoginActivity;
import com.dalvatro.ajin.ui.activity.SettingActivity;
import com.dalvatro.ajin.ui.activity.main.Client_3WaitServise;
import com.dalvatro.ajin.ui.activity.me.activity.MeOrderActivity;
import com.dalvatro.ajin.ui.activity.me.activity.MyCouponActivity;
import com.dalvatro.ajin.ui.activity.me.activity.OrderxinyongActivity;
import com.dalvatro.ajin.ui.activity.me.activity.TuiGuangActivity;
import com.dalvatro.ajin.ui.activity.me.activity.User_agentApplyActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WallenApplyActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletRecordActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletYongJinActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.widget.layout.SettingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.bean.Coupon;
import app.bean.UserInfo;
import app.bean.WalletRecordInfo;
import app.map.base.PagedAdapter;
import app.session.LoginSession;
import backend.Accounts;
import backend.Coupons;
import backend.Mine;
import backend.Wallet;

/** The Mine tab's jobs, each from the home screen of a signed-in user. */
public class MineTest extends AppTest {

    /**
     * The signed-in user's phone, which cancelAccount reuses to fill the dialog and to look the
     * account up.
     */
    private static final String PHONE = "13800000001";

    /**
     * Set by signInUser before each test; tests compare it with backend data and read its turnover
     * directly.
     */
    private Accounts.User user;

    @Before
    public void signInUser() {
        user = signIn(PHONE);
    }

    /** Opens the home screen and its Mine tab, and waits for the profile header. */
    private HomeActivity openMine() {
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_tab_mine);
        // The wait ends when the name line contains the credit label, which the tests take as a
        // sign that the profile header has loaded.
        waitUntil(() -> text(home, R.id.sb_person_data_name).contains("信任分"));
        return home;
    }

    /** Clicks the item of the Mine tab and answers the screen it opens. */
    private <T extends Activity> T fromMine(int id, Class<T> screen) {
        HomeActivity home = openMine();
        click(home, id);
        return next(home, screen);
    }

    @SuppressWarnings("unchecked")
    private static <T> PagedAdapter<T> rows(Activity activity, int id) {
        // The cast is unchecked: T is erased at runtime, so a wrong T only fails when an item is
        // used as that type.
        return (PagedAdapter<T>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void headerShowsBalanceCreditParentAndTeam() {
        Accounts accounts = backend.part(Accounts.class);
        // Makes 13900000009 the user's parent and, on the next line, 13700000007 the user's one
        // recruit, so the header shows the parent's phone and a team count of 1.
        backend.part(Mine.class).promote(accounts.register("13900000009", "123456"), user);
        backend.part(Mine.class).promote(user, accounts.register("13700000007", "123456"));
        // 88.5 of turnover shows as ￥88.50, with two decimals.
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 88.5, "订单收入", "收入");
        HomeActivity home = openMine();
        assertEquals("￥88.50", text(home, R.id.person_1_tv_wallet));
        // With no credit changes the header expects a score of 100; the credit log test takes 5
        // off and gets 95.
        assertTrue(text(home, R.id.sb_person_data_name).endsWith("信任分100"));
        assertTrue(text(home, R.id.sb_person_data_name_hint_2).contains("13900000009"));
        SettingBar team = home.findViewById(R.id.my_fragment_tuiguang);
        waitUntil(() -> "1".contentEquals(team.g()));
        assertEquals(user.id, ((SettingBar) home.findViewById(R.id.sb_person_data_id)).g().toString());
        // The support item dials the service number, which must be in the session before the
        // click.
        waitUntil(() -> !LoginSession.getServiceTel().isEmpty());
        click(home, R.id.my_fragment_kefu);
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void qrCodeShowsThePromotionLink() throws Exception {
        ImageView qr = openMine().findViewById(R.id.my_qr_code);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Reads the bitmap row by row into ARGB ints (stride = width) for ZXing, which binarizes
        // and decodes them into the promotion link holding the user's id.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource image = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(backend.url() + "pages/promotion?user_id=" + user.id,
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(image))).getText());
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsInTheRecords() {
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        WalletActivity wallet = fromMine(R.id.person_1_tv_wallet, WalletActivity.class);
        TextView amount = wallet.findViewById(R.id.wallet_1_tv_amount);
        // 100 of turnover shows as ￥100.00, and withdrawing 30 must leave turnover at 100 − 30 =
        // 70 on the live user object.
        waitUntil(() -> "￥100.00".contentEquals(amount.getText()));
        click(wallet, R.id.number_submit);
        WallenApplyActivity apply = next(wallet, WallenApplyActivity.class);
        type(apply, R.id.apply_amount_2_alipay_name, "张三");
        type(apply, R.id.apply_amount_3_alipay_no, "zhangsan@example.com");
        type(apply, R.id.apply_amount_1_money, "30");
        click(apply, R.id.number_submit);
        waitUntil(apply::isFinishing);
        assertEquals(70, user.turnover, 0.001);

        ViewGroup titleBar = wallet.getTitleBar();
        // The last child of the title bar is the records entry.
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        WalletRecordActivity records = next(wallet, WalletRecordActivity.class);
        PagedAdapter<WalletRecordInfo> list = rows(records, R.id.rv_status_list);
        // Two records, the 100 income and the 30 withdrawal, with the withdrawal first and showing
        // the balance left after it.
        waitUntil(() -> list.getSize() == 2);
        assertEquals("-30.00", list.getItem(0).getAmount());
        assertEquals("余额 70.00", list.getItem(0).getBalance());
    }

    @Test
    public void commissionWithdrawOffersTheCommission() {
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        backend.part(Wallet.class).change(user, Wallet.COMMISSION, 12, "推广佣金", "收入");
        // The commission wallet must offer only the 12 of commission as the most to withdraw, not
        // the 100 of turnover.
        WalletYongJinActivity wallet = fromMine(R.id.my_fragment_zongyongjin, WalletYongJinActivity.class);
        click(wallet, R.id.number_submit);
        TextView amount = next(wallet, WallenApplyActivity.class).findViewById(R.id.apply_amount_1_money);
        waitUntil(() -> "最多可提现￥12.00".equals(String.valueOf(amount.getHint())));
    }

    @Test
    public void couponsListTheUsersCoupons() {
        backend.part(Coupons.class).grant(user, "新人立减", 5);
        MyCouponActivity coupons = fromMine(R.id.my_fragment_coupon, MyCouponActivity.class);
        PagedAdapter<Coupon> list = rows(coupons, R.id.rv_pingjia_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("新人立减", list.getItem(0).getName());
    }

    @Test
    public void secondLevelTeamListsOnlyTheirRecruits() {
        Accounts accounts = backend.part(Accounts.class);
        Mine mine = backend.part(Mine.class);
        // The chain is user → child → 13600000006, and the second-level list must show only the
        // recruit's recruit, not the direct recruit.
        Accounts.User child = accounts.register("13700000007", "123456");
        mine.promote(user, child);
        mine.promote(child, accounts.register("13600000006", "123456"));
        TuiGuangActivity team = fromMine(R.id.my_fragment_tuiguang_er, TuiGuangActivity.class);
        PagedAdapter<UserInfo> list = rows(team, R.id.rv_tuiguang_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("13600000006", list.getItem(0).getPhone());
    }

    @Test
    public void creditLogShowsScoreAndChanges() {
        // Credit changes are whole numbers: −5 shows as "-5" and takes the score from 100 to 95.
        backend.part(Wallet.class).change(user, Wallet.CREDIT, -5, "取消订单", "扣分");
        OrderxinyongActivity credit = fromMine(R.id.my_fragment_xinyongfen, OrderxinyongActivity.class);
        PagedAdapter<WalletRecordInfo> list = rows(credit, R.id.rv_pingjia_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("-5", list.getItem(0).getAmount());
        TextView score = credit.findViewById(R.id.xinyongfen_1_tv);
        waitUntil(() -> "95".contentEquals(score.getText()));
    }

    @Test
    public void agentApplicationShowsThePriceAndStaysUnpaid() {
        User_agentApplyActivity apply = fromMine(R.id.my_fragment_dailishang, User_agentApplyActivity.class);
        click(apply, R.id.user_agent_apply_1_sb_year);
        ((ListView) inDialog(R.id.lv_choice_list)).performItemClick(null, 1, 1);
        click(apply, R.id.user_agent_apply_2_sb_province);
        inDialog(R.id.tv_personal_info_confirm).performClick();
        TextView submit = apply.findViewById(R.id.number_submit);
        waitUntil(() -> submit.getText().toString().startsWith("申请代理：支付"));
        submit.performClick();
        waitUntil(() -> apply.payPopup != null);
        // The button's price must match the one stored on the order that the submit created.
        Mine.AgentOrder order = backend.part(Mine.class).agentOrders.get(0);
        assertEquals("申请代理：支付" + order.price + "元", submit.getText().toString());
        assertEquals(2, order.years);
        apply.payPopup.payMethodView.alipayCheck.setChecked(true);
        apply.payPopup.payMethodView.submitButton.performClick();
        // Paying with Alipay here answers cancelled, so the order stays unpaid.
        waitForToast("支付状态：支付已取消");
        assertFalse(order.paid);
    }

    @Test
    public void myOrdersRowOpensItsStepScreen() throws Exception {
        // A trip booked on the backend gives My Orders one row, and tapping that row opens the
        // waiting screen.
        bookTrip(user, "贵州省", "贵阳市", "花果园M区", "08:00");
        MeOrderActivity orders = fromMine(R.id.my_fragment_order, MeOrderActivity.class);
        tapRow(orders.findViewById(R.id.order_fragment_rv), 0);
        next(orders, Client_3WaitServise.class);
    }

    @Test
    public void editNameShowsTheNewName() {
        HomeActivity home = openMine();
        click(home, R.id.sb_person_data_name);
        ((TextView) inDialog(R.id.et_profile_content)).setText("李四");
        inDialog(R.id.tv_profile_confirm).performClick();
        // The confirm updates the header at once: the name line is read right after the click,
        // with no wait.
        assertEquals("李四", text(home, R.id.sb_person_data_name));
    }

    @Test
    public void versionCheckOffersANewerVersion() {
        // Setting the backend's latest version code to 2 must be enough for the settings check to
        // offer the update dialog.
        backend.part(Accounts.class).latestVersionCode = 2;
        click(fromMine(R.id.person_set, SettingActivity.class), R.id.sb_setting_update);
        assertNotNull(inDialog(R.id.tv_update_update));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        SettingActivity setting = fromMine(R.id.person_set, SettingActivity.class);
        click(setting, R.id.tv_setting_exit);
        inDialog(R.id.tv_message_confirm).performClick();
        next(setting, LoginActivity.class);
        // Logging out clears the session, and the settings screen finishes as the login screen
        // opens.
        assertFalse(LoginSession.isLoggedIn());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void cancellationNeedsTheRightCode() {
        Accounts accounts = backend.part(Accounts.class);
        SettingActivity setting = fromMine(R.id.person_set, SettingActivity.class);
        // The wrong code is refused and the account is kept; the right code removes the account
        // and returns to login.
        cancelAccount(setting, false);
        waitForToast("验证码错误");
        assertNotNull(accounts.byPhone(PHONE));
        cancelAccount(setting, true);
        next(setting, LoginActivity.class);
        assertNull(accounts.byPhone(PHONE));
    }

    /** Asks to cancel the account from the settings, with the phone and the code sent to it (or a wrong one). */
    private void cancelAccount(SettingActivity setting, boolean rightCode) {
        click(setting, R.id.sb_setting_cancel);
        ((TextView) inDialog(R.id.et_text_pair_left)).setText(PHONE);
        // The code the backend last recorded for this phone counts as the right one.
        String code = backend.part(Accounts.class).lastCode(PHONE);
        if (!rightCode) {
            // The wrong code only has to differ from the right one: 000000, or 111111 when the
            // right code is 000000.
            code = "000000".equals(code) ? "111111" : "000000";
        }
        ((TextView) inDialog(R.id.et_text_pair_right)).setText(code);
        inDialog(R.id.tv_text_pair_confirm).performClick();
    }
}
