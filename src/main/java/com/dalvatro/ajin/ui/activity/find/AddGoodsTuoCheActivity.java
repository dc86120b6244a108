/*
 * Reuses the goods form for posting a tow truck demand. initData lets the base restore the form
 * through the loadDraft here, which accepts only type 1 drafts, then relabels the fields and hides
 * the rows this demand does not use. Submitting goes through this class's checkInputs and
 * submitTuoCheOrder, which sends a TuoCheOrderRequest. saveRecord tags every draft with type 1, so
 * this screen and the goods screen never restore each other's entries.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.request.TuoCheOrderRequest;
import com.dalvatro.ajin.ui.helper.DraftStore;
import com.dalvatro.ajin.ui.helper.GoodsDraft;
import app.api.model.ApiResponse;
import d.f.a.c_2;
import d.k.d.m.a_2;

import java.io.File;

public class AddGoodsTuoCheActivity extends AddGoodsActivity {


    @Override
    public void initData() {
        super.initData();
        // Relabeling runs after super.initData, so the restored text stays and only titles, hints
        // and visibility change. Volume and weight now hold the vehicle type and seat count. The
        // hidden rows are the parents of their fields, so each field's own visibility is
        // unchanged; this class's checkInputs simply leaves those fields out.
        setTitle("发布拖车需求");
        goodDescribeTitle.setText("货物描述：");
        goodDescribe.setHint("请输入货物描述");

        contactPeopleTitle.setText("联系人姓名");
        contactPeople.setHint("请填入联系人姓名");
        contactPhoneTitle.setText("联系电话：");
        contactPhone.setHint("请输入联系电话");
        priceTitle.setText("拖车价格：");
        price.setHint("请填入拖车价格");
        volumeTitle.setText("车辆类型：");
        volume.setHint("请输入被帮助车辆类型");
        weightTitle.setText("座  位  数：");
        weight.setHint("请输入座位数");
        weight.setInputType(InputType.TYPE_CLASS_NUMBER);
        sendTimeTitle.setText("拖车时间：");
        sendTimeView.setHint("请选择拖车时间");
        ((View) goodCount.getParent()).setVisibility(View.GONE);
        ((View) receiveTime.getParent()).setVisibility(View.GONE);
        ((View) receiveTel.getParent()).setVisibility(View.GONE);
        ((View) insurance.getParent()).setVisibility(View.GONE);
        ((View) insurance.getParent()).setVisibility(View.GONE);
        ((View) receiveName.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void saveDraft() {
        super.saveDraft();
    }

    /**
     * Same order and return meaning as the base check, but without goods count, receive time,
     * receiver phone and name, and insurance, the rows hidden in initData.
     */
    @Override
    public boolean checkInputs() {
        if (TextUtils.isEmpty(goodName.getText())) {
            showMessage(goodName.getHint());
        } else if (TextUtils.isEmpty(goodDescribe.getText())) {
            showMessage(goodDescribe.getHint());
        } else if (TextUtils.isEmpty(price.getText())) {
            showMessage(price.getHint());
        } else if (TextUtils.isEmpty(volume.getText())) {
            showMessage(volume.getHint());
        } else if (TextUtils.isEmpty(weight.getText())) {
            showMessage(weight.getHint());
        } else if (TextUtils.isEmpty(sendTime.getText())) {
            showMessage(sendTime.getHint());
        } else if (TextUtils.isEmpty(sendAddress.getText())) {
            showMessage(sendAddress.getHint());
        } else if (TextUtils.isEmpty(receiveAddress.getText())) {
            showMessage(receiveAddress.getHint());
        } else if (TextUtils.isEmpty(imagePath)) {
            showMessage("请上传货物照片！");
        }  else if (TextUtils.isEmpty(contactPhone.getText())) {
            showMessage(contactPhone.getHint());
        } else if (TextUtils.isEmpty(contactPeople.getText())) {
            showMessage(contactPeople.getHint());
        } else
            return false;
        return true;
    }

    /**
     * Restores only drafts of type 1. The send time goes in through sendTimeView, which shares
     * sendTime's id, and the base's null-draft and partial-restore behaviour applies here too.
     */
    @Override
    public void loadDraft() {
        try {
            GoodsDraft draft = DraftStore.getInstance().readDraft();
            Log.d("zc", "读取记录！！！" + draft.toString());
            // only a tow truck draft (type 1) is restored here
            if (draft.getType() !=1) return;
            goodDescribe.setText(draft.getGoodDescribe());
            price.setText(draft.getPrice());
            volume.setText(draft.getVolume());
            weight.setText(draft.getWeight());
            sendTimeView.setText(draft.getSendTime());
            sendAddress.setText(draft.getSendAddress());
            sendLatitude = draft.getSendLatitude();
            sendLongitude = draft.getSendLongitude();
            receiveAddress.setText(draft.getReceiveAddress());
            remarks.setText(draft.getRemarks());
            if (!TextUtils.isEmpty(draft.getImagePath()))
                c_2.a(getSelf()).a(draft.getImagePath()).a(imagesView);
            contactPhone.setText(draft.getContactPhone());
            contactPeople.setText(draft.getContactPeople());
            imagePath = draft.getImagePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BaseActivity tuoCheHostContext(AddGoodsTuoCheActivity addGoodsTuoCheActivity) {
        return addGoodsTuoCheActivity.getSelf();
    }

    /**
     * Saves the draft first, then sends this screen's fields and the send coordinates as a
     * TuoCheOrderRequest; the response handler confirms and closes the screen.
     */
    public void submitTuoCheOrder() {
        saveDraft();
        d.k.d.c_2.g(getSelf()).a(new TuoCheOrderRequest()
                .goodName(goodName.getText())
                .sendAddress(sendAddress.getText())
                .receiveAddress(receiveAddress.getText())
                .goodDescribe(goodDescribe.getText())
                .price(price.getText())
                .sendTime(sendTime.getText())
                .receiveTime(receiveTime.getText())
                .remarks(remarks.getText())
                .contactPhone(contactPhone.getText())
                .contactPeople(contactPeople.getText())
                .volume(volume.getText())
                .weight(weight.getText())
                .image(new File(imagePath))
                .longitude(sendLongitude)
                .latitude(sendLatitude)

        ).a(new a_2<ApiResponse<String>>(this) {


            @Override
            public void a(ApiResponse<String> bean) {
                submitButton.j();
                showMessage("提交成功，请等待审核结果！");
                finish();
            }
        });
    }

    /**
     * After a successful submit here the base onClick still runs and calls submitOrder, so this
     * empty body keeps it from sending an OrderRequest as well.
     */
    @Override
    public void submitOrder() {

    }

    @Override
    public void onClick(View view) {
        // On a failed check this returns before the base onClick, which would check again and show
        // the hint twice; every other view falls through to the base handling.
        if (view == submitButton) {
            if (!checkInputs()) {
                submitTuoCheOrder();
            } else {
                submitButton.a(3000L);
                return;
            }
        }
        super.onClick(view);
    }

    /**
     * Overrides the type 0 that the base saveDraft sets, so the draft written is type 1, which
     * loadDraft here accepts.
     */
    @Override
    public void saveRecord(GoodsDraft draft) {
        draft.setType(1);
        super.saveRecord(draft);
    }

}
