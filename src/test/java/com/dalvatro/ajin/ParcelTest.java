/*
 * Robolectric tests of the parcel flow, run against the in-process backend: each test signs in a
 * sender with location and storage permissions granted, then books a parcel through the screens or
 * straight through `goods/addGoods`. Screens are reached with `open`, which checks the class of
 * the activity the current screen started and then shows it, or with `show` from a hand-built
 * intent. Both keep every controller in `screens`, so finished screens are destroyed before the
 * next one is shown. Assertions read the backend's trip, order and payment records, or the
 * sender's `index/userTripInfo` reply.
 */
package com.dalvatro.ajin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.AddressQueryActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.pack.PackAmpsSelectActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_2InfoAddActivity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3_1Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_4Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_5CompleteOrderActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_6CloseActivity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_1Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_2Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_3Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_4Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_4_inputActivity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_5CompleteOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backend.Accounts;
import backend.Cars;
import backend.Payments;
import backend.Trips;
import backend.Uploads;

/**
 * Parcel delivery (快送): the sender books, waits, invites, cancels or follows the parcel; the driver
 * takes it (or refuses it at the pickup) and delivers it with the receiver's code.
 */
public class ParcelTest extends AppTest {

    private Accounts.User sender;
    /**
     * Controllers of every screen this test has shown; `show` walks them to destroy those that are
     * finishing.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        sender = signIn("13800000021");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        givePhoto(8);
    }

    @Test
    public void sendParcel() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_tab_pack);
        // The home pack tab fills its start address asynchronously, so the test waits for the
        // filled text before tapping the sender row.
        waitUntil(() -> text(home, R.id.pack_fragment_2_tv_startAddress).endsWith("发件"));
        Pack_2InfoAddActivity info = fillSenderAndReceiver(home, "13900000001");

        // The price appears only once the info screen has computed it; tapping on before that
        // would race it.
        waitUntil(() -> text(info, R.id.pack_info_add_12_tv_pice).endsWith("元"));
        // The receive-time dialog is confirmed twice before it closes.
        click(info, R.id.pack_info_add_3_seb_receiveTime);
        inDialog(R.id.number_submit).performClick();
        Thread.sleep(1100); // the dialog's single-click guard drops a second click within a second
        inDialog(R.id.number_submit).performClick();
        click(info, R.id.pack_info_add_5_seb_thingType);
        // The row at index 3 is the goods type asserted below as `文件证件`.
        tapRow(inDialog(R.id.pack_thing_rv), 3);
        inDialog(R.id.pack_thing_2_image).performClick();
        // The gallery screen is finished with no extra action; the upload it produces is checked
        // through `goods_imgs`.
        runForResult(info, ImageSelectActivity.class, gallery -> { });
        inDialog(R.id.number_submit).performClick();
        click(info, R.id.number_submit);

        Pack_3Activity waiting = open(info, Pack_3Activity.class);
        // The waiting screen carries the new trip's id as its `ut_id` extra, which the test uses
        // to look up the booked record.
        Trips.UserTrip parcel = backend.part(Trips.class).userTrip(waiting.getIntent().getStringExtra("ut_id"));
        assertEquals(2, parcel.orderType);
        assertEquals("13900000001", parcel.field("receive_user_phone"));
        assertEquals("文件证件", parcel.field("goods_type"));
        assertNotNull(backend.part(Uploads.class).file(parcel.field("goods_imgs")));
        waitUntil(() -> text(waiting, R.id.pack_3_1_tv_title).contains("请耐心等待"));
    }

    @Test
    public void inviteADriverThenCancelWhileWaiting() throws Exception {
        // A driver trip is published first so that the waiting screen has a driver row to tap at
        // index 0.
        String dtId = publishDriverTrip(backend.part(Accounts.class).register("13800000023", "123456"));
        Trips.UserTrip parcel = book("13900000004");
        Pack_3Activity waiting = waiting(parcel.id);
        tapRow(waiting.findViewById(R.id.pack_recyclerView), 0);
        Pack_3_1Activity invite = open(waiting, Pack_3_1Activity.class);
        click(invite, R.id.number_submit);
        // Invitation goes through the backend asynchronously, so the test polls the trip's invited
        // list for the driver trip id.
        waitUntil(() -> parcel.invited.contains(dtId));

        waitUntil(() -> text(waiting, R.id.pack_3_1_tv_title).contains("请耐心等待"));
        // The title bar's right button is the cancel action, and it asks for confirmation in a
        // dialog.
        waiting.onRightClick(waiting.getTitleBar());
        inDialog(R.id.tv_message_confirm).performClick();
        open(waiting, Pack_6CloseActivity.class);
        // The state is read back through the sender's own API rather than the backend object,
        // checking what the app would see.
        JsonObject trip = post(sender, "index/userTripInfo", "ut_id", parcel.id).getAsJsonObject();
        assertEquals(4, trip.get("order_state").getAsInt());
    }

    @Test
    public void senderFollowsTheParcelToTheCompletedPage() throws Exception {
        Trips.UserTrip parcel = book("13900000005");
        Accounts.User driver = backend.part(Accounts.class).register("13800000024", "123456");
        Pack_3Activity waiting = waiting(parcel.id);
        // The driver takes the parcel over the API while the waiting screen is open; that screen
        // is then expected to start `Pack_4Activity`.
        String orderId = take(driver, parcel.id);
        Pack_4Activity taken = open(waiting, Pack_4Activity.class);
        // The submit button reads as a payment action only after the order has loaded.
        waitUntil(() -> text(taken, R.id.number_submit).startsWith("支付"));
        click(taken, R.id.number_submit);
        inDialog(R.id.pay_method_alipay).performClick();
        inDialog(R.id.pay_method_submit).performClick();
        // Choosing Alipay and submitting ends with the cancelled-payment toast in this
        // environment, and the trip stays unpaid.
        waitForToast("支付状态：支付已取消");
        assertEquals(0, parcel.payState);

        // Payment is marked in the backend directly. The driver then calls arrive, take and
        // terminus in that order, the last with the receiver's take code, so that the taken screen
        // moves on to the completed page.
        backend.part(Payments.class).markPaid(parcel.id);
        post(driver, "goods/arriveStart", "trip_orders_id", orderId);
        post(driver, "goods/takeGoods", "trip_orders_id", orderId);
        post(driver, "goods/terminus", "trip_orders_id", orderId, "take_code", parcel.takeCode);
        Pack_5CompleteOrderActivity done = open(taken, Pack_5CompleteOrderActivity.class);
        waitUntil(() -> text(done, R.id.pacK_info_view_6_tv_receiveUser).contains("13900000005"));
    }

    @Test
    public void driverTakesAndDeliversWithTheReceiversCode() throws Exception {
        Trips.UserTrip parcel = book("13900000003");
        String code = parcel.takeCode;
        Accounts.User driver = signIn("13800000022");
        // Seeding a car gives the select-car dialog the row tapped at index 0 below.
        backend.part(Cars.class).seedCar(driver, "京C22222");

        // The trip info reply is parsed into the same bean an order-hall row holds, so
        // `startDetail` gets what the hall would pass it.
        UserXCBean hallRow = new Gson().fromJson(post(driver, "index/userTripInfo", "ut_id", parcel.id), UserXCBean.class);
        CarOrderDetail_1Activity.startDetail(RuntimeEnvironment.getApplication(), hallRow);
        // `startDetail` starts its screen from the application context, so the intent is taken
        // from the application's shadow.
        PackDriver_1Activity offer = show(PackDriver_1Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(offer, R.id.number_submit);
        tapRow(inDialog(R.id.select_car_recyclerView), 0);
        inDialog(R.id.number_submit).performClick();
        PackDriver_2Activity unpaid = open(offer, PackDriver_2Activity.class);
        Trips.Order order = parcel.order;
        assertEquals(driver, order.driver);
        // The booking sent `earliest_time` as `2030-01-01 09:30`; the driver's view returns it
        // with seconds appended.
        assertEquals("2030-01-01 09:30:00", post(driver, "driver/getDriverTripInfo", "trip_orders_id", order.id)
                .getAsJsonObject().get("estimate_start_time").getAsString());

        backend.part(Payments.class).markPaid(parcel.id);
        PackDriver_3Activity pickup = open(unpaid, PackDriver_3Activity.class);
        waitUntil(() -> text(pickup, R.id.car_order_detail_0_title).length() > 0);
        // The contact block loads separately from the title, so both are awaited before the name
        // is compared.
        waitUntil(() -> text(pickup.getContactRootView(), R.id.user_2_tv_phone).length() > 0);
        // At pickup the contact shown is the sender, booked as `张三` in `book`.
        assertEquals("张三", text(pickup.getContactRootView(), R.id.user_2_tv_phone));
        // The first press moves the button on to its `我已取件` label; the second press opens the
        // pickup check popup, whose submit starts delivery.
        click(pickup, R.id.number_submit);
        waitUntil(() -> text(pickup, R.id.number_submit).equals("我已取件"));
        click(pickup, R.id.number_submit);
        inDialog(R.id.check_pack_popup_3_tv_submit).performClick();
        PackDriver_4Activity delivering = open(pickup, PackDriver_4Activity.class);
        assertEquals(3, order.driverState);

        waitUntil(() -> text(delivering, R.id.car_order_detail_0_title).length() > 0);
        waitUntil(() -> text(delivering.getContactRootView(), R.id.user_2_tv_phone).length() > 0);
        // During delivery the contact switches to the receiver, booked as `李四`.
        assertEquals("李四", text(delivering.getContactRootView(), R.id.user_2_tv_phone));
        click(delivering, R.id.number_submit);
        inDialog(R.id.yes).performClick();
        PackDriver_4_inputActivity input = open(delivering, PackDriver_4_inputActivity.class);
        // A code that surely differs from the real one is typed first: `1111` if the take code is
        // `0000`, otherwise `0000`. Its rejection toast is then awaited before the right code is
        // typed.
        type(input, R.id.verify_code_view, code.equals("0000") ? "1111" : "0000");
        click(input, R.id.number_submit);
        waitForToast("收件码错误");
        type(input, R.id.verify_code_view, code);
        click(input, R.id.number_submit);
        open(input, PackDriver_5CompleteOrderActivity.class);
        assertEquals(3, order.userState);
    }

    @Test
    public void driverRefusesAParcelAtThePickup() throws Exception {
        String utId = book("13900000006").id;
        Accounts.User driver = signIn("13800000025");
        String orderId = take(driver, utId);
        backend.part(Payments.class).markPaid(utId);
        post(driver, "goods/arriveStart", "trip_orders_id", orderId);
        // The pickup screen is shown straight from a `trip_orders_id` intent rather than through
        // the hall and offer screens.
        PackDriver_3Activity pickup = show(PackDriver_3Activity.class,
                new Intent().putExtra("trip_orders_id", orderId));
        waitUntil(() -> text(pickup, R.id.number_submit).equals("我已取件"));
        click(pickup, R.id.location_daohang);
        inDialog(R.id.navigation_popup_1).performClick();
        // The navigation intent carries the start latitude booked in `book`, `30.27321`, as its
        // `lat` query parameter.
        assertEquals("30.27321", nextIntent(pickup).getData().getQueryParameter("lat"));
        click(pickup, R.id.number_submit);
        // Here the pickup check popup is answered by closing the order rather than submitting the
        // pickup.
        inDialog(R.id.check_pack_popup_2_tv_close_order).performClick();
        waitUntil(pickup::isFinishing);
        open(pickup, Pack_6CloseActivity.class);
        // After the close screen, the pickup screen has started nothing further.
        assertNull(shadowOf(pickup).getNextStartedActivity());
        JsonObject closed = post(sender, "index/userTripInfo", "ut_id", utId).getAsJsonObject();
        assertEquals(4, closed.get("order_state").getAsInt());
        assertEquals(2, closed.get("pay_state").getAsInt());
    }

    /** The waiting screen of a parcel, as booking opens it. */
    private Pack_3Activity waiting(String utId) {
        // The `ut_id` extra is the only input the waiting screen is given here.
        return show(Pack_3Activity.class, new Intent().putExtra("ut_id", utId));
    }

