package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.DatePicker;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.find.AddGoodsActivity;
import com.dalvatro.ajin.ui.activity.find.AddGoodsTuoCheActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Freight;
import device.Gallery;

public class FreightFormTest extends AppTest {

    /** Taps the view and has the activity it starts hand back this result. */
    private void answer(Activity form, int id, Intent result) {
        click(form, id);
        Intent[] request = new Intent[1];
        waitUntil(() -> (request[0] = shadowOf(form).getNextStartedActivity()) != null);
        if (result == null) {
            Activity select = Robolectric.buildActivity(ImageSelectActivity.class, request[0]).setup().get();
            result = shadowOf(select).getResultIntent();
        }
        shadowOf(form).receiveResult(request[0], Activity.RESULT_OK, result);
    }

    /** Fills the form the way a user does: typed fields, both places on the map page, a photo, 2030-6-8. */
    private Map<String, String> publish(Class<? extends AddGoodsActivity> type) throws Exception {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.provide(image);

        AddGoodsActivity form = launch(type);
        int[] fields = {R.id.add_order_1_ret_goodName, R.id.add_order_2_ret_goodDescribe, R.id.add_order_3_ret_price,
                R.id.add_order_4_ret_volume, R.id.add_order_5_ret_weight, R.id.add_order_6_ret_goodCount,
                R.id.add_order_11_ret_receiveTel, R.id.add_order_11_ret_receiveName, R.id.add_order_12_ret_insurance,
                R.id.add_order_15_ret_contactPhone, R.id.add_order_16_ret_contactPeople};
        String[] values = {"家具", "两张桌子", "300", "2", "5", "2", "13900000002", "李四", "否", "13800000001", "张三"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        answer(form, R.id.add_order_8_ret_sendAddress, new Intent().putExtra("address",
                "{\"poiname\":\"城东物流园\",\"poiaddress\":\"1号\",\"latlng\":{\"lat\":23.1,\"lng\":113.3}}"));
        answer(form, R.id.add_order_10_ret_receiveAddress, new Intent().putExtra("address",
                "{\"poiname\":\"城西物流园\",\"poiaddress\":\"8号\",\"latlng\":{\"lat\":23.2,\"lng\":113.2}}"));
        answer(form, R.id.add_order_14_iv_imagesUrl, null);
        for (int id : new int[]{R.id.add_order_7_tv_sendTime, R.id.add_order_9_tv_receiveTime}) {
            click(form, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((DatePicker) dialog.findViewById(R.id.date_dialog_picker)).updateDate(2030, 5, 8);
            dialog.findViewById(R.id.date_dialog_confirm).performClick();
        }
        click(form, R.id.add_order_submit);
        waitUntil(form::isFinishing);
        return backend.part(Freight.class).demands.values().iterator().next().fields;
    }

    @Test
    public void aGoodsDemandFromTheFormKeepsItsPlaceAndDay() throws Exception {
        Map<String, String> sent = publish(AddGoodsActivity.class);
        assertEquals("23.1", sent.get("latitude"));
        assertEquals("113.3", sent.get("longitude"));
        assertEquals("2030年6月8", sent.get("sendTime"));
    }

    @Test
    public void aTowDemandFromTheFormKeepsItsPlace() throws Exception {
        Map<String, String> sent = publish(AddGoodsTuoCheActivity.class);
        assertEquals("23.1", sent.get("latitude"));
        assertEquals("城西物流园8号", sent.get("receiveAddress"));
    }
}
