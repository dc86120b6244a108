/*
 * Runs the driver's screens against the test backend: a signed-in driver with one seeded car, and
 * a second registered user whose bookings the driver sees. Tests open the home screen on the
 * driver fragment, reach order screens by tapping list rows, and move between detail screens by
 * waiting for the next started activity. The face check is driven by giving the gallery a photo
 * and calling the preview surface's callbacks by hand. Assertions read order states and trip
 * fields straight from the backend objects, which the app's requests change as screens submit.
 * Private helpers build the shared setups: taken trips, the publish form, publishing with the
 * seeded car and tapping rows by text.
 */
package com.dalvatro.ajin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.ui.activity.AddressQueryActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.PreviewActivity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_4Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_5Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_CloseActivity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_3LookForActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.car.order.list.CarOrderAltListFragment;
import app.car.order.list.CarOrderListFragment;
import app.car.order.task.CarOrderHomeFragment;
import backend.Accounts;
import backend.Cars;
import backend.Faces;
import backend.Payments;
import backend.Trips;

/** Driver side: the order hall, accepting with the face check, the trip steps, publishing a trip. */
public class DriverFlowTest extends AppTest {

    private Accounts.User driver;
    private Accounts.User passenger;

    @Before
    public void setUp() {
        // Only the driver gets a session, so every screen acts as the driver.
        driver = signIn("13800000051");
        // The car-selection popups are answered by tapping the row showing this plate.
        backend.part(Cars.class).seedCar(driver, "京A12345");
        // The passenger only registers; it acts through backend calls and post, never through the
        // screens.
        passenger = backend.part(Accounts.class).register("13800000052", "123456");
        // Camera for the face-check preview; fine location because lists and forms start from
        // where the driver is.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void orderHallFiltersByProvinceAndSorts() throws Exception {
        // One booking is in Zhejiang and two in Sichuan, with the Sichuan ones starting at 08:00
        // and 09:00 so sorting can reorder them.
        bookTrip(passenger, "浙江省", "杭州市", "武林广场", "10:00");
        bookTrip(passenger, "四川省", "成都市", "春熙路", "08:00");
        bookTrip(passenger, "四川省", "成都市", "天府广场", "09:00");
        HomeActivity home = home();
        click(home, R.id.car_order_2_tv_title);
        CarOrderHomeFragment tab = (CarOrderHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(CarOrderHomeFragment.class.getName());
        // Page 1 of the pager is the province hall; page 0 is the city-level list used at the end
        // of the test.
        CarOrderListFragment hall = (CarOrderListFragment) tab.pagerAdapter.getItem(1);
        // The hall opens on the province where the driver is.
        waitUntil(() -> starts(hall).equals(List.of("武林广场")));

        hall.goAllView.performClick();
        clickRow(inDialog(R.id.left_rv), "四川省");
        waitUntil(() -> starts(hall).size() == 2);
        // Before any sort is chosen, the 09:00 trip from 天府广场 comes first.
        assertEquals("天府广场", starts(hall).get(0));

        hall.orderByView.performClick();
        clickRow(inDialog(R.id.soft_list), "出发时间");
        // Sorting by departure time moves the 08:00 trip from 春熙路 to the top.
        waitUntil(() -> starts(hall).get(0).equals("春熙路"));
        assertEquals("出发时间", hall.orderByView.getText().toString());

        CarOrderAltListFragment cityHall = (CarOrderAltListFragment) tab.pagerAdapter.getItem(0);
        cityHall.goAllView.performClick();
        clickRow(inDialog(R.id.left_rv), "四川省");
        // The city list filters through province, city and then area, using the same popup's left
        // and right lists.
        clickRow(inDialog(R.id.left_rv), "成都市");
        RecyclerView areas = inDialog(R.id.right_rv);
        clickRow(areas, "天府广场");
        // The popup stays open after an area is picked.
        assertTrue(areas.isShown());
        waitUntil(() -> cityHall.adapter.getItemCount() == 1 && cityHall.adapter.getItem(0).start_address.equals("天府广场"));
    }

    @Test
    public void blurredFaceTakesNothingThenAClearOneAcceptsTheTrip() throws Exception {
        Trips.UserTrip trip = bookTrip(passenger, "浙江省", "杭州市", "花果园M区", "08:00");
        CarOrderDetail_1Activity detail = openOnlyRow(R.id.car_order_rv, CarOrderDetail_1Activity.class);
        waitUntil(() -> text(detail, R.id.user_7_tv_startAddress).contains("花果园M区"));
        // A 20 x 20 capture is what makes the check report a blurred face.
        PreviewActivity preview = startFaceCheck(detail, 20);
        TextView message = preview.findViewById(R.id.fv_title);
        waitUntil(() -> message.getText().toString().equals("人脸模糊"));
        // A failed face check must not create an order.
        assertNull(trip.order);

        // The preview captures again after a failure, and the 300 x 300 image passes.
        givePhoto(300); // the preview captures again after a failure
        waitUntil(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The preview's result is handed to the detail screen by hand, since it only finished and
        // nothing delivers it.
        shadowOf(detail).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        next(detail, CarOrderDetail_2Activity.class);
        assertEquals(driver, trip.order.driver);
        assertEquals(1, trip.order.userState);
        // After acceptance both sides of the order are in state 1.
        assertEquals(1, trip.order.driverState);
    }

    @Test
    public void setOutNavigateArriveAndFinish() throws Exception {
        Trips.Order order = taken(true).order;
        CarOrderDetail_2Activity waiting = openOnlyRow(R.id.car_order_rv_servise, CarOrderDetail_2Activity.class);

        // The title only says the passenger confirmed once the trip is paid, which taken(true)
        // arranged.
        waitUntil(() -> text(waiting, R.id.car_order_detail_0_title).startsWith("乘客已确认"));
        click(waiting, R.id.number_submit);
        // Setting out moves the driver's state from 1 to 2.
        waitUntil(() -> order.driverState == 2);
        CarOrderDetail_3Activity toStart = next(waiting, CarOrderDetail_3Activity.class);

        // The trip info must be loaded before navigating, because the navigation intent takes its
        // coordinates from it.
        waitUntil(() -> toStart.tripInfo != null);
        // The waiting screen opened the next screen only once.
        assertNull(shadowOf(waiting).getNextStartedActivity());
        click(toStart, R.id.location_daohang);
        inDialog(R.id.navigation_popup_1).performClick();
        Intent navi = shadowOf(toStart).getNextStartedActivity();
        // bookTrip's start point 26.5700, 106.7000 comes back in the query as 26.57 and 106.7.
        assertEquals("androidamap", navi.getData().getScheme());
        assertEquals("26.57", navi.getData().getQueryParameter("lat"));
        assertEquals("106.7", navi.getData().getQueryParameter("lon"));
        click(toStart, R.id.number_submit);
        CarOrderDetail_4Activity toEnd = next(toStart, CarOrderDetail_4Activity.class);
        // Arriving at the start puts the driver in state 3.
        assertEquals(3, order.driverState);

        waitUntil(() -> toEnd.tripInfo != null);
        click(toEnd, R.id.number_submit);
        next(toEnd, CarOrderDetail_5Activity.class);
        assertEquals(4, order.driverState);
        // Finishing puts the driver in state 4 and the passenger in state 2.
        assertEquals(2, order.userState);
    }

    @Test
    public void publishTripNeedsSeatsAndCanBeCancelled() throws Exception {
        // One Hangzhou booking exists, so the published trip finds exactly one match.
        bookTrip(passenger, "浙江省", "杭州市", "武林广场", "08:00");
        CarOrder_2Activity form = publishForm();
        click(form, R.id.number_submit);
        waitForToast("缺少车辆核载人数");
        // A missing seat count stops submit before the car-selection popup or any new screen.
        assertNull(dialogView(R.id.select_car_recyclerView));
        assertNull(shadowOf(form).getNextStartedActivity());
        CarOrder_3LookForActivity look = publish(form);
        // The "2人" option picked in publish() shows as "可载2人".
        waitUntil(() -> text(look, R.id.look_for_order_3_tv_earliestTimeAndSeatNum).endsWith("可载2人"));
        RecyclerView found = look.findViewById(R.id.look_for_order_1_wrl);
        waitUntil(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // The matched booking's detail screen gets the same dt_id as the published trip.
        assertEquals(look.getDtId(), next(look, CarOrderDetail_1Activity.class).getDtId());
        Trips.DriverTrip published = backend.part(Trips.class).driverTrip(look.getDtId());
        assertEquals("杭州市", published.field("start_city"));
        assertTrue(published.field("end_address").contains("城西银泰城"));
        // A freshly published trip has status 0; cancelling it gives 2.
        assertEquals(0, published.status());

        assertTrue(texts(look.getTitleBar()).contains("取消行程"));
        look.onRightClick(look.getTitleBar());
        inDialog(R.id.tv_message_confirm).performClick();
        waitForToast("取消订单成功");
        assertEquals(2, published.status());
    }

    @Test
    public void autoAcceptTakesMatchingTripsUntilCleared() throws Exception {
        CarOrder_3LookForActivity look = publish(publishForm());
        click(look, R.id.look_for_order_2_auto);
        // These options in the auto-accept popup set the conditions before submit switches it on.
        inDialog(R.id.auto_set_2_to_2).performClick();
        inDialog(R.id.auto_set_4_tv_start_time_to_3).performClick();
        inDialog(R.id.number_submit).performClick();
        waitForToast("设置成功");
        String when = backend.part(Trips.class).driverTrip(look.getDtId()).field("earliest_time");
        // A booking at the published trip's earliest time is taken by the driver at once, with no
        // screen involved.
        assertEquals(driver, bookTrip(passenger, "浙江省", "杭州市", "武林广场", when).order.driver);

        click(look, R.id.look_for_order_2_auto);
        TextView submit = inDialog(R.id.number_submit);
        // The submit button's text comes from the backend, so it is polled until it offers to
        // switch auto-accept off.
        waitUntil(() -> submit.getText().toString().equals("关闭自动接单"));
        assertEquals("自动接单中...", text(look, R.id.look_for_order_2_auto));
        inDialog(R.id.number_submit).performClick();
        waitForToast("关闭成功");
        // Once auto-accept is off, the same booking is left without an order.
        assertNull(bookTrip(passenger, "浙江省", "杭州市", "武林广场", when).order);
    }

    @Test
    public void setOutWaitsForThePassengerToPayAndTheirCancelClosesTheTrip() throws Exception {
        Trips.UserTrip trip = taken(false);
        CarOrderDetail_2Activity waiting = openOnlyRow(R.id.car_order_rv_servise, CarOrderDetail_2Activity.class);
        // An unpaid trip makes the title wait for the passenger's prepayment.
        waitUntil(() -> text(waiting, R.id.car_order_detail_0_title).equals("等待乘客预付车费"));
        click(waiting, R.id.number_submit);
        inDialog(R.id.xc_hint_2_tv_content);
        // Idling a full second gives any late request time to land before checking that nothing
        // moved.
        idle(1000);
        // Setting out before payment shows only a hint; the driver stays in state 1.
        assertEquals(1, trip.order.driverState);
        assertNull(shadowOf(waiting).getNextStartedActivity());

        post(passenger, "user/cancelTrip", "ut_id", trip.id);
        // The passenger's cancel on the backend is enough for the waiting screen to open the
        // closed-trip screen.
        CarOrderDetail_CloseActivity closed = next(waiting, CarOrderDetail_CloseActivity.class);
        waitUntil(() -> text(closed, R.id.car_order_close_2_tv_content).endsWith("乘客主动取消"));
        // A passenger's cancel puts the driver in state 5.
        assertEquals(5, trip.order.driverState);
    }

    private HomeActivity home() {
        // The extra makes the home screen open on the driver fragment instead of its default tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragment", CarOrderHomeFragment.class);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Accepts with the seeded car at the offered time; the preview then captures a size x size photo. */
    private PreviewActivity startFaceCheck(CarOrderDetail_1Activity detail, int size) throws Exception {
        // Given before the click, so the preview's first capture uses an image of this size.
        givePhoto(size);
        click(detail, R.id.number_submit);
        clickRow(inDialog(R.id.select_car_recyclerView), "京A12345");
        // Waiting for the day list ensures the time popup has opened before its submit is pressed.
        inDialog(R.id.rv_time_day);
        inDialog(R.id.number_submit).performClick();
        PreviewActivity preview = next(detail, PreviewActivity.class);
        // The preview's surface is the first child of its root layout.
        SurfaceView surface = (SurfaceView) ((ViewGroup) preview.findViewById(R.id.cl_root)).getChildAt(0);
        // The device makes the preview's surface.
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterating over a copy keeps the loop safe if a callback adds or removes callbacks during
        // surfaceCreated.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return preview;
    }

    /** The publish form as the driver tab opens it: from where the driver is (Hangzhou) to 城西银泰城. */
    private CarOrder_2Activity publishForm() {
        HomeActivity home = home();
        // The start address fills from the driver's location; the end cannot be chosen before
        // that.
        waitUntil(() -> !text(home, R.id.main_fragment_1_startAddress).isEmpty());
        click(home, R.id.mian_fragment_2_endAddress);
        runForResult(home, AddressQueryActivity.class, query -> {
            type(query, R.id.main_end_address_2_cet_input, "城西银泰城");
            // The search results load asynchronously, so the row is found by its text once it
            // appears.
            clickRow(query.findViewById(R.id.main_end_address_4_wrl), "城西银泰城");
        });
        // Picking the end address sends the home screen on to the publish form.
        return next(home, CarOrder_2Activity.class);
    }

    /** Publishes the form's trip for two at the time the picker offers, with the seeded car. */
    private CarOrder_3LookForActivity publish(CarOrder_2Activity form) {
        click(form, R.id.car_order_2_4_tv_time);
        // Submitting the time popup unchanged keeps the first time it offers.
        inDialog(R.id.number_submit).performClick();
        click(form, R.id.car_order_2_5_tv_number);
        inDialog(R.id.number_2_diy).performClick();
        inDialog(R.id.number_submit).performClick();
        // The number field must show the chosen count before publishing.
        assertTrue(text(form, R.id.car_order_2_5_tv_number).startsWith("2人"));
        click(form, R.id.number_submit);
        clickRow(inDialog(R.id.select_car_recyclerView), "京A12345");
        return next(form, CarOrder_3LookForActivity.class);
    }

    /** A booked trip the driver took (after a passed face check), paid for or not. */
    private Trips.UserTrip taken(boolean paid) throws Exception {
        Trips.UserTrip trip = bookTrip(passenger, "贵州省", "贵阳市", "花果园M区", "08:00");
        // The face check has to pass on the backend before the trip can be taken.
        backend.part(Faces.class).pass(driver, trip.id);
        backend.part(Trips.class).take(trip, driver, null, null, null);
        if (paid) {
            // Unpaid trips skip this step, which leaves the detail screen waiting for prepayment.
            backend.part(Payments.class).markPaid(trip.id);
        }
        return trip;
    }

    /** Opens the one row of this list of the driver tab (the hall, or the trips in progress). */
    private <T extends Activity> T openOnlyRow(int listId, Class<T> screen) {
        HomeActivity home = home();
        RecyclerView list = home.findViewById(listId);
        // Waiting for exactly one row guarantees that the tap opens the only trip.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return next(home, screen);
    }

    /** Waits for a row showing this text and taps it. */
    private void clickRow(RecyclerView list, String text) {
        View[] row = new View[1];
        // Rows appear as data loads, so the visible children are searched again on each step until
        // one shows the text.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    // The array carries the matching row out of the lambda.
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
    }

    /** The start addresses of the trips the list holds. */
    private static List<String> starts(CarOrderListFragment hall) {
        if (hall.adapter == null || hall.adapter.getItems() == null) {
            // Before the first load the adapter or its items are null; an empty list keeps the
            // polling comparisons from throwing.
            return List.of();
        }
        return hall.adapter.getItems().stream().map(trip -> trip.start_address).collect(Collectors.toList());
    }
}