    /**
     * Waits for the activity to start the screen and shows it; screens that finished meanwhile are
     * destroyed first, as the system does (so their polls stop).
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        // Fails fast when the screen started a different activity than the test expects next.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent);
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        // Finishing screens are destroyed and dropped before the new one is built, so their
        // background polling cannot act on shared state.
        for (Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().isFinishing()) {
                screen.destroy();
                it.remove();
            }
        }
        // `setup()` takes the new activity through create, start and resume, so its views are
        // ready when it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Books a parcel for the sender as the info screen sends it. */
    private Trips.UserTrip book(String receiverPhone) throws Exception {
        // The fixed Hangzhou route, times and names are the values other tests check: start
        // latitude in the navigation test, earliest time in the driver's view, and the sender and
        // receiver names in the contact views.
        String utId = post(sender, "goods/addGoods", "start_province", "浙江省", "start_city", "杭州市",
                "start_towns", "拱墅区", "start_address", "武林广场21号", "start_latitude", "30.27321",
                "start_longitude", "120.16233", "end_province", "浙江省", "end_city", "杭州市", "end_towns", "拱墅区",
                "end_address", "丰潭路380号", "end_latitude", "30.29553", "end_longitude", "120.11862",
                "earliest_time", "2030-01-01 09:30",
                "latest_time", "2030-01-01 10:30", "send_user_name", "张三", "send_user_phone", sender.phone,
                "receive_user_name", "李四", "receive_user_phone", receiverPhone, "goods_type", "文件证件",
                "goods_weight", "2", "mileage", "5.1").getAsJsonObject().get("ut_id").getAsString();
        // The returned record is the backend's own object, so later assertions see state changes
        // made through the API.
        return backend.part(Trips.class).userTrip(utId);
    }

