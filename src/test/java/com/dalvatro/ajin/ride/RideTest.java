package com.dalvatro.ajin.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.AddressQueryActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.main.Client_2Confirm;
import com.dalvatro.ajin.ui.activity.main.Client_3WaitServise;
import com.dalvatro.ajin.ui.activity.main.Client_3_1Activity;
import com.dalvatro.ajin.ui.activity.main.Client_4YaoqingActivity;
import com.dalvatro.ajin.ui.activity.main.Client_5Activity;
import com.dalvatro.ajin.ui.activity.main.Client_6Activity;
import com.dalvatro.ajin.ui.activity.main.Client_7FinishOrderActivity;
import com.dalvatro.ajin.ui.activity.main.Client_CloseActivity;
import com.dalvatro.ajin.ui.activity.main.Taxi_1Activity;
import com.dalvatro.ajin.ui.activity.main.popup.PinJiaPopup;

import app.ui.adapter.EndAddressAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.Accounts;
import backend.Backend;
import backend.HomeContent;
import backend.Payments;
import backend.Trips;

/** The passenger's ride jobs, from the passenger tab of the home screen. */
public class RideTest extends AppTest {

    @After
    public void payUnpaid() {
        d.g.b.a.f_2.setPaid(false);
    }

    @Test
    public void bookTripFromPickedStartAndEnd() throws Exception {
        Accounts.User me = signIn("13800000001");
        HomeActivity home = launch(HomeActivity.class);
        TextView start = home.findViewById(R.id.main_fragment_1_startAddress);
        waitUntil(() -> start.getText().length() > 0);
        click(home, R.id.main_fragment_1_startAddress_diy);
        pick(home, AddressQueryActivity.class, query -> {
            assertEquals("杭州市", ((TextView) query.findViewById(R.id.main_end_address_1_tv_city)).getText().toString());
            pickPlace(query, "西湖文化广场");
        });
        waitUntil(() -> "西湖文化广场".contentEquals(start.getText()));
        click(home, R.id.mian_fragment_2_endAddress);
        pick(home, AddressQueryActivity.class, query -> pickPlace(query, "杭州东站"));
        Client_3WaitServise waiting = confirm(screen(home, Client_2Confirm.class));

        Trips.UserTrip trip = backend.part(Trips.class).userTrip(waiting.getUtId());
        assertEquals(me, trip.user);
        assertEquals(null, trip.order);
        assertEquals("西湖文化广场", trip.field("start_address"));
        assertEquals("杭州东站", trip.field("end_business_area"));
        assertEquals("1", trip.field("passenger_type"));
    }

    @Test
    public void homeShowsNoticeAndRecommendations() {
        signIn("13800000009");
        backend.part(HomeContent.class).notice("今晚有雨，请提前出行");
        HomeActivity home = launch(HomeActivity.class);
        TextView marquee = home.findViewById(R.id.marqueeView);
        waitUntil(() -> "今晚有雨，请提前出行".contentEquals(marquee.getText()));
        RecyclerView recommendations = home.findViewById(R.id.mian_fragment_5_rl_guanggao);
        RecyclerView.ViewHolder[] first = new RecyclerView.ViewHolder[1];
        waitUntil(() -> (first[0] = recommendations.findViewHolderForAdapterPosition(0)) != null);
        assertEquals(2, recommendations.getAdapter().getItemCount());
        first[0].itemView.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(backend.url() + "pages/extension-agent", page.getStringExtra("url"));
    }

    @Test
    public void cancelWaitingTrip() throws Exception {
        signIn("13800000001");
        Client_3WaitServise waiting = book();
        ViewGroup titleBar = waiting.findViewById(R.id.client_servise_titleBar);
        assertEquals("请稍等", ((TextView) titleBar.getChildAt(1)).getText().toString());
        assertEquals("更多", ((TextView) titleBar.getChildAt(2)).getText().toString());
        titleBar.getChildAt(2).performClick();
        dialogClick(R.id.close_order);
        screen(waiting, HomeActivity.class);
        assertRefused("行程已取消", () -> backend.part(Trips.class).take(
                backend.part(Trips.class).userTrip(waiting.getUtId()), driver(), null, "7", null));
    }

