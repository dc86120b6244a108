package com.dalvatro.ajin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.me.activity.MyCouponActivity;
import com.dalvatro.ajin.ui.activity.me.activity.OrderxinyongActivity;
import com.dalvatro.ajin.ui.activity.me.activity.TuiGuangActivity;
import com.dalvatro.ajin.ui.activity.me.activity.User_agentApplyActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WallenApplyActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.bean.Coupon;
import app.bean.UserInfo;
import app.bean.WalletRecordInfo;
import app.map.base.PagedAdapter;
import backend.Accounts;
import backend.Coupons;
import backend.Mine;
import backend.Wallet;

/**
 * The Mine tab's wallet, coupon, promotion, credit and agent screens of a signed-in user, each
 * opened as the Mine tab opens it.
 */
public class MineScreensTest extends AppTest {

    private static final String PHONE = "13800000001";

    private <T extends Activity> T open(Class<T> type, int extraType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", extraType);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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

    @SuppressWarnings("unchecked")
    private static <T> PagedAdapter<T> rows(Activity activity, int id) {
        return (PagedAdapter<T>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void withdrawLowersTheBalanceAndRefusesMoreThanIt() {
        Accounts.User user = signIn(PHONE);
        backend.part(Wallet.class).change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        WalletActivity wallet = launch(WalletActivity.class);
        TextView amount = wallet.findViewById(R.id.wallet_1_tv_amount);
        waitUntil(() -> "￥100.00".contentEquals(amount.getText()));
        click(wallet, R.id.number_submit);
        WallenApplyActivity apply = next(wallet, WallenApplyActivity.class);
        type(apply, R.id.apply_amount_2_alipay_name, "张三");
        type(apply, R.id.apply_amount_3_alipay_no, "zhangsan@example.com");
        type(apply, R.id.apply_amount_1_money, "100.01");
        click(apply, R.id.number_submit);
        waitForToast("提现金额超过可提现余额");
        assertEquals(100, user.turnover, 0.001);
        type(apply, R.id.apply_amount_1_money, "30");
        click(apply, R.id.number_submit);
        waitUntil(apply::isFinishing);
        assertEquals(70, user.turnover, 0.001);
    }

    @Test
    public void walletRecordsListTheBalanceChanges() {
        Accounts.User user = signIn(PHONE);
        Wallet wallet = backend.part(Wallet.class);
        wallet.change(user, Wallet.TURNOVER, 100, "订单收入", "收入");
        wallet.change(user, Wallet.TURNOVER, -20, "提现到支付宝 张三", "提现");
        WalletActivity walletScreen = launch(WalletActivity.class);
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
        MyCouponActivity coupons = launch(MyCouponActivity.class);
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
        TuiGuangActivity team = open(TuiGuangActivity.class, 2);
        PagedAdapter<UserInfo> list = rows(team, R.id.rv_tuiguang_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("13600000006", list.getItem(0).getPhone());
    }

    @Test
    public void creditLogShowsScoreAndChanges() {
        Accounts.User user = signIn(PHONE);
        backend.part(Wallet.class).change(user, Wallet.CREDIT, -5, "取消订单", "扣分");
        OrderxinyongActivity credit = open(OrderxinyongActivity.class, 3);
        PagedAdapter<WalletRecordInfo> list = rows(credit, R.id.rv_pingjia_list);
        waitUntil(() -> list.getSize() == 1);
        assertEquals("-5", list.getItem(0).getAmount());
        TextView score = credit.findViewById(R.id.xinyongfen_1_tv);
        waitUntil(() -> "95".contentEquals(score.getText()));
    }

    @Test
    public void agentApplicationShowsThePriceAndStaysUnpaid() {
        signIn(PHONE);
        User_agentApplyActivity apply = launch(User_agentApplyActivity.class);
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
}
