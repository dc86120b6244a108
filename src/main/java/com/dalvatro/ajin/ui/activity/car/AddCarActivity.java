/*
 * Collects a used-car listing from a form, keeps it as a draft between visits and submits it.
 * initView binds the fields and turns the gearbox, emission-standard, dimensions and car-location
 * fields into tap-to-pick fields that are filled from dialogs. initData sets up the image grid and
 * fills the form from the draft held by CarInfoManager. Leaving with the back key writes the form
 * back into that draft. Tapping submit first runs checkInputs, then saveCarInfo builds the shared
 * carInfo field, which is handed to the c_2 chain; on success the draft is cleared and the screen
 * finishes.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.ruffian.library.widget.REditText;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.manager.DialogManager;
import com.dalvatro.ajin.ui.activity.ImagePreviewActivity;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.CarInfo;
import com.dalvatro.ajin.ui.adapter.ImageAdapter;
import com.dalvatro.ajin.ui.helper.CarInfoManager;
import com.dalvatro.ajin.ui.dialog.AddressDialog;
import com.dalvatro.ajin.ui.dialog.DateDialog;
import com.dalvatro.ajin.ui.dialog.InputDialog;
import app.ui.dialog.ChoiceDialog;

import d.k.b.e_2;
import d.l.b.f_2;
import d.k.d.c_2;
import d.k.d.m.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements e_2.c_2 so that the a(RecyclerView, View, int) method at the bottom receives taps on
 * images, after initData registers this activity with the adapter.
 */
