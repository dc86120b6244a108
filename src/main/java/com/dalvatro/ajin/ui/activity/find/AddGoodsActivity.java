/*
 * Builds the form for posting a goods demand, restores it from a saved draft and sends it to the
 * server. initData calls loadDraft, which refills the fields only when the stored draft has type
 * 0. The address pickers, the date dialog and the image selector fill the fields that are not
 * typed in, and also set the send or receive coordinates. Tapping submit runs checkInputs, and
 * only when it returns false does submitOrder save a draft and send an OrderRequest; pressing back
 * saves a draft too. DraftStore is read and written without any key, and the tow truck subclass
 * stores its drafts there with type 1 through saveRecord.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.MapAddressBrowserActivity;

import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.request.OrderRequest;
import com.dalvatro.ajin.ui.helper.AddressParser;
import com.dalvatro.ajin.ui.helper.DraftStore;
import com.dalvatro.ajin.ui.helper.GoodsDraft;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.ui.dialog.DateDialog.DatePickerDialog;
import com.dalvatro.ajin.ui.dialog.DateDialog.OnDateSelectListener;
import d.f.a.c_2;
import d.l.b.f_2;
import d.k.d.m.a_2;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 发货填写表单
 */

public class AddGoodsActivity extends BaseActivity {
    public RegexEditText goodName;
    public RegexEditText goodDescribe;
    public RegexEditText price;
    public RegexEditText volume;
    public RegexEditText weight;
    public RegexEditText goodCount;
    public TextView sendTime;
    public TextView sendAddress;
    public TextView receiveTime;
    public TextView receiveAddress;
    public RegexEditText receiveTel;
    public RegexEditText insurance;
    public RegexEditText remarks;
    public ImageView imagesView;
    public SubmitButton submitButton;
    public RegexEditText contactPhone;
    /**
     * Local path of the goods photo: either the first entry picked in ImageSelectActivity or the
     * one restored from the draft. checkInputs requires it to be non-empty and submitOrder wraps
     * it in a File; saveDraft stores it as both the image path and the image URL.
     */
    public String imagePath;
    /**
     * Replaced by a new GoodsDraft on each saveDraft call, built from what the form shows at that
     * moment.
     */
    public GoodsDraft draft;
    public TextView goodNameTitle;
    public TextView contactPhoneTitle;
    public TextView goodDescribeTitle;
    public TextView priceTitle;
    public TextView volumeTitle;
    public TextView weightTitle;
    public TextView goodCountTitle;
    public TextView sendTimeTitle;
    public TextView receiveTimeTitle;
    public TextView receiveTelTitle;
    public TextView insuranceTitle;
    public TextView contactPeopleTitle;
    public RegexEditText contactPeople;
    public TextView imagesTitle;
    /**
     * Looked up in initView with the same id as sendTime; the tow truck screen sets its hint and
     * restores the send time through it.
     */
    public TextView sendTimeView;
    /**
     * Set by the address picker callbacks in onClick, as the location's numbers turned into
     * strings. The send ones are also kept in the draft and restored by loadDraft; the receive
     * ones stay null until an address is picked on this screen.
     */
    public CharSequence sendLongitude;
    public CharSequence sendLatitude;
    public CharSequence receiveLongitude;
    public CharSequence receiveLatitude;
    public TextView receiveNameTitle;
    public RegexEditText receiveName;


    @Override
    public int getLayoutId() {
        return R.layout.add_order_activity;
    }


