/*
 * Shows the user-agreement and privacy dialog and keeps its accepted flag in SettingsStore under
 * the host's key. If host.isProtocolShown is already true, the dialog is skipped and onAccepted,
 * then initAfterProtocol, run at once: the same calls in the same order as after the agree tap in
 * ProtocolAgreeListener.
 */
package app.map;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.dalvatro.ajin.R;

import common.base.ui.DialogAction;
import common.base.ui.action.DialogAnimations;
import common.core.util.helper.SettingsStore;

/**
 * 隐私协议弹窗
 */
public final class PrivacyDialogHelper {

    //是否显示了协议
    public static boolean isProtocolAccepted(ProtocolHost host) {
        // Reads false when nothing is stored yet, so a first run counts as not accepted.
        return SettingsStore.getInstance().getBoolean(host.getProtocolKey(), false);
    }

    //保存协议状态
    public static void setProtocolAccepted(ProtocolHost host, Activity activity, boolean val) {
        SettingsStore.getInstance().putBoolean(host.getProtocolKey(), val);
    }

    //协议状态的key
    public static String getProtocolStatusKey(ProtocolHost host) {
        // Reading and writing use host.getProtocolKey, so this value matters only where the host
        // returns it.
        return "protocolStatus";
    }

    //显示协议弹窗
    public static void showProtocolDialog(ProtocolHost host, Activity activity) {
        if (host.isProtocolShown()) {
            host.onAccepted();
            host.initAfterProtocol();
            return;
        }
        // Closing calls only host.onRejected and stores nothing.
        DialogAction.Builder dialog = new DialogAction.Builder<>(activity)
                .setContentView(R.layout.splash_protocol_dialog)
                .setAnimStyle(DialogAnimations.ANIM_STYLE)
                .setOnClickListener(R.id.splash_protocol_2_tv_colse, (dialog1, which) -> host.onRejected())
                .setOnClickListener(R.id.splash_protocol_3_tv_start, new ProtocolAgreeListener(host, activity))
                .setCancelable(false);
        // Each clickable span object follows its bracketed title in the chain: UserAgreementSpan
        // after 《用户协议》 (user agreement), PrivacyPolicySpan after 《隐私协议》 (privacy policy).
        SpanUtils.a((TextView) dialog.findViewById(R.id.splash_protocol_1_content))
                .a("欢迎你使用")
                .a(activity.getString(R.string.app_name))
                .b("！")
                .a("在您使用")
                .a(activity.getString(R.string.app_name))
                .a("服务前，请认真阅读")
                .a("《用户协议》")
                .a(new UserAgreementSpan(host, activity))
                .a("和")
                .a("《隐私协议》")
                .a(new PrivacyPolicySpan(host, activity))
                .b("全部内容,以及了解用户权力义务和个人信息处理规则。")
                .b("点击“同意”表示您已阅读并认可所有条款！")
                .b();
        dialog.show();
    }
}
