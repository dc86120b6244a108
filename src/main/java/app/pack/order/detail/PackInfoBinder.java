/*
 * Writes one UserXCBean's goods, price, time window, both parties with their addresses, the
 * explanation and the take code into the pack info block under a PackInfoView's root view.
 */
package app.pack.order.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;

import app.dateutil.DateUtil;

public final class PackInfoBinder {

    public final static void bindPackInfo(PackInfoView view, UserXCBean bean) {
        // A null root leaves the block untouched and skips all binding.
        if (null == view.getRootView()) {
            return;
        }
        // Any exception, such as a missing view id or a null bean, is caught and printed. The
        // block may then be left partly filled.
        try {

            TextView itemView_goodsInfo = view.getRootView().findViewById(R.id.pacK_info_view_1_tv_goods_type_and_goods_weight);
            SettingBar yujiFeiyong = view.getRootView().findViewById(R.id.pacK_info_view_2_sb_pay_price);
            SettingBar yujiLuChengTime = view.getRootView().findViewById(R.id.pacK_info_view_3_sb_earliest_time_and_latest_time);
            SettingBar yujiChuangQueYouWuDao = view.getRootView().findViewById(R.id.pacK_info_view_4_sb_yujitime);
            TextView sendUser = view.getRootView().findViewById(R.id.pacK_info_view_5_tv_sendUser);


            itemView_goodsInfo.setText(bean.getGoodsType() + " " + bean.getGoodsWeightText());
            // The price gets a 元 suffix: a price of 30 shows as "30元".
            yujiFeiyong.d(bean.getPayPrice() + "元");
            // Both ends of the window go through DateUtil.relativeDayWithTime and are joined with
            // "~".
            yujiLuChengTime.d(DateUtil.relativeDayWithTime(bean.getEarliestTime()) + "~" + DateUtil.relativeDayWithTime(bean.getLatestTime()));
            // The address goes on the first line, then the name and phone separated by a space.
            sendUser.setText(bean.getFullStartAddress() + "\n" + bean.getSendUserName() + " " + bean.getSendUserPhone());

            TextView receiveUser = view.getRootView().findViewById(R.id.pacK_info_view_6_tv_receiveUser);
            SettingBar shuoming = view.getRootView().findViewById(R.id.pacK_info_view_7_sb_explain);
            SettingBar yuyueNo = view.getRootView().findViewById(R.id.pacK_info_view_8_sb_orderNo);
            receiveUser.setText(bean.getFullEndAddress() + "\n" + bean.getReceiveUserName() + " " + bean.getReceiveUserPhone());
            shuoming.d(bean.getExplain());
            // The row is hidden first and shown only for a non-empty take code, with null counted
            // as empty. A reused view therefore never keeps an earlier code visible.
            yuyueNo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getTakeCode())) {
                yuyueNo.setVisibility(View.VISIBLE);
                yuyueNo.d(bean.getTakeCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
