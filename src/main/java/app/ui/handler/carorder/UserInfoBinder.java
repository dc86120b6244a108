/*
 * Fills the sections of an order screen from a UserXCBean and attaches their click handlers. Calls
 * arrive through UserOrderView's default methods: bindOrderInfo goes back through the host's
 * bindOrder to refreshOrder. refreshOrder binds only the sections whose view is non-null, in the
 * order actions, trip, driver, more menu. Each section method finds its child views by id and
 * expects every id to be present in that section's view.
 */
package app.ui.handler.carorder;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.http.response.UserXCBean;

import app.dateutil.DateUtil;
import app.session.LoginSession;

public final class UserInfoBinder {
    /**
     * This goes through the host's bindOrder, so any override applies. It passes a null orderId,
     * which the cancel button bound on this path will carry.
     */
    public static void bindOrderInfo(UserOrderView userOrderView, UserXCBean userXCBean, UserInfoBean userInfoBean) {
        userOrderView.bindOrder(userXCBean, userInfoBean, null);
    }

    public static void refreshOrder(UserOrderView userOrderView, UserXCBean userXCBean, UserInfoBean userInfoBean, String orderId) {
        // A host lacking a section returns null for it and that section is skipped. For example, a
        // host with only trip and driver views binds just those two.
        if (userOrderView.getActionView() != null) {
            userOrderView.bindActions(userXCBean, orderId);
        }
        if (userOrderView.getTripView() != null) {
            userOrderView.bindTrip(userXCBean);
        }
        if (userOrderView.getDriverView() != null) {
            userOrderView.bindDriver(userXCBean, userInfoBean);
        }
        if (userOrderView.getMoreView() != null) {
            userOrderView.bindCloseInfo(userXCBean);
        }
    }

    public static void bindDriverInfo(UserOrderView userOrderView, UserXCBean userXCBean, UserInfoBean userInfoBean) {
        ImageView logoView = (ImageView) userOrderView.getDriverView().findViewById(R.id.user_1_iv_logo);
        TextView phoneView = (TextView) userOrderView.getDriverView().findViewById(R.id.user_2_tv_phone);
        TextView peopleNumView = (TextView) userOrderView.getDriverView().findViewById(R.id.user_3_tv_peoplNum);
        ImageView telView = (ImageView) userOrderView.getDriverView().findViewById(R.id.user_4_iv_tel);
        // The label shows LoginSession.getPlateTail of the passenger phone, while the tel icon's
        // handler reads the full getPassengerPhone value at click time.
        phoneView.setText(LoginSession.getPlateTail(userXCBean.getPassengerPhone()));
        telView.setOnClickListener(new PhoneCallClickListener(userOrderView, userXCBean));
        // A null info bean skips only the people text; the phone label and icon are still set.
        if (userInfoBean != null) {
            peopleNumView.setText(userInfoBean.getTripDesc());
        }
    }

    public static void bindTripInfo(UserOrderView userOrderView, UserXCBean userXCBean) {
        // Logs the whole bean under tag zc on every bind.
        Log.i("zc", userXCBean.toString());
        TextView timeView = (TextView) userOrderView.getTripView().findViewById(R.id.user_6_tv_earliestTime_and_orderType);
        TextView startView = (TextView) userOrderView.getTripView().findViewById(R.id.user_7_tv_startAddress);
        TextView endView = (TextView) userOrderView.getTripView().findViewById(R.id.user_8_tv_endAddress);
        TextView priceView = (TextView) userOrderView.getTripView().findViewById(R.id.user_9_tv_payPrice);
        // Order type 2 shows the relative time plus a fixed suffix. Any other type fills
        // time_and_ordertype with the time, people count and trip type text, in that order.
        if (userXCBean.getOrderType() == 2) {
            timeView.setText(DateUtil.relativeDayWithTime(userXCBean.getEarliestTime()) + " 取件");
        } else {
            timeView.setText(String.format(userOrderView.getActivityContext().getString(R.string.time_and_ordertype), DateUtil.relativeDayWithTime(userXCBean.getEarliestTime()), userXCBean.getPeopleNum(), userXCBean.getTripTypeText()));
        }
        startView.setText(userXCBean.getFullStartAddress());
        endView.setText(userXCBean.getFullEndAddress());
        // The price is shown as getPayPrice's string form followed by the unit character, with no
        // rounding here.
        priceView.setText(userXCBean.getPayPrice() + "元");
    }

    public static void bindMoreMenu(UserOrderView userOrderView, UserXCBean userXCBean) {
        // The views are cast to RTextView, so a layout using a plain TextView under these ids
        // throws ClassCastException.
        TextView safeView = (RTextView) userOrderView.getMoreView().findViewById(R.id.user_more_safe);
        TextView updatePhoneView = (RTextView) userOrderView.getMoreView().findViewById(R.id.user_more_updatePhone);
        TextView insuranceView = (RTextView) userOrderView.getMoreView().findViewById(R.id.user_more_insurance);
        TextView moreView = (RTextView) userOrderView.getMoreView().findViewById(R.id.user_more_button);
        safeView.setOnClickListener(new SafeClickListener(userOrderView));
        updatePhoneView.setOnClickListener(new PhoneResetClickListener(userOrderView));
        insuranceView.setOnClickListener(new InsuranceClickListener(userOrderView));
        moreView.setOnClickListener(new MoreClickListener(userOrderView));
    }

    public static void bindActionButtons(UserOrderView userOrderView, UserXCBean userXCBean, String orderId) {
        TextView safeView = (RTextView) userOrderView.getActionView().findViewById(R.id.user_10_tv_safe);
        TextView updatePhoneView = (RTextView) userOrderView.getActionView().findViewById(R.id.user_11_tv_updatePhone);
        TextView closeOrderView = (RTextView) userOrderView.getActionView().findViewById(R.id.user_12_tv_closeOrder);
        TextView closeOrderMoreView = (RTextView) userOrderView.getActionView().findViewById(R.id.user_13_tv_closeOrder_more);
        safeView.setOnClickListener(new OrderSafeClickListener(userOrderView));
        updatePhoneView.setOnClickListener(new OrderPhoneResetClickListener(userOrderView));
        // Only the cancel button receives orderId, which it uses for its confirmed request.
        closeOrderView.setOnClickListener(new CancelOrderClickListener(userOrderView, orderId));
        closeOrderMoreView.setOnClickListener(new OrderMoreClickListener(userOrderView));
    }
}
