/*
 * Drives the passenger's ride jobs through the app's screens against the backend. It covers
 * booking for oneself or another person, the confirm screen's checks, the waiting screen's fee,
 * invite and cancel, and payment, boarding and rating. Screen changes are followed with screen,
 * which waits for the started intent of the wanted type and builds that activity, so each step
 * gets the next screen object to act on. Where the driver's side is needed, the test plays it on
 * the backend directly (taking the trip, setting order states, posting the driver's cancel) and
 * then checks how the passenger's screens react.
 */
package com.dalvatro.ajin.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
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
import com.google.gson.JsonObject;

import app.ui.adapter.EndAddressAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Accounts;
import backend.HomeContent;
import backend.Payments;
import backend.Trips;

/** The passenger's ride jobs, from the passenger tab of the home screen. */
public class RideTest extends AppTest {

    /**
     * The signed-in passenger, compared with the booked trip's user.
     */
    private Accounts.User me;

    @Before
    public void signInPassenger() {
        me = signIn("13800000001");
        // The location permission lets the home screen fill the start with the device's position,
        // which home() waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void payUnpaid() {
        // Undoes the setPaid(true) made while paying in payBoardAfterDriverAccepts, so the next
        // test starts unpaid.
        d.g.b.a.f_2.setPaid(false);
    }

    @Test
    public void bookTripFromPickedStartAndEnd() throws Exception {
        HomeActivity home = home();
        TextView start = home.findViewById(R.id.main_fragment_1_startAddress);
        click(home, R.id.main_fragment_1_startAddress_diy);
        runForResult(home, AddressQueryActivity.class, query -> {
            assertEquals("杭州市", ((TextView) query.findViewById(R.id.main_end_address_1_tv_city)).getText().toString());
            pickPlace(query, "西湖文化广场");
        });
        // The picked place appears as the start only after the query screen's result has been
        // handled.
        waitUntil(() -> "西湖文化广场".contentEquals(start.getText()));
        Client_3WaitServise waiting = confirm(toConfirm(home));

        Trips.UserTrip trip = trip(waiting);
        assertEquals(me, trip.user);
        assertEquals("西湖文化广场", trip.field("start_address"));
        assertEquals("杭州东站", trip.field("end_business_area"));
        // A trip for oneself stores passenger_type 1; bookForAnotherPerson expects 2.
        assertEquals("1", trip.field("passenger_type"));
    }

    @Test
    public void homeShowsNoticeAndRecommendations() {
        backend.part(HomeContent.class).notice("今晚有雨，请提前出行");
        HomeActivity home = launch(HomeActivity.class);
        TextView marquee = home.findViewById(R.id.marqueeView);
        waitUntil(() -> "今晚有雨，请提前出行".contentEquals(marquee.getText()));
        RecyclerView recommendations = home.findViewById(R.id.mian_fragment_5_rl_guanggao);
        tapRow(recommendations, 0);
        // There are two recommendation rows, and tapping the first opens a page whose url extra
        // points at the backend's extension-agent page.
        assertEquals(2, recommendations.getAdapter().getItemCount());
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(backend.url() + "pages/extension-agent", page.getStringExtra("url"));
    }

    @Test
    public void cancelWaitingTrip() throws Exception {
        Client_3WaitServise waiting = book();
        ViewGroup titleBar = waiting.findViewById(R.id.client_servise_titleBar);
        // Title bar children 1 and 2 are the title and the more menu, and the menu's item closes
        // the order.
        assertEquals("请稍等", ((TextView) titleBar.getChildAt(1)).getText().toString());
        assertEquals("更多", ((TextView) titleBar.getChildAt(2)).getText().toString());
        titleBar.getChildAt(2).performClick();
        dialogClick(R.id.close_order);
        screen(waiting, HomeActivity.class);
        // The trip's state is read back through the backend endpoint, and 4 is the state this test
        // expects after a passenger cancel.
        JsonObject trip = post(me, "index/userTripInfo", "ut_id", waiting.getUtId()).getAsJsonObject();
        assertEquals(4, trip.get("order_state").getAsInt());
    }