    @Test
    public void thanksFeeAndInviteWhileWaiting() throws Exception {
        signIn("13800000001");
        Accounts.User driver = driver();
        String dtId = post(driver, "driver/addTrip", "start_province", "浙江省", "start_city", "杭州市", "start_address", "武林广场",
                "start_latitude", "30.2720", "start_longitude", "120.1640", "end_province", "浙江省", "end_city", "杭州市",
                "end_address", "杭州东站", "end_latitude", "30.2907", "end_longitude", "120.2126",
                "earliest_time", "2030-01-01 08:00:00", "seat_num", "3", "cart_id", "7").getAsString();
        Client_3WaitServise waiting = book();
        Trips.UserTrip trip = backend.part(Trips.class).userTrip(waiting.getUtId());
        double price = trip.price();

        click(waiting, R.id.cws_4_tv_thanksFee_botton);
        dialogClick(R.id.number_1_diy);
        dialogClick(R.id.number_submit);
        TextView fee = waiting.findViewById(R.id.cws_4_tv_thanksFee_botton);
        waitUntil(() -> fee.getText().toString().startsWith("已加"));
        assertEquals(price + 5, trip.price(), 0.001);

        RecyclerView drivers = waiting.findViewById(R.id.client_wait_servie_1_rv);
        waitUntil(() -> drivers.getAdapter().getItemCount() == 1);
        assertTrue(drivers.isShown());
        clickRow(drivers, 0);
        Client_4YaoqingActivity invite = screen(waiting, Client_4YaoqingActivity.class);
        click(invite, R.id.number_submit);
        waitUntil(() -> trip.invited.contains(dtId));
    }

    @Test
    public void payBoardAfterDriverAccepts() throws Exception {
        signIn("13800000001");
        Client_3WaitServise waiting = book();
        Trips trips = backend.part(Trips.class);
        Trips.Order order = trips.take(trips.userTrip(waiting.getUtId()), driver(), null, "7", null);

        Client_3_1Activity accepted = screen(waiting, Client_3_1Activity.class);
        TextView price = accepted.findViewById(R.id.client_14_tv_pice);
        waitUntil(() -> price.getText().length() > 0);
        payWithAlipay(accepted);
        waitForToast("支付状态：支付已取消");
        assertEquals(0, order.trip.payState);

        d.g.b.a.f_2.setPaid(true);
        backend.part(Payments.class).markPaid(order.trip.id);
        payWithAlipay(accepted);
        Client_5Activity toPickup = screen(accepted, Client_5Activity.class);
        order.driverState = 2;
        click(toPickup, R.id.number_submit);
        dialogClick(R.id.yes);
        screen(toPickup, Client_6Activity.class);
        assertEquals(2, order.userState);
    }

    @Test
    public void driverCancelShowsWhoCancelled() throws Exception {
        signIn("13800000001");
        Client_3WaitServise waiting = book();
        Trips trips = backend.part(Trips.class);
        Trips.Order order = trips.take(trips.userTrip(waiting.getUtId()), driver(), null, "7", null);
        Client_3_1Activity accepted = screen(waiting, Client_3_1Activity.class);
        post(order.driver, "driver/cancelTrip", "trip_order_id", order.id);
        Client_CloseActivity closed = screen(accepted, Client_CloseActivity.class);
        TextView rule = closed.findViewById(R.id.car_order_close_3_tv_guize);
        waitUntil(() -> "车主主动取消".contentEquals(rule.getText()));
    }