    /** The driver takes the parcel in the order hall; answers the trip order id. */
    private String take(Accounts.User driver, String utId) throws Exception {
        JsonObject order = post(driver, "driver/receivingTrip", "ut_id", utId).getAsJsonObject();
        // The id is read from the `trip_order_id` field of the reply and passed as
        // `trip_orders_id` in later calls.
        return order.get("trip_order_id").getAsString();
    }

    /** Fills the sender row (where the device is) and the receiver row (a searched place); answers the info screen. */
    private Pack_2InfoAddActivity fillSenderAndReceiver(HomeActivity home, String receiverPhone) {
        click(home, R.id.pack_fragment_1_ll_startDiy);
        runForResult(home, PackAmpsSelectActivity.class, start -> {
            // The sender row is filled from the device location, so the test waits for its title
            // before typing.
            waitUntil(() -> !text(start, R.id.pack_amps_select_1_title).isEmpty());
            type(start, R.id.pack_amps_select_2_name, "张三");
            type(start, R.id.pack_amps_select_3_phone, "13800000021");
            click(start, R.id.number_submit);
        });
        click(home, R.id.pack_fragment_3_ll_endDiy);
        runForResult(home, PackAmpsSelectActivity.class, end -> {
            waitUntil(() -> !text(end, R.id.pack_amps_select_1_title).isEmpty());
            click(end, R.id.pack_amps_select_1_title);
            // The receiver place comes from the address query screen, and the test waits until the
            // row's title shows the chosen place.
            runForResult(end, AddressQueryActivity.class, query -> {
                type(query, R.id.main_end_address_2_cet_input, "城西银泰城");
                tapRow(query.findViewById(R.id.main_end_address_4_wrl), 0);
            });
            waitUntil(() -> text(end, R.id.pack_amps_select_1_title).equals("城西银泰城"));
            type(end, R.id.pack_amps_select_2_name, "李四");
            // Submitting without a phone must show the phone prompt and keep the screen open,
            // which the next two lines check.
            click(end, R.id.number_submit);
            waitForToast("请输入手机号");
            assertFalse(end.isFinishing());
            type(end, R.id.pack_amps_select_3_phone, receiverPhone);
            click(end, R.id.number_submit);
        });
        return open(home, Pack_2InfoAddActivity.class);
    }

}
