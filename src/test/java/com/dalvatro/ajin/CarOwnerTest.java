/*
 * Drives the car-owner screens against the test backend as a signed-in user. It fills the proof
 * form through its picker popups and uploads each verification photo through the image-select
 * screen. It also follows the car tab's button through the backend's review states and adds a
 * second car from the car list. Each test gets the same user, storage permissions and an 8 x 8 PNG
 * in the gallery from setUp, so every photo step hands back that one image. The private helpers
 * pick, province and photo wrap the popup and result round trips the tests repeat. Assertions read
 * the stored attestation or car list straight from the backend.
 */
package com.dalvatro.ajin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.car.CarBannerelectActivity;
import com.dalvatro.ajin.ui.activity.car.CarProofActivity_2;
import com.dalvatro.ajin.ui.activity.car.CarVerifyActivity;
import com.dalvatro.ajin.ui.activity.car.CarVerify_2Activity;
import com.dalvatro.ajin.ui.activity.car.view.AttestView;
import com.dalvatro.ajin.ui.activity.me.activity.MyCarActivity;
import com.hjq.widget.layout.SettingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Accounts;
import backend.Cars;

/** Car owner: verification with photos, its review, the brand / series picker, my cars and adding a car. */
public class CarOwnerTest extends AppTest {

    /**
     * The registered user whose id keys the backend's attestation and car lookups in every test.
     */
    private Accounts.User user;

    @Before
    public void setUp() throws Exception {
        // Registers the user and saves a session, so each request the screens make carries this
        // user's token.
        user = signIn("13800000007");
        // Granted before any screen opens, so the photo steps never have to answer a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A tiny image is enough because only the upload is checked; every later photo() call
        // returns this same file.
        givePhoto(8);
    }

    @Test
    public void submitVerificationWithPhotos() {
        HomeActivity home = launch(HomeActivity.class);
        View tab = openTab(home, R.id.home_tab_car);
        // The tab loads the user's status from the backend asynchronously, so the label is polled;
        // a user with no attestation gets the "start verification" text.
        waitUntil(() -> text(tab, R.id.number_submit).equals("认证顺风车车主"));
        tab.findViewById(R.id.number_submit).performClick();
        CarProofActivity_2 proof = next(home, CarProofActivity_2.class);
        // Submitting the empty form first checks that validation stops at the name field before
        // anything else.
        click(proof, R.id.number_submit);
        waitForToast("请输入姓名");
        type(proof, R.id.car_proof_1_et_idcardName, "张三");
        type(proof, R.id.car_proof_2_et_idCard, "110101199001011234");
        pick(proof, R.id.car_proof_3_tv_drvingLicense, 1);
        type(proof, R.id.car_proof_4_et_carName, "张三");
        // Row 4 of the province popup supplies the plate prefix, which joins the typed "A12345"
        // into the "冀A12345" asserted at the end.
        province(proof, 4);
        type(proof, R.id.car_proof_5_et_carNumber, "A12345");
        pick(proof, R.id.car_proof_6_tv_carNature, 0);
        click(proof, R.id.car_proof_7_tv_carBanner);
        // The brand picker opens a series popup when brand row 1 is tapped. The test waits until
        // that popup's adapter holds two rows, taps row 0 twice and lets the picker's result flow
        // back to the proof screen.
        runForResult(proof, CarBannerelectActivity.class, picker -> {
            tapRow(picker.findViewById(R.id.recyclerView), 1);
            RecyclerView series = ShadowDialog.getLatestDialog().findViewById(R.id.car_item_rvl);
            waitUntil(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 2);
            tapRow(series, 0);
            tapRow(series, 0);
        });
        assertEquals("一汽-大众奥迪-奥迪A4L",
                ((SettingBar) proof.findViewById(R.id.car_proof_7_tv_carBanner)).g().toString());
        pick(proof, R.id.car_proof_8_tv_carColor, 0);
        pick(proof, R.id.car_proof_9_tv_seat_num, 1);
        click(proof, R.id.number_submit);
        CarVerifyActivity verify = next(proof, CarVerifyActivity.class);
        assertEquals("车辆认证", ((TextView) verify.getTitleBar().getChildAt(1)).getText().toString());
        // With no photos uploaded, submit stops at the identity card check first.
        click(verify, R.id.number_submit);
        waitForToast("请上传身份证");
        photo(verify, R.id.car_verify_1_idCard);
        photo(verify, R.id.car_verify_1_beimian_idCard);
        click(verify, R.id.number_submit);
        waitForToast("请上传驾驶证");
        // The other six photos are all uploaded before the next submit, which then passes every
        // check.
        for (int id : new int[]{R.id.car_verify_2_driver, R.id.car_verify_2_driver_fuye, R.id.car_verify_3_driving,
                R.id.car_verify_3_driving_fuye, R.id.car_verify_4_car, R.id.car_verify_4_car_renhezhao}) {
            photo(verify, id);
        }
        click(verify, R.id.number_submit);
        // Finishing the verify screen is the sign that the backend accepted the submission.
        waitUntil(verify::isFinishing);
        Cars.Attestation attestation = backend.part(Cars.class).attestation(user.id);
        assertEquals(Cars.REVIEW, attestation.perfect_status);
        assertEquals("冀A12345", attestation.license_plate);
        assertEquals("白", attestation.car_color);
        // The car photo's stored address points under the backend's files/ path, showing the
        // upload reached it.
        assertTrue(attestation.people_cart_photo.startsWith(backend.url() + "files/"));
    }

