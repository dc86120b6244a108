package app.bean;

/**
 * One review in the review history (index/commentLog): its score, the review text (amount), when it
 * was given (balance) and its tag; all kept as the server's strings except the score.
 */
public class PingJiaItem {
    public int score;
    public String amount;
    public String balance;
    public String tag;

    public int getScore() {
        return score;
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