    /**
     * Binds every field and its title; the titles are kept in fields so the tow truck subclass can
     * relabel them after this runs.
     */
    @Override
    public void initView() {
        setTitle("发布货物需求");
        goodName = findViewById(R.id.add_order_1_ret_goodName);
        goodDescribe = findViewById(R.id.add_order_2_ret_goodDescribe);
        price = findViewById(R.id.add_order_3_ret_price);
        volume = findViewById(R.id.add_order_4_ret_volume);
        weight = findViewById(R.id.add_order_5_ret_weight);
        goodCount = findViewById(R.id.add_order_6_ret_goodCount);
        sendTime = findViewById(R.id.add_order_7_tv_sendTime);
        sendAddress = findViewById(R.id.add_order_8_ret_sendAddress);
        receiveTime = findViewById(R.id.add_order_9_tv_receiveTime);
        receiveAddress = findViewById(R.id.add_order_10_ret_receiveAddress);
        receiveTel = findViewById(R.id.add_order_11_ret_receiveTel);
        insurance = findViewById(R.id.add_order_12_ret_insurance);
        remarks = findViewById(R.id.add_order_13_ret_remarks);
        imagesView = findViewById(R.id.add_order_14_iv_imagesUrl);
        submitButton = findViewById(R.id.add_order_submit);
        contactPhone = findViewById(R.id.add_order_15_ret_contactPhone);
        goodNameTitle = findViewById(R.id.add_order_1_ret_goodName_title);
        contactPhoneTitle = findViewById(R.id.add_order_15_ret_contactPhone_title);
        goodDescribeTitle = findViewById(R.id.add_order_2_ret_goodDescribe_title);
        priceTitle = findViewById(R.id.add_order_3_ret_price_title);
        volumeTitle = findViewById(R.id.add_order_4_ret_volume_title);
        weightTitle = findViewById(R.id.add_order_5_ret_weight_title);
        goodCountTitle = findViewById(R.id.add_order_6_ret_goodCount_title);
        sendTimeTitle = findViewById(R.id.add_order_7_tv_sendTime_title);
        sendTimeView = findViewById(R.id.add_order_7_tv_sendTime);
        receiveTimeTitle = findViewById(R.id.add_order_9_tv_receiveTime_title);
        receiveTelTitle = findViewById(R.id.add_order_11_ret_receiveTel_title);
        insuranceTitle = findViewById(R.id.add_order_12_ret_insurance_title);
        contactPeopleTitle = findViewById(R.id.add_order_16_ret_contactPeople_title);
        contactPeople = findViewById(R.id.add_order_16_ret_contactPeople);
        imagesTitle = findViewById(R.id.add_order_14_iv_imagesUrl_title);
        // Only these six views are clickable: the time and address fields are filled by pickers
        // and the photo by the selector, while all other fields are typed in.
        setOnClickListener(sendTime, sendAddress, receiveTime, receiveAddress, imagesView, submitButton);
        receiveNameTitle = findViewById(R.id.add_order_11_ret_receiveName_title);
        receiveName = findViewById(R.id.add_order_11_ret_receiveName);
    }


    @Override
    public void initData() {
        // When a subclass overrides loadDraft, its version runs here, so each screen restores only
        // the draft type it owns.
        loadDraft();
    }

    /**
     * Snapshots every field, hidden ones included, into a fresh draft tagged type 0 and hands it
     * to saveRecord; null send coordinates stay null rather than becoming the text "null".
     */
    public void saveDraft() {
        draft = new GoodsDraft();
        draft.setGoodName(goodName.getText().toString());
        draft.setGoodDescribe(goodDescribe.getText().toString());
        draft.setPrice(price.getText().toString());
        draft.setVolume(volume.getText().toString());
        draft.setWeight(weight.getText().toString());
        draft.setGoodCount(goodCount.getText().toString());
        draft.setSendTime(sendTime.getText().toString());
        draft.setSendAddress(sendAddress.getText().toString());
        draft.setSendLatitude(sendLatitude == null ? null : sendLatitude.toString());
        draft.setSendLongitude(sendLongitude == null ? null : sendLongitude.toString());
        draft.setReceiveTime(receiveTime.getText().toString());
        draft.setReceiveName(receiveName.getText().toString());
        draft.setReceiveAddress(receiveAddress.getText().toString());
        draft.setReceiveTel(receiveTel.getText().toString());
        draft.setInsurance(insurance.getText().toString());
        draft.setRemarks(remarks.getText().toString());
        draft.setImagePath(imagePath);
        draft.setContactPhone(contactPhone.getText().toString());
        draft.setImageUrl(imagePath);
        draft.setContactPeople(contactPeople.getText().toString());
        draft.setType(0);
        saveRecord(draft);
    }