    @Test
    public void verificationUnderReviewThenRejectedThenApproved() {
        backend.part(Cars.class).seedAttestation(user, "京B54321");
        // The controller is kept so the activity can later be paused and resumed, making the tab
        // fetch the status again.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View tab = openTab(home, R.id.home_tab_car);
        waitUntil(() -> text(tab, R.id.number_submit).equals("资料审核中"));

        backend.part(Cars.class).reject(user.id, "行驶证照片不清晰");
        // Without this pause and resume the tab would keep showing the old label after the
        // backend's rejection.
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.number_submit).equals("资料审核未通过(重新提交)"));
        // The rejection reason the backend stored is shown in a dialog opened over the tab.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("行驶证照片不清晰"));

        backend.part(Cars.class).seedAttestation(user, "京B54321");
        backend.part(Cars.class).approve(user.id);
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.number_submit).equals("资料审核通过(发布行程)"));
        // Approval turns the attestation into the user's first car with the same plate.
        assertEquals("京B54321", backend.part(Cars.class).cars(user.id).get(0).license_plate);
    }

    @Test
    public void addSecondCarAndSeeItInMyCars() {
        // One car exists beforehand, so the list's first load shows exactly one row.
        backend.part(Cars.class).seedCar(user, "京C11111");
        MyCarActivity cars = launch(MyCarActivity.class);
        RecyclerView list = cars.findViewById(R.id.order_car_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The title bar's right button opens the add-car screen.
        cars.onRightClick(cars.getTitleBar());
        CarVerify_2Activity add = next(cars, CarVerify_2Activity.class);
        type(add, R.id.car_proof_4_et_carName, "李四");
        province(add, 1);
        type(add, R.id.car_proof_5_et_carNumber, "D22222");
        pick(add, R.id.car_proof_6_tv_carNature, 0);
        ((SettingBar) add.findViewById(R.id.car_proof_7_tv_carBanner)).d("比亚迪-汉");
        pick(add, R.id.car_proof_8_tv_carColor, 1);
        pick(add, R.id.car_proof_9_tv_seat_num, 1);
        // The main driving licence photo is held back, so the first submit fails with a toast
        // about it.
        photo(add, R.id.car_verify_3_driving_fuye);
        photo(add, R.id.car_verify_4_car);
        photo(add, R.id.car_verify_4_car_renhezhao);
        click(add, R.id.number_submit);
        waitForToast("行驶证");
        photo(add, R.id.car_verify_3_driving);
        click(add, R.id.number_submit);
        waitUntil(add::isFinishing);

        // A new launch loads the list again, now with the seeded car and the added one.
        MyCarActivity again = launch(MyCarActivity.class);
        RecyclerView updated = again.findViewById(R.id.order_car_list);
        waitUntil(() -> updated.getAdapter().getItemCount() == 2);
        // Province row 1 and the typed "D22222" give the second car's stored plate "津D22222".
        assertEquals("津D22222", backend.part(Cars.class).cars(user.id).get(1).license_plate);
    }

    /** Opens the picker popup of the view and taps its row at position. */
    private void pick(Activity activity, int id, int position) {
        click(activity, id);
        // The latest dialog is the popup that the click just opened.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.car_item_rvl), position);
    }

    /** Picks the plate's province in its popup, which reports it on submit. */
    private void province(Activity activity, int position) {
        click(activity, R.id.car_proof_5_et_carNo);
        Dialog popup = ShadowDialog.getLatestDialog();
        tapRow(popup.findViewById(R.id.car_item_rvl), position);
        // Tapping the row alone does not fill the form; only this submit passes the province back.
        popup.findViewById(R.id.car_item_submit).performClick();
    }

    /** Taps the photo button of the attest view, lets the gallery hand back its image and waits for the upload. */
    private void photo(Activity activity, int id) {
        AttestView view = activity.findViewById(id);
        view.button.performClick();
        // The body is empty because the select screen finishes by itself with the gallery's file
        // as its result.
        runForResult(activity, ImageSelectActivity.class, select -> { });
        // The button text changes once the upload finishes, so waiting on it also waits for the
        // backend.
        waitUntil(() -> view.button.getText().toString().equals("已选择"));
    }
}
