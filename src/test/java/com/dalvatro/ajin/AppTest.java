package com.dalvatro.ajin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.other.AppConfig;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.dateutil.DateUtil;
import app.session.LoginSession;
import backend.Accounts;
import backend.Backend;
import backend.CarData;
import backend.Trips;
import d.l.d.o.h_2;
import device.Gallery;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's tests: a replacement backend on a free local port for each test, the app's
 * server setting pointed at it, and helpers that let the main looper run until the app's requests
 * come back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty(AppConfig.HOST_URL_PROPERTY, backend.url());
        System.setProperty(h_2.HOST_REDIRECT_PROPERTY, CarData.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Registers a user on the backend and stores a session for it, as a finished login does. */
    protected Accounts.User signIn(String phone) {
        Accounts accounts = backend.part(Accounts.class);
        Accounts.User user = accounts.register(phone, "123456");
        LoginSession.saveLogin(accounts.login(user));
        LoginSession.getPrefs().b("phone", phone);
        return user;
    }

    /** Lets the main looper run (its clock moving 100 ms a step) until the condition holds, 10 s at most. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run for the given time. */
    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the activity to start another one, and starts that one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one; answers its intent. */
    protected Intent nextIntent(Activity activity) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Waits for the list's row at this position and taps it. */
    protected void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        holder[0].itemView.performClick();
    }

    /** The text of the view of this id, "" where there is none. */
    protected static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Posts a signed form as the user, as the app does; answers the envelope's data. */
    protected JsonElement post(Accounts.User user, String path, String... fields) throws Exception {
        Map<String, String> params = form(fields);
        params.put("sign", Backend.sign(params));
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request request = new Request.Builder().url(backend.url() + path).post(form.build())
                .header("token", backend.part(Accounts.class).login(user).login_token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), 200, envelope.get("code").getAsInt());
            return envelope.get("data");
        }
    }

    /** Waits until a toast with this text has shown. */
    protected void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** Clicks a tab of the home screen and returns the view of the fragment it shows. */
    protected View openTab(HomeActivity home, int tabId) {
        click(home, tabId);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    protected void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** The form of these name, value pairs. */
    protected static Map<String, String> form(String... fields) {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        return form;
    }

    /** A passenger books a ride for one within the city, tomorrow at the time (or at the given day and time). */
    protected Trips.UserTrip bookTrip(Accounts.User passenger, String province, String city, String address, String time)
            throws Exception {
        String day = time.length() > 5 ? time.substring(0, 10) : DateUtil.tomorrow();
        time = time.substring(time.length() - 5);
        return backend.part(Trips.class).addUserTrip(passenger, form("start_province", province, "start_city", city,
                "start_towns", "城区", "start_business_area", address, "start_address", address,
                "start_latitude", "26.5700", "start_longitude", "106.7000", "end_province", province, "end_city", city,
                "end_towns", "城区", "end_business_area", "车站", "end_address", city + "车站", "end_latitude", "26.6400",
                "end_longitude", "106.6300", "earliest_time", day + " " + time + ":00", "latest_time", day + " 23:59:00",
                "trip_type", "0", "people_num", "1", "mileage", "10"));
    }

    /** The driver publishes a trip for three within Hangzhou, 武林广场 to 杭州东站; answers its dt_id. */
    protected String publishDriverTrip(Accounts.User driver) throws Exception {
        return post(driver, "driver/addTrip", "start_province", "浙江省", "start_city", "杭州市", "start_address", "武林广场",
                "start_latitude", "30.2720", "start_longitude", "120.1640", "end_province", "浙江省", "end_city", "杭州市",
                "end_address", "杭州东站", "end_latitude", "30.2907", "end_longitude", "120.2126",
                "earliest_time", "2030-01-01 08:00:00", "seat_num", "3", "cart_id", "7").getAsString();
    }

    /** Puts a size x size image in the gallery / camera stand-in. */
    protected void givePhoto(int size) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.provide(photo);
    }

    /** Waits for the activity to ask this screen for a result, starts it, lets body fill it and hands its result back. */
    protected <T extends Activity> void runForResult(Activity from, Class<T> type, Consumer<T> body) {
        T screen = next(from, type);
        body.accept(screen);
        waitUntil(screen::isFinishing);
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The view of this id in the latest showing dialog or popup that has one; null where none has. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return (V) view;
            }
        }
        return null;
    }

    /** Waits for a showing dialog or popup with a view of this id; answers the view. */
    protected <V extends View> V inDialog(int id) {
        waitUntil(() -> dialogView(id) != null);
        return dialogView(id);
    }

    /** Every text shown under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
