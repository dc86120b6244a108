package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** The balance of the freight wallet. */
public class WalletAmountApi implements c_2 {


    public WalletAmountApi() {
    }

    @Override
    public String c() {
        return "freight/walletAmount";
    }
}
