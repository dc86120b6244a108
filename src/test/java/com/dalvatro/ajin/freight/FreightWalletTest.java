/*
 * Withdraws from a driver's freight wallet. The balance is put on the backend directly and shown
 * with two decimals, and a 120 withdrawal must leave 500 − 120 = 380.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.personal.wallet.ApplyAmountToBank;
import com.dalvatro.ajin.ui.activity.personal.wallet.WalletActivity;

import org.junit.Test;

import backend.Freight;

public class FreightWalletTest extends AppTest {

    @Test
    public void withdrawingLowersTheFreightWallet() {
        String driver = signIn("13900000002").id;
        // Writing the map entry directly gives the driver a balance without any earning orders.
        backend.part(Freight.class).wallets.put(driver, 500.0);
        WalletActivity wallet = launch(WalletActivity.class);
        waitUntil(() -> !text(wallet, R.id.wallet_1_tv_amount).isEmpty());
        assertEquals("￥500.00", text(wallet, R.id.wallet_1_tv_amount));
        wallet.onRightClick(null);
        ApplyAmountToBank apply = next(wallet, ApplyAmountToBank.class);
        type(apply, R.id.apply_amount_1_money, "120");
        type(apply, R.id.apply_amount_2_account, "6222000011112222");
        type(apply, R.id.apply_amount_3_payee, "张三");
        click(apply, R.id.add_order_submit);
        waitUntil(apply::isFinishing);
        // A delta of 0.001 compares the double balance without needing exact equality.
        assertEquals(380.0, backend.part(Freight.class).balance(driver), 0.001);
    }
}