    @Test
    public void thanksFeeAndInviteWhileWaiting() throws Exception {
        // A published driver trip is what the waiting screen lists as an invitable driver.
        String dtId = publishDriverTrip(driver());
        Client_3WaitServise waiting = book();
        Trips.UserTrip trip = trip(waiting);
        double price = trip.price();

        click(waiting, R.id.cws_4_tv_thanksFee_botton);
        // Picking number_1_diy in the fee dialog must add 5 to the trip price.
        dialogClick(R.id.number_1_diy);
        dialogClick(R.id.number_submit);
        TextView fee = waiting.findViewById(R.id.cws_4_tv_thanksFee_botton);
        waitUntil(() -> fee.getText().toString().startsWith("已加"));
        assertEquals(price + 5, trip.price(), 0.001);

        RecyclerView drivers = waiting.findViewById(R.id.client_wait_servie_1_rv);
        // The one published driver: tapping it opens the invite screen, whose submit records the
        // driver trip id on the passenger trip.
        waitUntil(() -> drivers.getAdapter().getItemCount() == 1);
        assertTrue(drivers.isShown());
        tapRow(drivers, 0);
        Client_4YaoqingActivity invite = screen(waiting, Client_4YaoqingActivity.class);
        click(invite, R.id.number_submit);
        waitUntil(() -> trip.invited.contains(dtId));
    }

    @Test
    public void payBoardAfterDriverAccepts() throws Exception {
        Client_3WaitServise waiting = book();
        // The driver's take is played on the backend directly, and the waiting screen then moves
        // on to the accepted screen.
        Trips.Order order = take(trip(waiting));

        Client_3_1Activity accepted = screen(waiting, Client_3_1Activity.class);
        TextView price = accepted.findViewById(R.id.client_14_tv_pice);
        // The price text filling in shows that the accepted screen has loaded the order.
        waitUntil(() -> price.getText().length() > 0);
        payWithAlipay(accepted);
        waitForToast("支付状态：支付已取消");
        // The first payment answers cancelled, so the trip keeps pay state 0.
        assertEquals(0, order.trip.payState);

        // Before paying again, the paid setting is switched on and the backend marks the trip
        // paid; this payment then leads on to the pickup screen.
        d.g.b.a.f_2.setPaid(true);
        backend.part(Payments.class).markPaid(order.trip.id);
        payWithAlipay(accepted);
        Client_5Activity toPickup = screen(accepted, Client_5Activity.class);
        // The driver's state is set to 2 on the backend before the passenger confirms boarding,
        // and that confirm must then set the user state to 2.
        order.driverState = 2;
        click(toPickup, R.id.number_submit);
        dialogClick(R.id.yes);
        screen(toPickup, Client_6Activity.class);
        assertEquals(2, order.userState);
    }

    @Test
    public void driverCancelShowsWhoCancelled() throws Exception {
        Client_3WaitServise waiting = book();
        Trips.Order order = take(trip(waiting));
        Client_3_1Activity accepted = screen(waiting, Client_3_1Activity.class);
        // The driver cancels through the driver endpoint, and the passenger's screen must switch
        // to the closed screen that names the driver as the one who cancelled.
        post(order.driver, "driver/cancelTrip", "trip_order_id", order.id);
        Client_CloseActivity closed = screen(accepted, Client_CloseActivity.class);
        TextView rule = closed.findViewById(R.id.car_order_close_3_tv_guize);
        waitUntil(() -> "车主主动取消".contentEquals(rule.getText()));
    }

