/*
 * Shows one car listing, looked up by the id passed in the launching intent under the "id" key.
 * initData calls loadCarDetail, which builds a CarDetailApi for that id and hands it to the c_2
 * chain. The a_2 callback passes the response data to showCarDetail, which fills the image banner
 * and the text views, adding unit suffixes, and wires the dial button to the owner's phone.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.CarDetailApi;
import com.dalvatro.ajin.http.response.CarDetail;

import d.e.a.d.t0;
import d.k.d.c_2;
import d.k.d.m.a_2;

public class CarDetailActivity extends BaseActivity {

    /**
     * 车辆id
     * */
    private String getCarId(){
        // Read from the intent on each call; it is null when the launcher gave no "id" extra.
        return getIntent().getStringExtra("id");
    }

    public static void start(Context context, String id) {
        // Puts the id under the same "id" key that getCarId reads, then passes the intent to
        // d.e.a.d.a_2.b.
        Intent intent = new Intent(context, CarDetailActivity.class);
        intent.putExtra("id", id);
        d.e.a.d.a_2.b(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.car_detail_activity;
    }

    public BGABanner imageBanner; // 图片列表
    public TextView priceView; // 售价
    public TextView titleView; // 标题
    public TextView onCardTimeView; // 上牌时间
    public TextView mileageView; // 行驶里程
    public TextView displacementGearBoxView; // 排量变速箱
    public TextView emissionStandardsView; // 排放标准
    public TextView cardAddressView; // 上牌地
    public TextView transferCountView; // 过户次数
    public TextView isRepayDebtsView; // 是否还贷
    public TextView colorView; // 车身颜色
    public TextView carAddressView; // 停放地
    public TextView ownerPhoneNameView; // 车主
    public TextView ownerPhoneView; // 车主电话
    public RTextView dialView; //拨号
    public TextView descriptionView; // 车况描述

    @Override
    public void initView() {
        // Binds each view by its layout id; every field here is filled later by showCarDetail.
        imageBanner = findViewById(R.id.car_detail_1_iv_imageList); // 图片列表
         priceView = findViewById(R.id.car_detail_2_tv_price); // 售价
         titleView = findViewById(R.id.car_detail_3_tv_title); // 标题
         onCardTimeView = findViewById(R.id.car_detail_4_tv_onCardTime); // 上牌时间
         mileageView = findViewById(R.id.car_detail_5_tv_mileage); // 行驶里程
         displacementGearBoxView = findViewById(R.id.car_detail_6_tv_displacement_gearBox); // 排量变速箱
         emissionStandardsView = findViewById(R.id.car_detail_7_tv_emissionStandards); // 排放标准
         cardAddressView = findViewById(R.id.car_detail_8_tv_cardAddress); // 上牌地
         transferCountView = findViewById(R.id.car_detail_9_tv_transferCount); // 过户次数
         isRepayDebtsView = findViewById(R.id.car_detail_10_tv_isRepayDebts); // 是否还贷
         colorView = findViewById(R.id.car_detail_11_tv_color); // 车身颜色
         carAddressView = findViewById(R.id.car_detail_12_tv_carAddress); // 停放地
         ownerPhoneNameView = findViewById(R.id.car_detail_13_tv_ownerPhoneName); // 车主
         ownerPhoneView = findViewById(R.id.car_detail_14_tv_ownerPhone); // 车主电话
         dialView = findViewById(R.id.car_detail_15_tv_dial); // 拨号
         descriptionView = findViewById(R.id.car_detail_16_tv_description); // 车况
    }

    @Override
    public void initData() {
        loadCarDetail(false);
    }

    public void onLoadFailed() {

    }

    public void onDataLoaded(CarDetail carDetail) {

    }

    public void loadCarDetail(boolean refresh) {
        // The refresh argument is not read; each call builds a new CarDetailApi from the intent's
        // id.
        c_2.g(getSelf())
                .a(new CarDetailApi(getCarId()))
                .a(new a_2<ApiResponse<CarDetail>>(this) {
                    @Override
                    public void a(ApiResponse<CarDetail> result) {
                        // On a successful response, showCarDetail receives getData() directly,
                        // with no null check.
                        showCarDetail(result.getData());
                    }
                });
    }

    public void onRefreshFinished(boolean hasNext, boolean refresh) {

    }

    public void showCarDetail(CarDetail carDetail) {
        //显示图片
        imageBanner.a(new BGABanner.b_2<ImageView, String>() {
            @Override
            public void a(
                    BGABanner banner,
                    ImageView itemView,
                    @Nullable String model,
                    int position
            ) {
                d.f.a.c_2.a(itemView).a(model).a(itemView);
            }
        });
        // Passes the image list, with null as the second argument, so the banner shows one page
        // per entry.
        imageBanner.a(carDetail.getImages(), null);

        // 发布价格
        priceView.setText(carDetail.getPrice() + "元");

        // Joins brand and type with a space, so brand "A" and type "B" become "A B".
        titleView.setText(carDetail.getBrand() + " " + carDetail.getType());

        onCardTimeView.setText(carDetail.getOnCardTime());
        //里程
        mileageView.setText(carDetail.getMileage() + "公里");
        // Combines two fields, so displacement 1500 and gearbox "手动" show as "1500cc/手动".
        displacementGearBoxView.setText(carDetail.getDisplacement() + "cc/" + carDetail.getGearBox());
        emissionStandardsView.setText(carDetail.getEmissionStandards());
        cardAddressView.setText(carDetail.getCardAddress());
        // The transfer count is shown with the "次" suffix added, so a value of 2 shows as "2次".
        transferCountView.setText(carDetail.getTransferCount() + "次");
        isRepayDebtsView.setText(carDetail.getRepayDebts());
        colorView.setText(carDetail.getColor());
        carAddressView.setText(carDetail.getCarAddress());

        // 车主姓氏
        ownerPhoneNameView.setText("X先生");
        // 车主电话
        ownerPhoneView.setText(carDetail.getOwnerPhone());
        ownerPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The listener captures this carDetail, so each call to showCarDetail rebinds it to the
        // latest phone number, which it passes to t0.b.
        dialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                t0.b(carDetail.getOwnerPhone());
            }
        });
        descriptionView.setText(carDetail.getDescription());

    }
}
