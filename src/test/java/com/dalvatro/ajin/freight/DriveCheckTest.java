/*
 * Tests freight driver verification: a signed-in user fills in name, ID number and the truck role,
 * attaches a photo to each of the eight image slots and submits. The assertions read the fields
 * the backend recorded under that user's id, including an uploaded image URL under the backend's
 * `files/` path.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.driver.DriveCheckActivity;

import org.junit.Test;

import java.util.Map;

import backend.Freight;

public class DriveCheckTest extends FreightTest {

    @Test
    public void freightDriverVerificationUploadsItsPhotos() throws Exception {
        String driver = signIn("13900000002").id;
        allowPhotos();
        DriveCheckActivity check = launch(DriveCheckActivity.class);
        type(check, R.id.drive_check_1_ret_name, "王五");
        type(check, R.id.drive_check_2_ret_idcard, "440101199001011234");
        // The truck role is recorded as `0` in the submitted `role` field.
        click(check, R.id.drive_check_3_rg_role_1_huoche);
        for (int id : new int[]{R.id.drive_check_4_iv_idcard_true, R.id.drive_check_5_iv_idcard_false,
                R.id.drive_check_6_iv_drive_true, R.id.drive_check_7_iv_drive_false, R.id.drive_check_9_iv_car_true,
                R.id.drive_check_10_iv_car_false, R.id.drive_check_12_iv_shangyevaoxian,
                R.id.drive_check_13_iv_huowubaoxian}) {
            photo(check, id);
        }
        click(check, R.id.drive_check_8_sub);
        waitUntil(check::isFinishing);

        Map<String, String> sent = backend.part(Freight.class).verifications.get(driver);
        assertEquals("王五", sent.get("userName"));
        assertEquals("0", sent.get("role"));
        assertTrue(sent.get("goodInsuranceImg").startsWith(backend.url() + "files/"));
    }
}
