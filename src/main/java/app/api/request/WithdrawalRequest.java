/*
 * Bundles an amount, account name, account number and type, all strings taken by the constructor
 * in that order with no checking, plus the session user id read at construction; c() returns
 * "driver/withdrawal".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class WithdrawalRequest implements c_2 {
    public String user_id = LoginSession.getId();
    public String money;//金额
    public String alipay_name;//姓名
    public String alipay_no;//号码
    public String type;

    public WithdrawalRequest(String money, String alipay_name, String alipay_no, String type) {
        this.money = money;
        this.alipay_name = alipay_name;
        this.alipay_no = alipay_no;
        this.type = type;
    }

    @Override
    public String c() {
        return "driver/withdrawal";
    }
}