    @Test
    public void arriveAndRateFromHomeTrips() throws Exception {
        Accounts.User me = signIn("13800000001");
        Trips trips = backend.part(Trips.class);
        Trips.UserTrip trip = trips.addUserTrip(me, form());
        Trips.Order order = trips.take(trip, driver(), null, "7", null);
        backend.part(Payments.class).markPaid(trip.id);
        order.userState = 2;
        order.driverState = 3;

        HomeActivity home = launch(HomeActivity.class);
        TextView line = home.findViewById(R.id.mian_fragment_4_xc_title);
        waitUntil(() -> "你有1个行程进行中".contentEquals(line.getText()));
        click(home, R.id.mian_fragment_4_xc_diy);
        RecyclerView list = latestDialog().findViewById(R.id.xing_cheng_recyclerView);
        clickRow(list, 0);
        Client_6Activity aboard = screen(home, Client_6Activity.class);
        click(aboard, R.id.number_submit);
        dialogClick(R.id.yes);
        Client_7FinishOrderActivity finished = screen(aboard, Client_7FinishOrderActivity.class);
        assertEquals(3, order.userState);

        waitUntil(() -> finished.pinJiaPopup != null);
        click(finished, R.id.client7_1_pin_jiaDiy);
        ((RatingBar) latestDialog().findViewById(R.id.ping_jia_0_rbar)).setRating(4);
        RecyclerView tags = latestDialog().findViewById(R.id.ping_jia_rv);
        waitUntil(() -> tags.getAdapter().getItemCount() > 0);
        assertEquals("车内整洁", ((PinJiaPopup.PinJiaTagAdapter) tags.getAdapter()).getItem(0).getName());
        clickRow(tags, 0);
        dialogClick(R.id.number_submit);
        waitForToast("评价成功");
        RatingBar shown = finished.findViewById(R.id.client7_1_rabar);
        waitUntil(() -> shown.getRating() == 4);
        assertTrue(shown.isIndicator());
    }

    @Test
    public void bookForAnotherPerson() throws Exception {
        signIn("13800000001");
        HomeActivity home = launch(HomeActivity.class);
        TextView start = home.findViewById(R.id.main_fragment_1_startAddress);
        waitUntil(() -> start.getText().length() > 0);
        click(home, R.id.mian_fragment_2_toTaxi);
        Taxi_1Activity taxi = screen(home, Taxi_1Activity.class);
        TextView taxiStart = taxi.findViewById(R.id.taxi_2_tv_startAddress);
        waitUntil(() -> taxiStart.getText().length() > 0);

        // The rules of the form: each empty field is refused with its hint, in order.
        click(taxi, R.id.number_submit);
        waitForToast("请输入乘车人手机号");
        type(taxi, R.id.taxi_1_et_phone, "13900000009");
        click(taxi, R.id.number_submit);
        waitForToast("请选择目的地");

        click(taxi, R.id.taxi_2_tv_startAddressDiy);
        pick(taxi, AddressQueryActivity.class, query -> pickPlace(query, "西湖文化广场"));
        assertEquals("西湖文化广场", taxiStart.getText().toString());
        click(taxi, R.id.taxi_3_tv_endAddressDiy);
        pick(taxi, AddressQueryActivity.class, query -> pickPlace(query, "杭州东站"));
        click(taxi, R.id.number_submit);
        Client_3WaitServise waiting = confirm(screen(taxi, Client_2Confirm.class));
        Trips.UserTrip trip = backend.part(Trips.class).userTrip(waiting.getUtId());
        assertEquals("13900000009", trip.field("passenger_phone"));
        assertEquals("2", trip.field("passenger_type"));
        assertEquals("西湖文化广场", trip.field("start_address"));
    }

    @Test
    public void confirmRefusesMissingChoices() {
        signIn("13800000001");
        HomeActivity home = launch(HomeActivity.class);
        TextView start = home.findViewById(R.id.main_fragment_1_startAddress);
        waitUntil(() -> start.getText().length() > 0);
        click(home, R.id.mian_fragment_2_endAddress);
        pick(home, AddressQueryActivity.class, query -> pickPlace(query, "杭州东站"));
        Client_2Confirm confirm = screen(home, Client_2Confirm.class);
        dialogClick(R.id.number_close);
        click(confirm, R.id.count_address_submit);
        waitForToast("请选择舒适类型");
        RecyclerView types = confirm.findViewById(R.id.count_address_1_wrv_pice);
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        clickRow(types, 0);
        click(confirm, R.id.count_address_submit);
        waitForToast("请选择上车时间");
        assertFalse(opened(confirm, Client_3WaitServise.class));
    }

