package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** Withdraws from the freight wallet to a bank account. */
public class ApplyWithdrawApi implements c_2 {

    public String money;
    public String payee;
    public String account;

    /** Takes the inputs' texts as they are now. */
    public ApplyWithdrawApi(CharSequence money, CharSequence payee, CharSequence account) {
        this.money = String.valueOf(money);
        this.payee = String.valueOf(payee);
        this.account = String.valueOf(account);
    }

    @Override
    public String c() {
        return "freight/applyWithdraw";
    }
}