    @Test
    public void arriveAndRateFromHomeTrips() throws Exception {
        // The trip is booked, taken and paid on the backend only, with user state 2 and driver
        // state 3, so the home screen's trip line shows it and leads to the aboard screen.
        Trips.UserTrip trip = bookTrip(me, "浙江省", "杭州市", "武林广场", "08:00");
        Trips.Order order = take(trip);
        backend.part(Payments.class).markPaid(trip.id);
        order.userState = 2;
        order.driverState = 3;

        HomeActivity home = launch(HomeActivity.class);
        TextView line = home.findViewById(R.id.mian_fragment_4_xc_address);
        waitUntil(() -> line.isShown() && line.getText().toString().contains("武林广场"));
        click(home, R.id.mian_fragment_4_xc_diy);
        Client_6Activity aboard = screen(home, Client_6Activity.class);
        click(aboard, R.id.number_submit);
        dialogClick(R.id.yes);
        Client_7FinishOrderActivity finished = screen(aboard, Client_7FinishOrderActivity.class);
        // Confirming arrival moves the user state from 2 to 3.
        assertEquals(3, order.userState);

        waitUntil(() -> finished.pinJiaPopup != null);
        click(finished, R.id.client7_1_pin_jiaDiy);
        RatingBar stars = inDialog(R.id.ping_jia_0_rbar);
        stars.setRating(3);
        // The rating is set to 3, then one DPAD_RIGHT key press raises it by one step to 4, the
        // rating the finished screen must show after submitting.
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        RecyclerView tags = inDialog(R.id.ping_jia_rv);
        waitUntil(() -> tags.getAdapter().getItemCount() > 0);
        assertEquals("车内整洁", ((PinJiaPopup.PinJiaTagAdapter) tags.getAdapter()).getItem(0).getName());
        tapRow(tags, 0);
        dialogClick(R.id.number_submit);
        waitForToast("评价成功");
        RatingBar shown = finished.findViewById(R.id.client7_1_rabar);
        waitUntil(() -> shown.getRating() == 4);
        // After rating, the finished screen's bar is read-only.
        assertTrue(shown.isIndicator());
    }

    @Test
    public void bookForAnotherPerson() throws Exception {
        HomeActivity home = home();
        click(home, R.id.mian_fragment_2_toTaxi);
        Taxi_1Activity taxi = screen(home, Taxi_1Activity.class);
        TextView taxiStart = taxi.findViewById(R.id.taxi_2_tv_startAddress);
        waitUntil(() -> taxiStart.getText().length() > 0);

        // The rules of the form: each empty field is refused with its hint, in order.
        click(taxi, R.id.number_submit);
        waitForToast("请输入乘车人手机号");
        type(taxi, R.id.taxi_1_et_phone, "13900000009");
        click(taxi, R.id.number_submit);
        // With a phone given, the next refusal is for the missing destination.
        waitForToast("请选择目的地");

        click(taxi, R.id.taxi_2_tv_startAddressDiy);
        runForResult(taxi, AddressQueryActivity.class, query -> pickPlace(query, "西湖文化广场"));
        assertEquals("西湖文化广场", taxiStart.getText().toString());
        click(taxi, R.id.taxi_3_tv_endAddressDiy);
        runForResult(taxi, AddressQueryActivity.class, query -> pickPlace(query, "杭州东站"));
        click(taxi, R.id.number_submit);
        // The taxi form leads to the same confirm screen as the passenger tab.
        Client_3WaitServise waiting = confirm(screen(taxi, Client_2Confirm.class));
        Trips.UserTrip trip = trip(waiting);
        assertEquals("13900000009", trip.field("passenger_phone"));
        // A trip for another person stores passenger_type 2 together with that person's phone.
        assertEquals("2", trip.field("passenger_type"));
        assertEquals("西湖文化广场", trip.field("start_address"));
    }

    @Test
    public void confirmRefusesMissingChoices() {
        Client_2Confirm confirm = toConfirm(home());
        // Closing the time dialog that the confirm screen shows first leaves the time unchosen, so
        // submit is refused first for the car type and then for the time.
        dialogClick(R.id.number_close);
        click(confirm, R.id.count_address_submit);
        waitForToast("请选择舒适类型");
        RecyclerView types = confirm.findViewById(R.id.count_address_1_wrv_pice);
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        tapRow(types, 0);
        click(confirm, R.id.count_address_submit);
        waitForToast("请选择上车时间");
        // Neither refusal may start a screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** The home screen, once it shows where the device is as the start. */
    private HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        waitUntil(() -> !text(home, R.id.main_fragment_1_startAddress).isEmpty());
        return home;
    }