public class AddCarActivity extends BaseActivity
		implements e_2.c_2 {

	/**
	 * Draft read from CarInfoManager in initData and used only to refill the fields; it is not
	 * kept in step with later edits.
	 */
	public CarInfo savedCarInfo;
	public RegexEditText brandEdit; // 品牌
	public RegexEditText typeEdit; // 型号
	public TextView onCardTimeView; // 上牌时间
	public RegexEditText mileageEdit; // 里程
	public RegexEditText displacementEdit; // 排量
	public RegexEditText gearBoxEdit; // 变速箱
	public RegexEditText cylinderEdit; // 汽缸
	public RegexEditText emissionStandardsEdit; // 排放标准
	public RegexEditText longWidthHighEdit; // 长宽高
	public RegexEditText cardAddressEdit; // 上牌地
	public RegexEditText carAddressEdit; // 车在地
	public RegexEditText transferCountEdit; // 过户次数
	public RegexEditText isRepayDebtsEdit; // 是否还贷
	public RegexEditText colorEdit; // 颜色
	public RegexEditText ownerPhoneEdit; // 车主手机
	public RegexEditText priceEdit; // 售价
	public REditText descriptionEdit; // 车况
	public RegexEditText seatNumberEdit; // 座位数

	/**
	 * The list returned by getData is shared: the picker callback appends to it, setData in
	 * initData fills it from the draft, and saveCarInfo passes it into CarInfo.
	 */
	public ImageAdapter imageAdapter;
	public WrapRecyclerView imageRecyclerView;

	/*
	提交按钮
	 */
	public SubmitButton submitButton;
	/**
	 * Rebuilt on every saveCarInfo call and read right afterwards by onBackPressed and by the
	 * submit path.
	 */
	public CarInfo carInfo; //发送的车源信息
	@Override
	public int getLayoutId() {
		return R.layout.add_car_activity;
	}

	/**
	 * 保存信息到car
	 */
	private void saveCarInfo() {

		// A fresh object each time, so values from an earlier build never carry over; an empty
		// field becomes an empty string, not null.
		carInfo = new CarInfo();
		carInfo.setBrand(brandEdit.getText().toString());
		carInfo.setType(typeEdit.getText().toString());
		carInfo.setOnCardTime(onCardTimeView.getText().toString());
		carInfo.setMileage(mileageEdit.getText().toString());
		carInfo.setDisplacement(displacementEdit.getText().toString());
		carInfo.setGearBox(gearBoxEdit.getText().toString());
		carInfo.setCylinder(cylinderEdit.getText().toString());
		carInfo.setEmissionStandards(emissionStandardsEdit.getText().toString());
		carInfo.setLongWidthHigh(longWidthHighEdit.getText().toString());
		carInfo.setCardAddress(cardAddressEdit.getText().toString());
		carInfo.setSeatNumber(seatNumberEdit.getText().toString());
		carInfo.setTransferCount(transferCountEdit.getText().toString());
		carInfo.setRepayDebts(isRepayDebtsEdit.getText().toString());
		carInfo.setColor(colorEdit.getText().toString());
		carInfo.setOwnerPhone(ownerPhoneEdit.getText().toString());
		carInfo.setPrice(priceEdit.getText().toString());
		carInfo.setDescription(descriptionEdit.getText().toString());
		// Passes the adapter's own list from getData, so the images are whatever the grid shows at
		// this moment.
		carInfo.setImages(imageAdapter.getData());
		carInfo.setCarAddress(carAddressEdit.getText().toString());
		// These three calls run only after every setter above, so each of them sees the complete
		// set of values.
		carInfo.normalize();
		carInfo.validate();
		carInfo.complete();
	}

	@Override
	public void initView() {
		imageRecyclerView = findViewById(R.id.add_car_16_wrv_image);
		brandEdit = findViewById(R.id.add_car_1_ret_brand);
		typeEdit = findViewById(R.id.add_car_2_ret_type);
		onCardTimeView = findViewById(R.id.add_car_3_tv_onCardTime);
		mileageEdit = findViewById(R.id.add_car_4_ret_mileage);
		displacementEdit = findViewById(R.id.add_car_5_ret_displacement);
		gearBoxEdit = findViewById(R.id.add_car_6_ret_gearBox);
		// With focus turned off the keyboard never opens, and a tap goes straight to the click
		// listener; the value can only come from the choice dialog.
		gearBoxEdit.setFocusableInTouchMode(false);
		gearBoxEdit.setFocusable(false);
		gearBoxEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showGearBoxDialog(gearBoxEdit);
			}
		});
		cylinderEdit = findViewById(R.id.add_car_7_ret_cylinder);
		// Made read-only in the same way as the gearbox field; showCountDialog offers the emission
		// levels.
		emissionStandardsEdit = findViewById(R.id.add_car_18_ret_emissionStandards); // 排放标准
		emissionStandardsEdit.setFocusableInTouchMode(false);
		emissionStandardsEdit.setFocusable(false);
		emissionStandardsEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCountDialog(emissionStandardsEdit);
			}
		});
		longWidthHighEdit = findViewById(R.id.add_car_8_ret_longWidthHigh);
		longWidthHighEdit.setFocusableInTouchMode(false);
		longWidthHighEdit.setFocusable(false);
		// Builds the value from three dialogs. For example, length 4500, width 1800 and height
		// 1450 give "4500", then "4500*1800*", then "4500*1800*1450".
		longWidthHighEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 依次弹出长、宽、高三个输入框，结果拼接到长宽高输入框
				f_2 longDialog = new InputDialog.Builder(getSelf())
						.setTitle("请填写汽车”长“")
						// 确定按钮文本
						.setConfirm(getString(R.string.common_confirm))
						.setCancel(getString(R.string.common_cancel))
						.setListener(new InputDialog.OnInputListener() {
							@Override
							public void onConfirm(f_2 dialog, String text) {
								// An empty length leaves the old text in place, and the width and
								// height dialogs then append to that old text.
								if (TextUtils.isEmpty(text)) {
									return;
								}
								// Replaces whatever the field already holds, so opening the
								// dialogs again starts a new value.
								longWidthHighEdit
										.setText(text);
							}

							@Override
							public void onCancel(f_2 dialog) {
							}
						})
						.build();

				// Appends its text and a trailing "*" so that the height can be appended directly
				// afterwards.
				f_2 widthDialog = new InputDialog.Builder(getSelf())
						.setTitle("请填写机动车”宽“")
						// 确定按钮文本
						.setConfirm(getString(R.string.common_confirm))
						.setCancel(getString(R.string.common_cancel))
						.setListener(new InputDialog.OnInputListener() {
							@Override
							public void onConfirm(f_2 dialog, String text) {
								if (TextUtils.isEmpty(text)) return;
								// The current field text comes first, so this dialog depends on
								// the length dialog having run before it.
								String temp =
										longWidthHighEdit
												.getText() + "*" + text + "*";
								longWidthHighEdit
										.setText(temp);
							}

							@Override
							public void onCancel(f_2 dialog) {
							}
						})
						.build();
				f_2 heightDialog = new InputDialog.Builder(getSelf())
						.setTitle("请填写机动车”高“")
						// 确定按钮文本
						.setConfirm(getString(R.string.common_confirm))
						.setCancel(getString(R.string.common_cancel))
						.setListener(new InputDialog.OnInputListener() {
							@Override
							public void onConfirm(f_2 dialog, String text) {
								// Appends with no separator, because the width step already added
								// a trailing "*".
								if (TextUtils.isEmpty(text))return;
								String temp =
										longWidthHighEdit
												.getText() + text;
								longWidthHighEdit
										.setText(temp);
							}

							@Override
							public void onCancel(f_2 dialog) {
							}
						})
						.build();
				// The three dialogs are enqueued in length, width, height order, and the
				// concatenation in their listeners relies on that order.
				DialogManager.getInstance(getSelf()).enqueue(longDialog);
				DialogManager.getInstance(getSelf()).enqueue(widthDialog);
				DialogManager.getInstance(getSelf()).enqueue(heightDialog);
			}
		});

		seatNumberEdit = findViewById(R.id.add_car_19_ret_seatNumber); // 座位数
		cardAddressEdit = findViewById(R.id.add_car_9_ret_cardAddress);
		transferCountEdit = findViewById(R.id.add_car_10_ret_transferCount);
		isRepayDebtsEdit = findViewById(R.id.add_car_11_ret_isRepayDebts);
		colorEdit = findViewById(R.id.add_car_12_ret_color);
		ownerPhoneEdit = findViewById(R.id.add_car_13_ret_ownerPhone);
		priceEdit = findViewById(R.id.add_car_14_ret_price);
		descriptionEdit = findViewById(R.id.add_car_15_ret_description);
		submitButton = findViewById(R.id.add_car_17_submitButton);
		// Routes taps on both views to onClick(View), which tells them apart by identity.
		setOnClickListener(submitButton, onCardTimeView);
		carAddressEdit = findViewById(R.id.add_car_20_ret_carAddress);
		carAddressEdit.setFocusableInTouchMode(false);
		carAddressEdit.setFocusable(false);
		//地址选择
		carAddressEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picks province, city and area and joins them into one string with no separators.
				new AddressDialog.AddressPickerDialog(getSelf())
						.setTitle(getString(R.string.address_title))
						.setListener(new AddressDialog.OnAddressSelectListener() {
							@Override
							public void onAddressSelected(f_2 dialog, String province, String city, String area) {
								// Drops the city when it repeats the province, so a province "P",
								// city "P" and area "Q" give "PQ" instead of "PPQ".
								if (province.equals(city)) {
									city = "";
								}
								carAddressEdit
										.setText(province + city + area);
							}

							@Override
							public void onCancel(f_2 dialog) {

							}
						}).show();
			}
		});
	}

	/**
	 * Returns true when the form is NOT complete. It stops at the first empty field in this fixed
	 * order and shows that field's hint as the message. No check is made on the images.
	 */
	public boolean checkInputs() {
		if (TextUtils.isEmpty(brandEdit.getText())) {
			showMessage(brandEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(typeEdit.getText())) {
			showMessage(typeEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(onCardTimeView.getText())) {
			showMessage(onCardTimeView.getHint());
			return true;
		}
		if (TextUtils.isEmpty(mileageEdit.getText())) {
			showMessage(mileageEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(displacementEdit.getText())) {
			showMessage(displacementEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(gearBoxEdit.getText())) {
			showMessage(gearBoxEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(cylinderEdit.getText())) {
			showMessage(cylinderEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(longWidthHighEdit.getText())) {
			showMessage(longWidthHighEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(cardAddressEdit.getText())) {
			showMessage(cardAddressEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(carAddressEdit.getText())) {
			showMessage(carAddressEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(transferCountEdit.getText())) {
			showMessage(transferCountEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(isRepayDebtsEdit.getText())) {
			showMessage(isRepayDebtsEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(colorEdit.getText())) {
			showMessage(colorEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(ownerPhoneEdit.getText())) {
			showMessage(ownerPhoneEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(priceEdit.getText())) {
			showMessage(priceEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(descriptionEdit.getText())) {
			showMessage(descriptionEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(seatNumberEdit.getText())) {
			showMessage(seatNumberEdit.getHint());
			return true;
		}
		if (TextUtils.isEmpty(emissionStandardsEdit.getText())) {
			showMessage(emissionStandardsEdit.getHint());
			return true;
		}
		return false;
	}

	/**
	 * Saves the current form as the draft on every back press, even when it is empty, before the
	 * activity closes.
	 */
	@Override
	public void onBackPressed() {
		saveCarInfo();

		Log.d("zc", "存储记录！！！" + carInfo.toString());
		// This overwrites any earlier draft, so the next visit reopens with exactly these values.
		CarInfoManager.getInstance().saveCarInfo(carInfo);
		Log.d("zc", "存储记录成功！！！" + CarInfoManager.getInstance().getSavedCarInfo().toString());
		super.onBackPressed();
	}

	@Override
	public void initData() {
		// Registers this activity as the item-click listener, which leads taps to the
		// a(RecyclerView, View, int) method.
		imageAdapter = new ImageAdapter(getSelf());
		imageAdapter.setOnItemClickListener(this);
		imageRecyclerView.a(imageAdapter);
		View headerView = imageRecyclerView.r(R.layout.add_image_view);
		// The cast throws a ClassCastException unless the root of add_image_view is a
		// LinearLayout. Tapping this header opens the image picker.
		LinearLayout headLayout = (LinearLayout) headerView;
		headLayout.setOnClickListener(view -> {
			// The limit of 9 applies to each picker launch; results are appended, so repeated
			// launches can go past it.
			int maxSelect = 9;
			ImageSelectActivity.start(getSelf(), maxSelect,
					new ImageSelectActivity.ImageSelectCallback() {
						@Override
						public void onSelected(List<String> data) {
							// Appends to the list that saveCarInfo later passes on, then redraws
							// the whole grid.
							imageAdapter.getData().addAll(data);
							imageAdapter.notifyDataSetChanged();
						}
					});
		});

		// GridLayoutManager with a span count of 4 lays the images out in four columns.
		imageRecyclerView.a(new GridLayoutManager(getSelf(), 4));


		//还原缓存的信息
		try {
			// Any exception inside this block stops the restore at that point. A null draft would
			// throw here, so every field stays as laid out; a later failure keeps the fields
			// already set and skips the rest.
			savedCarInfo = CarInfoManager.getInstance().getSavedCarInfo();

			// 品牌
			brandEdit.setText(savedCarInfo.getBrand());
			// 型号
			typeEdit.setText(savedCarInfo.getType());
			// 上牌时间
			onCardTimeView.setText(savedCarInfo.getOnCardTime());
			// 里程
			mileageEdit.setText(savedCarInfo.getMileage());
			// 排量
			displacementEdit.setText(savedCarInfo.getDisplacement());
			// 变速箱
			gearBoxEdit.setText(savedCarInfo.getGearBox());
			// 汽缸
			cylinderEdit.setText(savedCarInfo.getCylinder());
			// 排放标准
			emissionStandardsEdit.setText(savedCarInfo.getEmissionStandards());
			// 长宽高
			longWidthHighEdit.setText(savedCarInfo.getLongWidthHigh());
			// 上牌地
			cardAddressEdit.setText(savedCarInfo.getCardAddress());
			// 车在地
			carAddressEdit.setText(savedCarInfo.getCarAddress());
			// 过户次数
			transferCountEdit.setText(savedCarInfo.getTransferCount());
			// 是否还贷
			isRepayDebtsEdit.setText(savedCarInfo.getRepayDebts());
			// 颜色
			colorEdit.setText(savedCarInfo.getColor());
			// 车主手机
			ownerPhoneEdit.setText(savedCarInfo.getOwnerPhone());
			// 售价
			priceEdit.setText(savedCarInfo.getPrice());
			// 车况
			descriptionEdit.setText(savedCarInfo.getDescription());
			// 排放标准(重复设置)
			emissionStandardsEdit.setText(savedCarInfo.getEmissionStandards());
			// 座位数
			seatNumberEdit.setText(savedCarInfo.getSeatNumber());

			//图片列表
			imageAdapter.setData(savedCarInfo.getImages());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// Both branches test identity against the views that initView registered, so other views
		// fall through unhandled.
		if (v == onCardTimeView) {


			new DateDialog.DatePickerDialog(this)
					// 标题
					.setTitle(getString(R.string.date_title))
					// 确定
					.setConfirmText(getString(R.string.common_confirm))
					// 取消
					.setCancelText(getString(R.string.common_cancel))
					.setOnDateSelectListener(new DateDialog.OnDateSelectListener() {
						@Override
						public void onDateSelected(f_2 dialog, int year, int month, int day) {

							// Joins year, month and day as plain, unpadded numbers, each followed
							// by its string-resource suffix except the day.
							onCardTimeView.setText(year + getString(R.string.common_year_)
									+ month + getString(R.string.common_month_) + day);
						}

						@Override
						public void onCancel(f_2 dialog) {
						}
					})
					.show();
		}
		if (v == submitButton) {
			// A true result means some field is empty; checkInputs has already shown that field's
			// hint.
			if (checkInputs()) {//输入不合法

				submitButton.a(3000);
			}
			else { //校验通过，开始上传
				// Validation passed, so carInfo is rebuilt from the current form before it goes to
				// the c_2 chain.
				saveCarInfo();


				c_2.g(getSelf())
						.a(carInfo)
						.a(new a_2<ApiResponse<Void>>(this) {
							@Override
							public void a(ApiResponse<Void> result) {
								showMessage("提交成功,请等待审核！");
								// The draft is cleared only on success. finish() does not go
								// through onBackPressed, so the cleared draft is not written
								// again.
								CarInfoManager.getInstance().clearSavedCarInfo();
								finish();
							}
						});

			}
		}
	}

	/**
	 * 显示输入对话框
	 */
	private void showInputDialog(TextView tv, String title, String subtitle, String hint) {
		new InputDialog.Builder(this)
				.setTitle(title)
				.setSubtitle(subtitle)
				.setHint(hint)
				.setConfirm(getString(R.string.common_confirm))
				.setCancel(getString(R.string.common_cancel))
				.setListener(new InputDialog.OnInputListener() {
					@Override
					public void onConfirm(f_2 dialog, String text) {
						showMessage("确定了：" + text);
						tv.setText(text);
					}

					@Override
					public void onCancel(f_2 dialog) {
						showMessage("取消了");
					}
				})
				.show();
	}

	/**
	 * 显示排放标准选择
	 */
	private void showCountDialog(TextView target) {
		// Offers six emission levels. The chosen item's text is written into target, and a null
		// target is skipped.
		List<String> data = new ArrayList<>();

		data.add("国一");
		data.add("国二");
		data.add("国三");
		data.add("国四");
		data.add("国五");
		data.add("国六");

		new ChoiceDialog.Builder(this)
				.setGravity(Gravity.CENTER)
				.setList(data)
				.setListener(new ChoiceDialog.ChoiceListener() {
					@Override
					public void onItemChosen(f_2 dialog, int position, Object item) {
						if (target != null) {
							target.setText(String.valueOf(item));
						}
					}

					@Override
					public void onDialogDismiss(f_2 dialog) {

					}
				})
				.show();
	}

	/**
	 * The gearbox picker works the same way as showCountDialog, but offers five transmission
	 * types.
	 */
	private void showGearBoxDialog(TextView target) {
		List<String> data = new ArrayList<>();

		data.add("手动");
		data.add("自动");
		data.add("CVT无级");
		data.add("CVT带档位");
		data.add("双离合");

		new ChoiceDialog.Builder(this)
				.setGravity(Gravity.CENTER)
				.setList(data)
				.setListener(new ChoiceDialog.ChoiceListener() {
					@Override
					public void onItemChosen(f_2 dialog, int position, Object item) {
						if (target != null) {
							target.setText(String.valueOf(item));
						}
					}

					@Override
					public void onDialogDismiss(f_2 dialog) {

					}
				})
				.show();
	}

	@Override
	public void a(RecyclerView recyclerView, View itemView, int position) {
		// Opens the preview with the item that the adapter holds at the tapped position.
		ImagePreviewActivity.start(getSelf(), imageAdapter.getItem(position));
	}

}
