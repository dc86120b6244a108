/*
 * Fills the driver screen's views from order and profile beans: each bind method looks up child
 * views by id inside one DriverView container and sets text, images and click listeners.
 * updateOrder and updateProfile are the null-checking dispatchers. They reach the bind methods
 * through the DriverView defaults, so a host that overrides a show method replaces that step. The
 * bind methods do not null-check their container, so calling them directly needs that container to
 * exist.
 */
package app.driver.spread.action;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;

import app.ImageLoader;
import app.bean.DriverInfo;
import app.dateutil.DateUtil;

public final class DriverViewBinder {
    /**
     * Shows the order's person in the profile container: avatar through ImageLoader, name made
     * visible, and car color and type in the phone slot. It also puts the order type and seat
     * count, joined by " · ", in the seat-count slot and sets a tel listener that reads the driver
     * phone.
     */
    public static void bindDriverInfo(DriverView view, DriverXCBean data) {
        TextView tvName = view.getProfileView().findViewById(R.id.user_0_tv_name);
        ImageView ivLogo = view.getProfileView().findViewById(R.id.user_1_iv_logo);
        TextView tvPhone = view.getProfileView().findViewById(R.id.user_2_tv_phone);
        TextView tvPeoplNum = view.getProfileView().findViewById(R.id.user_3_tv_peoplNum);
        ImageView ivTel = view.getProfileView().findViewById(R.id.user_4_iv_tel);
        ImageView ivMessage = view.getProfileView().findViewById(R.id.user_5_iv_message);

        ImageLoader.load(ivLogo, data.getAvatar());
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(data.getUsername());
        tvPhone.setText(data.getCarColor() + " " + data.getCarType());
        tvPeoplNum.setText(data.getOrderType() + " · " + data.getSeatNum());
        ivTel.setOnClickListener(new DriverBeanClickListener(view, data));
    }

    /**
     * Fills the order card: the earliest departure as relative day and time plus seat count and 人
     * (two seats gives "… · 2人"), the full start and end addresses, and the similarity line.
     */
    public static void bindOrderDetails(DriverView view, DriverXCBean data) {
        Log.i("zc", data.toString());
        TextView tvEarliest = view.getOrderView().findViewById(R.id.user_6_tv_earliestTime_and_orderType);
        TextView tvStart = view.getOrderView().findViewById(R.id.user_7_tv_startAddress);
        TextView tvEnd = view.getOrderView().findViewById(R.id.user_8_tv_endAddress);
        TextView tvPrice = view.getOrderView().findViewById(R.id.user_9_tv_payPrice);

        tvEarliest.setText(DateUtil.relativeDayWithTime(data.getEarliestTime()) + " · " + data.getSeatNum() + "人");
        tvStart.setText(data.getFullStartAddress());
        tvEnd.setText(data.getFullEndAddress());
        // The price line is built with SpanUtils: the route similarity, then the label 顺路度.
        SpanUtils.a(tvPrice)
                .b(data.getSimilar())
                .g(androidx.core.content.ContextCompat.getColor(tvPrice.getContext(), R.color.common_confirm_text_color))
                .a("顺路度")
                .b();
    }

    /**
     * The later assignments replace the earlier ones, so the view ends showing the name, the
     * license plate, car color and type, and a tel icon wired to PassengerPhoneClickListener.
     */
    public static void bindProfile(DriverView view, DriverInfo data) {
        TextView tvName = view.getProfileView().findViewById(R.id.user_0_tv_name);
        ImageView ivLogo = view.getProfileView().findViewById(R.id.user_1_iv_logo);
        TextView tvPhone = view.getProfileView().findViewById(R.id.user_2_tv_phone);
        TextView tvPeoplNum = view.getProfileView().findViewById(R.id.user_3_tv_peoplNum);
        ImageView ivTel = view.getProfileView().findViewById(R.id.user_4_iv_tel);
        tvPhone.setText(data.getUsername());
        tvPeoplNum.setText(data.getOrderLabel());
        ivTel.setOnClickListener(new OrderPhoneClickListener(view, data));

        tvName.setText(data.getUsername());
        tvName.setVisibility(View.VISIBLE);
        tvPhone.setText(data.getLicensePlate());
        tvPeoplNum.setText(data.getCarColor() + " " + data.getCarType());
        ivTel.setOnClickListener(new PassengerPhoneClickListener(view, data));
    }

    /**
     * Hides the safety row and its divider, the update-phone row and the bottom button. It then
     * writes each MenuItem into the one insurance row: title, the item's drawable and the values
     * 24, 24 through the RTextView helper, and the listener. Each item overwrites the previous
     * one, so with two items only the second remains; an empty array leaves the row as the layout
     * has it.
     */
    public static void bindMoreMenu(DriverView view) {
        RTextView rTextView = view.getMoreView2().findViewById(R.id.user_more_safe);
        View user_more_safe_line = view.getMoreView2().findViewById(R.id.user_more_safe_line);
        rTextView.setVisibility(View.GONE);
        user_more_safe_line.setVisibility(View.GONE);
        RTextView user_more_updatePhone = view.getMoreView2().findViewById(R.id.user_more_updatePhone);
        View user_more_updatePhone_lien = view.getMoreView2().findViewById(R.id.user_more_updatePhone_lien);
        user_more_updatePhone.setVisibility(View.GONE);

        RTextView rTextView2 = view.getMoreView2().findViewById(R.id.user_more_insurance);
        View user_more_insurance_line = view.getMoreView2().findViewById(R.id.user_more_insurance_line);

        TextView button = view.getMoreView2().findViewById(R.id.user_more_button);
        button.setVisibility(View.GONE);
        for (DriverView.MenuItem curItem : view.getMoreItems()) {
            rTextView2.setText(curItem.getTitle());
            d.p.a.a.i.d_2 helper = rTextView2.a();
            helper.d(24, 24);
            helper.q(androidx.core.content.ContextCompat.getDrawable(button.getContext(), curItem.getIconRes()));
            rTextView2.setOnClickListener(curItem.getListener());
        }
    }

    /**
     * The profile container gets the order bean through showOrderDetails and the order card
     * through showOrder, then the More menu is rebuilt; a null container skips just its own step.
     */
    public static void updateOrder(DriverView view, DriverXCBean order) {
        if (view.getProfileView() != null) {
            view.showOrderDetails(order);
        }
        if (view.getOrderView() != null) {
            view.showOrder(order);
        }
        if (view.getMoreView2() != null) {
            view.refreshMore();
        }
    }

    /**
     * Same null-guarded dispatch for a DriverInfo; the order card is left as it is.
     */
    public static void updateProfile(DriverView view, DriverInfo driver) {
        if (view.getProfileView() != null) {
            view.showProfile(driver);
        }
        if (view.getMoreView2() != null) {
            view.refreshMore();
        }
    }
}
