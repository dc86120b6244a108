package com.dalvatro.ajin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.bean.Coupon;
import app.bean.UserInfo;
import app.bean.WalletRecordInfo;
import app.map.base.PagedAdapter;
import app.session.LoginSession;
import backend.Accounts;
import backend.Coupons;
import backend.Mine;
import backend.Trips;
import backend.Wallet;

import java.util.HashMap;
import java.util.Map;

/** The Mine tab's jobs, each from the home screen of a signed-in user. */
public class MineTest extends AppTest {

    private static final String PHONE = "13800000001";

    /** Opens the home screen and its Mine tab, and waits for the profile header. */
    private HomeActivity openMine() {
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_tab_mine);
        TextView name = home.findViewById(R.id.sb_person_data_name);
        waitUntil(() -> name.getText().toString().contains("信任分"));
        return home;
    }

    @SuppressWarnings("unchecked")
    private static <T> PagedAdapter<T> rows(Activity activity, int id) {
        return (PagedAdapter<T>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /** The dialog on top, once one with this view shows. */
    private Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void headerShowsBalanceCreditParentAndTeam() {
        Accounts.User user = signIn(PHONE);
        Accounts accounts = backend.part(Accounts.class);
        backend.part(Mine.class).promote(accounts.register("13900000009", "123456"), user);
        backend.part(Mine.class).promote(user, accounts.register("13700000007", "123456"));
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 88.5, "订单收入", "收入");
        HomeActivity home = openMine();
        TextView wallet = home.findViewById(R.id.person_1_tv_wallet);
        assertEquals("￥88.50", wallet.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.sb_person_data_name)).getText().toString().endsWith("信任分100"));
        assertTrue(((TextView) home.findViewById(R.id.sb_person_data_name_hint_2)).getText().toString().contains("13900000009"));
        SettingBar team = home.findViewById(R.id.my_fragment_tuiguang);
        waitUntil(() -> "1".contentEquals(team.g()));
        assertEquals(user.id, ((SettingBar) home.findViewById(R.id.sb_person_data_id)).g().toString());
        waitUntil(() -> !LoginSession.getServiceTel().isEmpty());
        click(home, R.id.my_fragment_kefu);
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void qrCodeShowsThePromotionLink() throws Exception {
        Accounts.User user = signIn(PHONE);
        ImageView qr = openMine().findViewById(R.id.my_qr_code);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource image = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(backend.url() + "pages/promotion?user_id=" + user.id,
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(image))).getText());
    }

    @Test
    public void withdrawLowersTheBalance() {
        Accounts.User user = signIn(PHONE);
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        HomeActivity home = openMine();
        click(home, R.id.person_1_tv_wallet);
        WalletActivity wallet = next(home, WalletActivity.class);
        TextView amount = wallet.findViewById(R.id.wallet_1_tv_amount);
        waitUntil(() -> "￥100.00".contentEquals(amount.getText()));
        click(wallet, R.id.number_submit);
        WallenApplyActivity apply = next(wallet, WallenApplyActivity.class);
        type(apply, R.id.apply_amount_2_alipay_name, "张三");
        type(apply, R.id.apply_amount_3_alipay_no, "zhangsan@example.com");
        type(apply, R.id.apply_amount_1_money, "30");
        click(apply, R.id.number_submit);
        waitUntil(apply::isFinishing);
        assertEquals(70, user.turnover, 0.001);
    }

    @Test
    public void commissionWithdrawOffersTheCommission() {
        Accounts.User user = signIn(PHONE);
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        backend.part(Wallet.class).change(user, Wallet.COMMISSION, 12, "推广佣金", "收入");
        HomeActivity home = openMine();
        click(home, R.id.my_fragment_zongyongjin);
        WalletYongJinActivity wallet = next(home, WalletYongJinActivity.class);
        click(wallet, R.id.number_submit);
        TextView amount = next(wallet, WallenApplyActivity.class).findViewById(R.id.apply_amount_1_money);
        waitUntil(() -> "最多可提现￥12.00".equals(String.valueOf(amount.getHint())));
    }

    @Test
    public void walletRecordsListTheBalanceChanges() {
        Accounts.User user = signIn(PHONE);
        Wallet wallet = backend.part(Wallet.class);
        wallet.change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        wallet.change(user, Wallet.TURNOVER, -20, "提现到支付宝 张三", "提现");
        HomeActivity home = openMine();
        click(home, R.id.person_1_tv_wallet);
        WalletActivity walletScreen = next(home, WalletActivity.class);
        ViewGroup titleBar = walletScreen.getTitleBar();
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        WalletRecordActivity records = next(walletScreen, WalletRecordActivity.class);
        PagedAdapter<WalletRecordInfo> list = rows(records, R.id.rv_status_list);
        waitUntil(() -> list.getSize() == 2);
        assertEquals("-20.00", list.getItem(0).getAmount());
        assertEquals("余额 80.00", list.getItem(0).getBalance());
    }

    @Test
    public void couponsListTheUsersCoupons() {
        Accounts.User user = signIn(PHONE);
        backend.part(Coupons.class).grant(user, "新人立减", 5);
        HomeActivity home = openMine();
        click(home, R.id.my_fragment_coupon);
        MyCouponActivity coupons = next(home, MyCouponActivity.class);
        PagedAdapter<Coupon> list = rows(coupons, R.id.rv_pingjia_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("新人立减", list.getItem(0).getName());
    }

    @Test
    public void secondLevelTeamListsOnlyTheirRecruits() {
        Accounts.User user = signIn(PHONE);
        Accounts accounts = backend.part(Accounts.class);
        Mine mine = backend.part(Mine.class);
        Accounts.User child = accounts.register("13700000007", "123456");
        mine.promote(user, child);
        mine.promote(child, accounts.register("13600000006", "123456"));
        HomeActivity home = openMine();
        click(home, R.id.my_fragment_tuiguang_er);
        TuiGuangActivity team = next(home, TuiGuangActivity.class);
        PagedAdapter<UserInfo> list = rows(team, R.id.rv_tuiguang_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("13600000006", list.getItem(0).getPhone());
    }

    @Test
    public void creditLogShowsScoreAndChanges() {
        Accounts.User user = signIn(PHONE);
        backend.part(Wallet.class).change(user, Wallet.CREDIT, -5, "取消订单", "扣分");
        HomeActivity home = openMine();
        click(home, R.id.my_fragment_xinyongfen);
        OrderxinyongActivity credit = next(home, OrderxinyongActivity.class);
        PagedAdapter<WalletRecordInfo> list = rows(credit, R.id.rv_pingjia_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("-5", list.getItem(0).getAmount());
        TextView score = credit.findViewById(R.id.xinyongfen_1_tv);
        waitUntil(() -> "95".contentEquals(score.getText()));
    }

    @Test
    public void agentApplicationShowsThePriceAndStaysUnpaid() {
        signIn(PHONE);
        HomeActivity home = openMine();
        click(home, R.id.my_fragment_dailishang);
        User_agentApplyActivity apply = next(home, User_agentApplyActivity.class);
        click(apply, R.id.user_agent_apply_1_sb_year);
        ((ListView) dialogWith(R.id.lv_choice_list).findViewById(R.id.lv_choice_list)).performItemClick(null, 1, 1);
        click(apply, R.id.user_agent_apply_2_sb_province);
        dialogWith(R.id.tv_personal_info_confirm).findViewById(R.id.tv_personal_info_confirm).performClick();
        TextView submit = apply.findViewById(R.id.number_submit);
        waitUntil(() -> submit.getText().toString().startsWith("申请代理：支付"));
        submit.performClick();
        waitUntil(() -> apply.payPopup != null);
        Mine.AgentOrder order = backend.part(Mine.class).agentOrders.get(0);
        assertEquals("申请代理：支付" + order.price + "元", submit.getText().toString());
        assertEquals(2, order.years);
        apply.payPopup.payMethodView.alipayCheck.setChecked(true);
        apply.payPopup.payMethodView.submitButton.performClick();
        waitForToast("支付状态：支付已取消");
        assertFalse(order.paid);
    }

    @Test
    public void myOrdersRowOpensItsStepScreen() throws Exception {
        Accounts.User user = signIn(PHONE);
        String[] fields = {"start_province", "贵州省", "start_city", "贵阳市", "start_towns", "南明区",
                "start_business_area", "花果园", "start_address", "花果园M区", "start_latitude", "26.5700",
                "start_longitude", "106.7000", "end_province", "贵州省", "end_city", "贵阳市", "end_towns", "观山湖区",
                "end_business_area", "金阳", "end_address", "金阳客车站", "end_latitude", "26.6400",
                "end_longitude", "106.6300", "earliest_time", "2030-01-01 08:00:00", "trip_type", "2",
                "people_num", "1", "mileage", "3"};
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        backend.part(Trips.class).addUserTrip(user, form);
        HomeActivity home = openMine();
        click(home, R.id.my_fragment_order);
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        MeOrderActivity orders = Robolectric.buildActivity(MeOrderActivity.class, started[0]).setup().visible().get();
        RecyclerView list = orders.findViewById(R.id.order_fragment_rv);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> (started[0] = shadowOf(orders).getNextStartedActivity()) != null);
        assertEquals(Client_3WaitServise.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void editNameShowsTheNewName() {
        signIn(PHONE);
        HomeActivity home = openMine();
        click(home, R.id.sb_person_data_name);
        Dialog dialog = dialogWith(R.id.et_profile_content);
        ((TextView) dialog.findViewById(R.id.et_profile_content)).setText("李四");
        dialog.findViewById(R.id.tv_profile_confirm).performClick();
        assertEquals("李四", ((TextView) home.findViewById(R.id.sb_person_data_name)).getText().toString());
    }

    @Test
    public void versionCheckOffersANewerVersion() {
        signIn(PHONE);
        backend.part(Accounts.class).latestVersionCode = 2;
        HomeActivity home = openMine();
        click(home, R.id.person_set);
        SettingActivity setting = next(home, SettingActivity.class);
        click(setting, R.id.sb_setting_update);
        assertNotNull(dialogWith(R.id.tv_update_update));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        signIn(PHONE);
        HomeActivity home = openMine();
        click(home, R.id.person_set);
        SettingActivity setting = next(home, SettingActivity.class);
        click(setting, R.id.tv_setting_exit);
        dialogWith(R.id.tv_message_confirm).findViewById(R.id.tv_message_confirm).performClick();
        next(setting, LoginActivity.class);
        assertFalse(LoginSession.isLoggedIn());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void cancellationNeedsTheRightCode() {
        signIn(PHONE);
        Accounts accounts = backend.part(Accounts.class);
        HomeActivity home = openMine();
        click(home, R.id.person_set);
        SettingActivity setting = next(home, SettingActivity.class);
        click(setting, R.id.sb_setting_cancel);
        Dialog dialog = dialogWith(R.id.et_text_pair_left);
        ((TextView) dialog.findViewById(R.id.et_text_pair_left)).setText(PHONE);
        ((TextView) dialog.findViewById(R.id.et_text_pair_right)).setText("000000".equals(accounts.lastCode(PHONE)) ? "111111" : "000000");
        dialog.findViewById(R.id.tv_text_pair_confirm).performClick();
        waitForToast("验证码错误");
        assertNotNull(accounts.byPhone(PHONE));
        click(setting, R.id.sb_setting_cancel);
        Dialog again = dialogWith(R.id.et_text_pair_left);
        ((TextView) again.findViewById(R.id.et_text_pair_left)).setText(PHONE);
        ((TextView) again.findViewById(R.id.et_text_pair_right)).setText(accounts.lastCode(PHONE));
        again.findViewById(R.id.tv_text_pair_confirm).performClick();
        next(setting, LoginActivity.class);
        assertNull(accounts.byPhone(PHONE));
    }
}
