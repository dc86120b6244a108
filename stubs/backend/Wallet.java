package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wallet part of the replacement backend: the balances kept on {@link Accounts.User} (turnover,
 * points, credit, commission), a log of every change to them, and withdrawals to an Alipay account.
 * Other parts move money through {@link #change}, which updates the balance and logs the change
 * (e.g. the trips part raises a driver's turnover when a trip completes).
 */
public final class Wallet {

    /** The accounts, numbered as the app's index/accountLog asks for them. */
    public static final int TURNOVER = 1;
    public static final int INTEGRAL = 2;
    public static final int CREDIT = 3;
    public static final int COMMISSION = 4;

    private static final int PAGE_SIZE = 10;

    /** One change of one user's account. */
    public static final class Entry {
        public final String userId;
        public final int account;
        public final String title;
        public final double amount;
        public final double balance;
        public final String tag;

        Entry(String userId, int account, String title, double amount, double balance, String tag) {
            this.userId = userId;
            this.account = account;
            this.title = title;
            this.amount = amount;
            this.balance = balance;
            this.tag = tag;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public Wallet(Backend backend) {
        backend.route("driver/withdrawal", call -> {
            Accounts.User user = call.user();
            double money;
            try {
                money = new BigDecimal(call.require("money")).doubleValue();
            } catch (NumberFormatException e) {
                throw new Backend.Refused("提现金额格式错误");
            }
            if (money <= 0) {
                throw new Backend.Refused("提现金额须大于0");
            }
            String name = call.require("alipay_name");
            String account = call.require("alipay_no");
            int kind = "2".equals(call.param("type")) ? COMMISSION : TURNOVER;
            synchronized (this) {
                if (money > balance(user, kind) + 0.001) {
                    throw new Backend.Refused("提现金额超过可提现余额");
                }
                change(user, kind, -money, "提现到支付宝 " + name + " " + account, "提现");
            }
            return "提现申请已提交";
        });
        backend.route("index/turnoverLog", call -> page(call.user(), TURNOVER, call.intParam("page", 1)));
        backend.route("index/accountLog", call -> page(call.user(), call.intParam("account", TURNOVER), call.intParam("page", 1)));
    }

    /**
     * Changes one of the user's accounts by the amount (negative lowers it) and logs the change with
     * its title and tag; money is kept to the cent, points and credit whole.
     */
    public synchronized void change(Accounts.User user, int account, double amount, String title, String tag) {
        if (account == TURNOVER) {
            user.turnover = cents(user.turnover + amount);
        } else if (account == COMMISSION) {
            user.commission = cents(user.commission + amount);
        } else if (account == INTEGRAL) {
            user.integral += Math.round(amount);
        } else if (account == CREDIT) {
            user.credit += (int) Math.round(amount);
        } else {
            throw new IllegalArgumentException("account " + account);
        }
        entries.add(new Entry(user.id, account, title, amount, balance(user, account), tag));
    }

    /** The user's log of one account, newest first. */
    public synchronized List<Entry> log(Accounts.User user, int account) {
        List<Entry> log = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.userId.equals(user.id) && entry.account == account) {
                log.add(entry);
            }
        }
        return log;
    }

    private static double balance(Accounts.User user, int account) {
        switch (account) {
            case TURNOVER:
                return user.turnover;
            case COMMISSION:
                return user.commission;
            case INTEGRAL:
                return user.integral;
            default:
                return user.credit;
        }
    }

    /** One page of the log as the app's WalletRecordInfo reads it. */
    private List<Map<String, Object>> page(Accounts.User user, int account, int page) {
        List<Entry> log = log(user, account);
        List<Map<String, Object>> list = new ArrayList<>();
        boolean money = account == TURNOVER || account == COMMISSION;
        for (int i = Math.max(page - 1, 0) * PAGE_SIZE; i < Math.min(log.size(), page * PAGE_SIZE); i++) {
            Entry entry = log.get(i);
            String amount = money ? String.format("%+.2f", entry.amount) : String.format("%+d", Math.round(entry.amount));
            String balance = money ? String.format("%.2f", entry.balance) : String.valueOf(Math.round(entry.balance));
            list.add(Backend.map("title", entry.title, "amount", amount, "balance", "余额 " + balance, "tag", entry.tag));
        }
        return list;
    }

    private static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