    /** From the passenger tab: picks 杭州东站 as the end and books the first car type; answers the waiting screen. */
    private Client_3WaitServise book() {
        HomeActivity home = launch(HomeActivity.class);
        TextView start = home.findViewById(R.id.main_fragment_1_startAddress);
        waitUntil(() -> start.getText().length() > 0);
        click(home, R.id.mian_fragment_2_endAddress);
        pick(home, AddressQueryActivity.class, query -> pickPlace(query, "杭州东站"));
        return confirm(screen(home, Client_2Confirm.class));
    }

    /** On the confirm screen: the time (as offered), one person, the first car type, submit. */
    private Client_3WaitServise confirm(Client_2Confirm confirm) {
        dialogClick(R.id.number_submit);
        dialogClick(R.id.number_1_diy);
        dialogClick(R.id.number_submit);
        RecyclerView types = confirm.findViewById(R.id.count_address_1_wrv_pice);
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        clickRow(types, 0);
        click(confirm, R.id.count_address_submit);
        Client_3WaitServise waiting = screen(confirm, Client_3WaitServise.class);
        TextView end = waiting.findViewById(R.id.cws_2_tv_endAddress);
        waitUntil(() -> end.getText().length() > 0);
        return waiting;
    }

    private void pickPlace(AddressQueryActivity query, String name) {
        type(query, R.id.main_end_address_2_cet_input, name);
        RecyclerView list = query.findViewById(R.id.main_end_address_4_wrl);
        EndAddressAdapter places = (EndAddressAdapter) list.getAdapter();
        // Before the search answers, the list shows the places picked earlier.
        waitUntil(() -> places.getItemCount() > 0 && name.equals(places.getItem(0).getTitle()));
        clickRow(list, 0);
    }

    private void payWithAlipay(Client_3_1Activity accepted) {
        click(accepted, R.id.number_submit);
        dialogClick(R.id.pay_method_alipay);
        dialogClick(R.id.pay_method_submit);
    }

    private Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        String[] fields = {"start_province", "浙江省", "start_city", "杭州市", "start_address", "武林广场",
                "start_business_area", "武林", "start_latitude", "30.2720", "start_longitude", "120.1640",
                "end_province", "浙江省", "end_city", "杭州市", "end_address", "杭州东站", "end_business_area", "杭州东站",
                "end_latitude", "30.2907", "end_longitude", "120.2126", "earliest_time", "2030-01-01 08:00:00",
                "trip_type", "0", "people_num", "1", "mileage", "6"};
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        return form;
    }

    private Accounts.User driver() {
        return backend.part(Accounts.class).register("13800000002", "123456");
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void assertRefused(String message, Step step) throws Exception {
        try {
            step.run();
            fail("not refused");
        } catch (Backend.Refused e) {
            assertEquals(message, e.getMessage());
        }
    }

    /** Waits until the app opens a screen of this type, and starts it. */
    private <T extends Activity> T screen(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent() != null && type.getName().equals(intent[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static boolean opened(Activity from, Class<? extends Activity> type) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the screen the activity asked a result from, and hands its result back. */
    private <T extends Activity> void pick(Activity from, Class<T> type, Consumer<T> body) {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (asked[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(type.getName(), asked[0].intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, asked[0].intent).setup().get();
        body.accept(picker);
        waitUntil(picker::isFinishing);
        shadowOf(from).receiveResult(asked[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    private Dialog latestDialog() {
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the latest showing dialog or popup that has it. */
    private void dialogClick(int id) {
        View view = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && view == null; i--) {
            if (dialogs.get(i).isShowing()) {
                view = dialogs.get(i).findViewById(id);
            }
        }
        assertNotNull(view);
        view.performClick();
        idle(100);
    }
}
