package com.dalvatro.ajin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.ui.activity.AddressQueryActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.pack.PackAmpsSelectActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_2InfoAddActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.Accounts;
import backend.Trips;
import backend.Uploads;
import device.Gallery;

/** Parcel delivery (快送): the sender books, waits, cancels; the driver takes and delivers with the receiver's code. */
public class ParcelTest extends AppTest {

    private Accounts.User sender;

    @Before
    public void setUp() throws Exception {
        sender = signIn("13800000021");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.provide(photo);
    }

    @Test
    public void sendParcel() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_tab_pack);
        Pack_2InfoAddActivity info = fillSenderAndReceiver(home, "13900000001");

        waitUntil(() -> text(info, R.id.pack_info_add_12_tv_pice).endsWith("元"));
        click(info, R.id.pack_info_add_3_seb_receiveTime);
        submitDialog();
        Thread.sleep(1100);
        submitDialog();
        click(info, R.id.pack_info_add_5_seb_thingType);
        Dialog thing = ShadowDialog.getLatestDialog();
        tapRow(thing.findViewById(R.id.pack_thing_rv), 3);
        thing.findViewById(R.id.pack_thing_2_image).performClick();
        Intent pick = nextIntent(info);
        Activity gallery = Robolectric.buildActivity(ImageSelectActivity.class, pick).setup().get();
        shadowOf(info).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        thing.findViewById(R.id.number_submit).performClick();
        click(info, R.id.number_submit);

        Pack_3Activity waiting = next(info, Pack_3Activity.class);
        Trips.UserTrip parcel = backend.part(Trips.class).userTrip(waiting.getIntent().getStringExtra("ut_id"));
        assertEquals(2, parcel.orderType);
        assertEquals("13900000001", parcel.field("receive_user_phone"));
        assertEquals("文件证件", parcel.field("goods_type"));
        assertNotNull(backend.part(Uploads.class).file(parcel.field("goods_imgs")));
        waitUntil(() -> text(waiting, R.id.pack_3_1_tv_title).contains("请耐心等待"));
    }

    @Test
    public void missingReceiverPhoneIsRefused() {
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_tab_pack);
        click(home, R.id.pack_fragment_3_ll_endDiy);
        PackAmpsSelectActivity receiver = next(home, PackAmpsSelectActivity.class);
        waitUntil(() -> !text(receiver, R.id.pack_amps_select_1_title).isEmpty());
        type(receiver, R.id.pack_amps_select_2_name, "李四");
        click(receiver, R.id.number_submit);
        waitForToast("请输入手机号");
        assertTrue(!receiver.isFinishing());
    }

    /** Fills the sender row (where the device is) and the receiver row (a searched place); answers the info screen. */
    private Pack_2InfoAddActivity fillSenderAndReceiver(HomeActivity home, String receiverPhone) {
        click(home, R.id.pack_fragment_1_ll_startDiy);
        Intent request = nextIntent(home);
        PackAmpsSelectActivity start = Robolectric.buildActivity(PackAmpsSelectActivity.class, request).setup().get();
        waitUntil(() -> !text(start, R.id.pack_amps_select_1_title).isEmpty());
        type(start, R.id.pack_amps_select_2_name, "张三");
        type(start, R.id.pack_amps_select_3_phone, "13800000021");
        click(start, R.id.number_submit);
        shadowOf(home).receiveResult(request, shadowOf(start).getResultCode(), shadowOf(start).getResultIntent());

        click(home, R.id.pack_fragment_3_ll_endDiy);
        request = nextIntent(home);
        PackAmpsSelectActivity end = Robolectric.buildActivity(PackAmpsSelectActivity.class, request).setup().get();
        waitUntil(() -> !text(end, R.id.pack_amps_select_1_title).isEmpty());
        click(end, R.id.pack_amps_select_1_title);
        Intent search = nextIntent(end);
        AddressQueryActivity query = Robolectric.buildActivity(AddressQueryActivity.class, search).setup().get();
        type(query, R.id.main_end_address_2_cet_input, "城西银泰城");
        tapRow(query.findViewById(R.id.main_end_address_4_wrl), 0);
        shadowOf(end).receiveResult(search, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        waitUntil(() -> text(end, R.id.pack_amps_select_1_title).equals("城西银泰城"));
        type(end, R.id.pack_amps_select_2_name, "李四");
        type(end, R.id.pack_amps_select_3_phone, receiverPhone);
        click(end, R.id.number_submit);
        shadowOf(home).receiveResult(request, shadowOf(end).getResultCode(), shadowOf(end).getResultIntent());
        return next(home, Pack_2InfoAddActivity.class);
    }

    /** Confirms the time dialog on top with its preset day and time. */
    private void submitDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.number_submit).performClick();
    }

    private Intent nextIntent(Activity activity) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    private void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        holder[0].itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
