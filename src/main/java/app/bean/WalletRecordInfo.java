package app.bean;

/**
 * One line of a balance log (index/turnoverLog, index/accountLog): what happened, the change, the
 * balance after it and a short tag; all kept as the server's strings.
 */
public class WalletRecordInfo {
    public String title;
    public String amount;
    public String balance;
    public String tag;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getTag() {
        return tag;
    }
}
