/*
 * Tests the goods and tow demand forms: `publish` signs in, types every text field, has the map
 * page return both places as JSON, attaches a photo and picks the same date for both time fields.
 * It then submits and returns the fields of the stored demand. The reopen variant leaves the form
 * with Back and submits from a new instance, so that what reaches the backend comes from the saved
 * draft.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.AddGoodsActivity;
import com.dalvatro.ajin.ui.activity.find.AddGoodsTuoCheActivity;

import org.junit.Test;

import java.util.Map;

import backend.Freight;

public class FreightFormTest extends FreightTest {

    /** Taps the address view and has the map page it starts hand back this place. */
    private void place(Activity form, int id, String place) {
        click(form, id);
        // The map page's result is fed back to the form as `RESULT_OK` with the place JSON under
        // `address`.
        shadowOf(form).receiveResult(nextIntent(form), Activity.RESULT_OK, new Intent().putExtra("address", place));
    }

    private Map<String, String> publish(Class<? extends AddGoodsActivity> type) throws Exception {
        return publish(type, false);
    }

    /**
     * Fills the form the way a user does: typed fields, both places on the map page, a photo, 2030-6-8.
     * With reopen it leaves the form with Back and submits from a new one, which the draft refills.
     */
    private Map<String, String> publish(Class<? extends AddGoodsActivity> type, boolean reopen) throws Exception {
        signIn("13800000001");
        allowPhotos();
        AddGoodsActivity form = launch(type);
        int[] fields = {R.id.add_order_1_ret_goodName, R.id.add_order_2_ret_goodDescribe, R.id.add_order_3_ret_price,
                R.id.add_order_4_ret_volume, R.id.add_order_5_ret_weight, R.id.add_order_6_ret_goodCount,
                R.id.add_order_11_ret_receiveTel, R.id.add_order_11_ret_receiveName, R.id.add_order_12_ret_insurance,
                R.id.add_order_15_ret_contactPhone, R.id.add_order_16_ret_contactPeople};
        // Values line up index by index with `fields`; both arrays must keep the same length and
        // order.
        String[] values = {"家具", "两张桌子", "300", "2", "5", "2", "13900000002", "李四", "否", "13800000001", "张三"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        place(form, R.id.add_order_8_ret_sendAddress,
                "{\"poiname\":\"城东物流园\",\"poiaddress\":\"1号\",\"latlng\":{\"lat\":23.1,\"lng\":113.3}}");
        place(form, R.id.add_order_10_ret_receiveAddress,
                "{\"poiname\":\"城西物流园\",\"poiaddress\":\"8号\",\"latlng\":{\"lat\":23.2,\"lng\":113.2}}");
        photo(form, R.id.add_order_14_iv_imagesUrl);
        for (int id : new int[]{R.id.add_order_7_tv_sendTime, R.id.add_order_9_tv_receiveTime}) {
            click(form, id);
            ((DatePicker) inDialog(R.id.date_dialog_picker)).updateDate(2030, 5, 8);
            inDialog(R.id.date_dialog_confirm).performClick();
        }
        if (reopen) {
            // Back leaves the filled form, and the newly launched one is submitted without any
            // typing.
            form.onBackPressed();
            form = launch(type);
        }
        click(form, R.id.add_order_submit);
        waitUntil(form::isFinishing);
        // Reads the first stored demand, which the tests take to be the one just submitted.
        return backend.part(Freight.class).demands.values().iterator().next().fields;
    }

    @Test
    public void aGoodsDemandFromTheFormKeepsItsPlaceAndDay() throws Exception {
        Map<String, String> sent = publish(AddGoodsActivity.class);
        // Latitude and longitude come from the send place (23.1, 113.3), not from the receive
        // place.
        assertEquals("23.1", sent.get("latitude"));
        assertEquals("113.3", sent.get("longitude"));
        assertEquals("2030年6月8", sent.get("sendTime"));
    }

    @Test
    public void aGoodsDemandReopenedFromItsDraftKeepsItsPlace() throws Exception {
        Map<String, String> sent = publish(AddGoodsActivity.class, true);
        assertEquals("23.1", sent.get("latitude"));
        assertEquals("113.3", sent.get("longitude"));
    }

    @Test
    public void aTowDemandFromTheFormKeepsItsPlace() throws Exception {
        Map<String, String> sent = publish(AddGoodsTuoCheActivity.class);
        assertEquals("23.1", sent.get("latitude"));
        // The receive address is the place's `poiname` followed by its `poiaddress`: `城西物流园` plus
        // `8号`.
        assertEquals("城西物流园8号", sent.get("receiveAddress"));
    }
}