    /** From the passenger tab: picks 杭州东站 as the end; answers the confirm screen it opens. */
    private Client_2Confirm toConfirm(HomeActivity home) {
        click(home, R.id.mian_fragment_2_endAddress);
        runForResult(home, AddressQueryActivity.class, query -> pickPlace(query, "杭州东站"));
        return screen(home, Client_2Confirm.class);
    }

    /** Books to 杭州东站 from the passenger tab with the first car type; answers the waiting screen. */
    private Client_3WaitServise book() {
        return confirm(toConfirm(home()));
    }

    /** On the confirm screen: the time (as offered), one person, the first car type, submit. */
    private Client_3WaitServise confirm(Client_2Confirm confirm) {
        dialogClick(R.id.number_submit);
        dialogClick(R.id.number_1_diy);
        dialogClick(R.id.number_submit);
        RecyclerView types = confirm.findViewById(R.id.count_address_1_wrv_pice);
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        tapRow(types, 0);
        click(confirm, R.id.count_address_submit);
        // The submit answers with a 成功 message dialog before the waiting screen starts.
        assertEquals("成功", ((TextView) inDialog(R.id.tv_message_message)).getText().toString());
        Client_3WaitServise waiting = screen(confirm, Client_3WaitServise.class);
        TextView end = waiting.findViewById(R.id.cws_2_tv_endAddress);
        // The waiting screen counts as loaded once its end address is filled.
        waitUntil(() -> end.getText().length() > 0);
        return waiting;
    }

    private void pickPlace(AddressQueryActivity query, String name) {
        type(query, R.id.main_end_address_2_cet_input, name);
        RecyclerView list = query.findViewById(R.id.main_end_address_4_wrl);
        EndAddressAdapter places = (EndAddressAdapter) list.getAdapter();
        // Before the search answers, the list shows the places picked earlier.
        waitUntil(() -> places.getItemCount() > 0 && name.equals(places.getItem(0).getTitle()));
        tapRow(list, 0);
    }

    private void payWithAlipay(Client_3_1Activity accepted) {
        click(accepted, R.id.number_submit);
        dialogClick(R.id.pay_method_alipay);
        dialogClick(R.id.pay_method_submit);
    }

    /**
     * Each call registers the driver's phone again; each test calls it at most once, directly or
     * through take.
     */
    private Accounts.User driver() {
        return backend.part(Accounts.class).register("13800000002", "123456");
    }

    /**
     * Looks the booked trip up on the backend by the waiting screen's trip id.
     */
    private Trips.UserTrip trip(Client_3WaitServise waiting) throws Exception {
        return backend.part(Trips.class).userTrip(waiting.getUtId());
    }

    /** A driver takes the trip, as the order hall does. */
    private Trips.Order take(Trips.UserTrip trip) throws Exception {
        return backend.part(Trips.class).take(trip, driver(), null, "7", null);
    }

    /** Waits until the app opens a screen of this type, and starts it (a waiting screen keeps reopening its next one). */
    private <T extends Activity> T screen(Activity from, Class<T> type) {
        // A one-element array lets the lambda store the intent it reads.
        Intent[] intent = new Intent[1];
        // Each check takes the next started intent, so intents of other types started before the
        // wanted one are dropped along the way.
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(intent[0].getComponent().getClassName()));
        // Robolectric does not launch started activities itself, so the screen is built from the
        // caught intent and taken through its setup.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Clicks a view of the latest showing dialog or popup that has it. */
    private void dialogClick(int id) {
        inDialog(id).performClick();
        // The short idle lets the dialog's click take effect before the next step.
        idle(100);
    }
}