    /**
     * Checks the fields from top to bottom and stops at the first gap, passing that field's hint
     * (or a fixed message for the photo) to showMessage. It returns true when a check failed and
     * false only when all passed, so callers submit on false.
     */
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
        } else if (TextUtils.isEmpty(goodCount.getText())) {
            showMessage(goodCount.getHint());
        } else if (TextUtils.isEmpty(sendTime.getText())) {
            showMessage(sendTime.getHint());
        } else if (TextUtils.isEmpty(sendAddress.getText())) {
            showMessage(sendAddress.getHint());
        } else if (TextUtils.isEmpty(receiveTime.getText())) {
            showMessage(receiveTime.getHint());
        } else if (TextUtils.isEmpty(receiveAddress.getText())) {
            showMessage(receiveAddress.getHint());
        } else if (receiveTel.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(receiveTel.getText()) || receiveTel.getText().length() < 11)) {
            showMessage(receiveTel.getHint());
        } else if (receiveName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(receiveName.getText())) {
            showMessage(receiveName.getHint());
        } else if (TextUtils.isEmpty(insurance.getText())) {
            showMessage(insurance.getHint());
        } else if (TextUtils.isEmpty(imagePath)) {
            showMessage("请上传货物照片！");
        } else if (TextUtils.isEmpty(contactPhone.getText())) {
            showMessage(contactPhone.getHint());
        } else if (TextUtils.isEmpty(contactPeople.getText())) {
            showMessage(contactPeople.getHint());
        } else
            return false;
        return true;
    }

    /**
     * Refills the form from the stored draft. If readDraft returns null, the toString call throws
     * and the catch ends the restore with the form as laid out; an exception partway through keeps
     * the fields already set.
     */
    public void loadDraft() {
        try {
            GoodsDraft draft = DraftStore.getInstance().readDraft();
            Log.d("zc", "读取记录！！！" + draft.toString());
            // only a goods draft (type 0) is restored here
            if (draft.getType() != 0) return;
            goodName.setText(draft.getGoodName());
            goodDescribe.setText(draft.getGoodDescribe());
            price.setText(draft.getPrice());
            volume.setText(draft.getVolume());
            weight.setText(draft.getWeight());
            goodCount.setText(draft.getGoodCount());
            sendTime.setText(draft.getSendTime());
            sendAddress.setText(draft.getSendAddress());
            sendLatitude = draft.getSendLatitude();
            sendLongitude = draft.getSendLongitude();
            receiveTime.setText(draft.getReceiveTime());
            receiveName.setText(draft.getReceiveName());
            receiveAddress.setText(draft.getReceiveAddress());
            receiveTel.setText(draft.getReceiveTel());
            insurance.setText(draft.getInsurance());
            remarks.setText(draft.getRemarks());
            // The photo is shown only for a non-empty path, and imagePath is assigned last, so an
            // exception earlier in the restore leaves it unset.
            if (!TextUtils.isEmpty(draft.getImagePath()))
                c_2.a(getSelf()).a(draft.getImagePath()).a(imagesView);
            contactPhone.setText(draft.getContactPhone());
            contactPeople.setText(draft.getContactPeople());
            imagePath = draft.getImagePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the draft before sending, so the entries are kept even if the request fails. It relies
     * on checkInputs having passed, since new File(imagePath) throws on a null path; only the send
     * point's coordinates go into the request.
     */
    public void submitOrder() {
        saveDraft();
        d.k.d.c_2.g(getSelf())
                .a(new OrderRequest()
                        .goodName(goodName.getText())
                        .goodDescribe(goodDescribe.getText())
                        .price(price.getText())
                        .volume(volume.getText())
                        .weight(weight.getText())
                        .goodCount(goodCount.getText())
                        .sendTime(sendTime.getText())
                        .sendAddress(sendAddress.getText())
                        .receiveTime(receiveTime.getText())
                        .receiveName(receiveName.getText())
                        .receiveAddress(receiveAddress.getText())
                        .insurance(insurance.getText())
                        .remarks(remarks.getText())
                        .longitude(sendLongitude)
                        .latitude(sendLatitude)
                        .image(new File(imagePath))
                        .contactPeople(contactPeople.getText())
                        .contactPhone(contactPhone.getText())
                        .receiveName(receiveName.getText())
                        .receiveTel(receiveTel.getText())
                )
                .a(new a_2<ApiResponse<Void>>(this) {
                    // Response handler: after submitButton.j() it confirms the submission and
                    // closes the screen with finish.
                    @Override
                    public void a(ApiResponse<Void> bean) {
                        submitButton.j();
                        showMessage("提交成功，请等待审核结果！");
                        finish();
                    }
                });
    }

    /**
     * Saving before leaving gives loadDraft the latest entries to restore.
     */
    @Override
    public void onBackPressed() {
        saveDraft();
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
        if (view == sendAddress) {
            // The picker hands back one address string, and AddressParser.parse turns it into a
            // title, a detail and a location. The field shows the title and then the detail with
            // no separator, and the coordinates are kept as text, for example a longitude of
            // 120.15 becomes "120.15".
            MapAddressBrowserActivity.start(getSelf(), new MapAddressBrowserActivity.OnMapAddressCallBack() {
                @Override
                public void onAddressSelected(String address) {
                    AddressParser.ParsedAddress parsedAddress = new AddressParser().parse(address);
                    sendAddress.setText(parsedAddress.getAddressTitle() + parsedAddress.getAddressDetail());
                    sendLongitude = parsedAddress.getLocation().getLongitude() + "";
                    sendLatitude = parsedAddress.getLocation().getLatitude() + "";
                }
            });
        } else if (view == receiveAddress) {
            // Same as the send branch, but the coordinates go to the receive fields, which
            // saveDraft does not store.
            MapAddressBrowserActivity.start(getSelf(), new MapAddressBrowserActivity.OnMapAddressCallBack() {
                @Override
                public void onAddressSelected(String address) {
                    AddressParser.ParsedAddress parsedAddress = new AddressParser().parse(address);
                    receiveAddress.setText(parsedAddress.getAddressTitle() + parsedAddress.getAddressDetail());
                    receiveLongitude = parsedAddress.getLocation().getLongitude() + "";
                    receiveLatitude = parsedAddress.getLocation().getLatitude() + "";
                }
            });
        } else if (view == sendTime) {
            showDatePicker(sendTime);
        } else if (view == receiveTime) {
            showDatePicker(receiveTime);
        } else if (view == imagesView) {
            // Only the first selected path is kept and shown in imagesView; hostContext gives the
            // outer activity as the loading context from inside the anonymous callback.
            ImageSelectActivity.start(getSelf(), new ImageSelectActivity.ImageSelectCallback() {

                @Override
                public void onSelected(List<String> data) {
                    imagePath = data.get(0);
                    c_2.a(hostContext(AddGoodsActivity.this)).a(imagePath).a(imagesView);
                }

                @Override
                public void onCancel() {
                    // Cancelling keeps the previous imagePath and picture and defers to the
                    // callback interface's default.
                    ImageSelectActivity.ImageSelectCallback.super.onCancel();
                }
            });
        } else if (view == submitButton) {
            // checkInputs returns false when every field passed, so false leads to submitting and
            // true to submitButton.a(3000L).
            if (!checkInputs()) {
                submitOrder();
            } else {
                submitButton.a(3000L);
            }
        }
    }

    /**
     * Writes the draft and reads it back only to log both copies; the tow truck subclass overrides
     * this to set type 1 before the write.
     */
    public void saveRecord(GoodsDraft draft) {
        Log.d("zc", "存储记录！！！" + draft.toString());
        DraftStore.getInstance().writeDraft(draft);
        GoodsDraft draft1 = DraftStore.getInstance().readDraft();
        Log.d("zc", "读取记录！！！" + draft1.toString());
    }

    /**
     * Returns the activity through getSelf; the image callback uses it as the context for loading
     * the picture.
     */
    public static BaseActivity hostContext(AddGoodsActivity activity) {
        return activity.getSelf();
    }

    @Override
    public void b(Call call) {
        super.b(call);
        submitButton.a();
    }

    /**
     * Does the same as hostContext.
     */
    public static BaseActivity hostContextOf(AddGoodsActivity addGoodsActivity) {
        return addGoodsActivity.getSelf();
    }


    /**
     * Opens a date dialog whose confirmed date replaces the text of the given view; used for both
     * the send and the receive time fields.
     */
    public void showDatePicker(final TextView textView) {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle(getString(R.string.date_title))
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setOnDateSelectListener(new OnDateSelectListener() {
                    @Override
                    public void onDateSelected(f_2 picker, int year, int month, int day) {
                        // The text is the year, month and day as the listener gives them, with
                        // R.string.common_year_ after the year and R.string.common_month_ after
                        // the month. saveDraft, checkInputs and the request all read this text as
                        // it is.
                        textView.setText(year + getString(R.string.common_year_)
                                + month + getString(R.string.common_month_) + day);
                    }

                    @Override
                    public void onCancel(f_2 picker) {
                        // Cancelling leaves the view's text unchanged and only shows a message.
                        showMessage("取消了");
                    }
                })
                .show();
    }

}
