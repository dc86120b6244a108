package com.dalvatro.ajin.freight;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import backend.Accounts;
import backend.Freight;

/** Base of the freight tests: demands published on the backend, photos from the gallery, buttons in list rows. */
public abstract class FreightTest extends AppTest {

    /** Scrolls the list to the end it is pulled from and drags its refresh layout by dy pixels. */
    protected void pull(RecyclerView list, View refreshLayout, int dy) {
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle(100);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100,
                    action == MotionEvent.ACTION_DOWN ? 400 : 400 + dy, 0));
        }
    }

    /** Registers a user without signing in; answers its id. */
    protected String register(String phone) {
        return backend.part(Accounts.class).register(phone, "123456").id;
    }

    /** The owner publishes a demand (type 0 goods, 1 tow) of 家具 from 城东物流园1号 to 城西物流园8号 for 300, with these fields over those. */
    protected Freight.Demand publish(String ownerId, int type, String... fields) {
        Map<String, String> demand = form("goodName", "家具", "sendAddress", "城东物流园1号", "receiveAddress", "城西物流园8号",
                "price", "300");
        demand.putAll(form(fields));
        return backend.part(Freight.class).add(ownerId, type, demand);
    }

    /** Grants the storage the photo forms ask for and puts an image in the gallery. */
    protected void allowPhotos() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        givePhoto(8);
    }

    /** Taps the view and lets the gallery hand back its image. */
    protected void photo(Activity activity, int id) {
        click(activity, id);
        runForResult(activity, ImageSelectActivity.class, select -> { });
    }

    /** Lays the list out now (it does so on the next frame) and clicks the view of this id in the row. */
    protected void clickInRow(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).findViewById(id).performClick();
    }
}
