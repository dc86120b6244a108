/*
 * Host side of the agreement flow; it also extends BrowserPages, whose openFirstPage and
 * openSecondPage the two agreement spans call.
 */
package app.map;

import android.app.Activity;

public interface ProtocolHost extends BrowserPages {

    //是否显示了协议
    boolean isProtocolShown();

    //显示协议
    void showProtocolPage(Activity activity);

    //保存协议状态
    void saveProtocolState(Activity activity, boolean val);

    String getProtocolKey();

    //拒绝协议
    void onRejected();

    //同意协议后的接口
    void onAccepted();

    //同意协议后的初始化
    void initAfterProtocol();

}
