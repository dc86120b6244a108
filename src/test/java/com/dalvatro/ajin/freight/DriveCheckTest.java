package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.driver.DriveCheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Freight;
import device.Gallery;

public class DriveCheckTest extends AppTest {

    private static final int[] PHOTOS = {R.id.drive_check_4_iv_idcard_true, R.id.drive_check_5_iv_idcard_false,
            R.id.drive_check_6_iv_drive_true, R.id.drive_check_7_iv_drive_false, R.id.drive_check_9_iv_car_true,
            R.id.drive_check_10_iv_car_false, R.id.drive_check_12_iv_shangyevaoxian, R.id.drive_check_13_iv_huowubaoxian};

    /** Taps a photo, lets the gallery hand back its image. */
    private void photo(Activity activity, int id) {
        click(activity, id);
        Intent[] request = new Intent[1];
        waitUntil(() -> (request[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Activity select = Robolectric.buildActivity(ImageSelectActivity.class, request[0]).setup().get();
        shadowOf(activity).receiveResult(request[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void freightDriverVerificationUploadsItsPhotos() throws Exception {
        String driver = signIn("13900000002").id;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.provide(image);

        DriveCheckActivity check = launch(DriveCheckActivity.class);
        type(check, R.id.drive_check_1_ret_name, "王五");
        type(check, R.id.drive_check_2_ret_idcard, "440101199001011234");
        click(check, R.id.drive_check_3_rg_role_1_huoche);
        for (int id : PHOTOS) {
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
