/*
 * Collects a driver verification form: name, ID number, one of two roles and eight photos. It can
 * be prefilled from a DriveCheckBean passed in the launching intent. Each photo view opens
 * ImageSelectActivity for one image; compressImage turns that image into a path, which is written
 * to the matching field and redrawn. On submit, hasMissingInput gates the form, "http" paths go
 * into the CheckRequestBody directly, and local paths are sent together in one UploadFilesRequest
 * whose returned list fills the remaining fields before submitCheck runs. The eight path fields
 * are the state shared by the picker callbacks, validation and submission.
 */
package com.dalvatro.ajin.ui.activity.driver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.response.DriveCheckBean;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.CheckRequestBody;
import com.dalvatro.ajin.http.request.UploadFilesRequest;

import d.e.a.d.r0;
import d.k.d.c_2;

import n.a.a.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DriveCheckActivity extends BaseActivity {

  private RegexEditText nameEdit;
  private RegexEditText idCardEdit;
  private RadioGroup roleGroup;
  private RadioButton truckRadio;
  private RadioButton tractorRadio;
  private ImageView idFrontImage;
  private ImageView idBackImage;
  private ImageView driveFrontImage;
  private ImageView driveBackImage;
  private SubmitButton submitButton;
  /**
   * Each path field holds either a URL from the bean (starting with "http") or a local path from
   * the picker, and submission branches on that prefix.
   */
  private String idFrontPath;
  private String idBackPath;
  private String driveFrontPath;
  private String driveBackPath;
  private ImageView carHeadImage;
  private ImageView carTailImage;
  private String carHeadPath;
  private String carTailPath;
  private TextView reasonView;
  private ImageView commercialImage;
  private ImageView goodsImage;
  private String commercialPath;
  private String goodsPath;

  /**
   * Returns silently when context is null. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
   * start this screen. The bean is stored under "bean" for getBeanFromIntent; passing null gives
   * an empty form.
   */
  public static void start(Context context, DriveCheckBean bean) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, DriveCheckActivity.class);
    intent.putExtra("bean", bean);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.drive_check_activity;
  }

  @Override
  public void initView() {
    nameEdit = findViewById(R.id.drive_check_1_ret_name);
    idCardEdit = findViewById(R.id.drive_check_2_ret_idcard);
    roleGroup = findViewById(R.id.drive_check_3_rg_role);
    truckRadio = findViewById(R.id.drive_check_3_rg_role_1_huoche);
    tractorRadio = findViewById(R.id.drive_check_3_rg_role_2_tuoche);
    idFrontImage = findViewById(R.id.drive_check_4_iv_idcard_true);
    idBackImage = findViewById(R.id.drive_check_5_iv_idcard_false);
    driveFrontImage = findViewById(R.id.drive_check_6_iv_drive_true);
    driveBackImage = findViewById(R.id.drive_check_7_iv_drive_false);
    submitButton = findViewById(R.id.drive_check_8_sub);
    carHeadImage = findViewById(R.id.drive_check_9_iv_car_true);
    carTailImage = findViewById(R.id.drive_check_10_iv_car_false);
    reasonView = findViewById(R.id.drive_check_11_iv_tv_reason);
    commercialImage = findViewById(R.id.drive_check_12_iv_shangyevaoxian);
    goodsImage = findViewById(R.id.drive_check_13_iv_huowubaoxian);
    // One listener serves all nine views, and onClick tells them apart by object identity.
    setOnClickListener(idFrontImage, idBackImage, driveFrontImage, driveBackImage, submitButton,
        carHeadImage, carTailImage, commercialImage, goodsImage);

    // Prefill happens only when a bean was passed, and only in that case is the reason label made
    // visible.
    DriveCheckBean bean = getBeanFromIntent();
    if (bean != null) {
      nameEdit.setText(bean.getUserName());
      idCardEdit.setText(bean.getIdCard());
      // Role 0 checks the truck button and any other value checks the tractor button, matching
      // submit, which sends "0" for truck and "1" otherwise.
      if (bean.getRole() == 0) {
        truckRadio.setChecked(true);
      } else {
        tractorRadio.setChecked(true);
      }
      // Prefilled photos start as the bean's values, so they skip upload on submit unless the user
      // replaces them.
      idFrontPath = bean.getPositivePhoto();
      loadImage(idFrontImage, idFrontPath);

      idBackPath = bean.getNegativePhoto();
      loadImage(idBackImage, idBackPath);


      driveFrontPath = bean.getDriverPositivePhoto();
      loadImage(driveFrontImage, driveFrontPath);

      driveBackPath = bean.getDriverNegativePhoto();
      loadImage(driveBackImage, driveBackPath);

      carHeadPath = bean.getCarHeadPhoto();
      loadImage(carHeadImage, carHeadPath);

      carTailPath = bean.getCarTailPhoto();
      loadImage(carTailImage, carTailPath);

      reasonView.setVisibility(View.VISIBLE);
      reasonView.setText("审核不通过原因：" + bean.getReason());

      commercialPath = bean.getCommercialInsuranceI();
      loadImage(commercialImage, commercialPath);

      goodsPath = bean.getGoodInsuranceImg();
      loadImage(goodsImage, goodsPath);
    }
  }

  @Override
  public void initData() {
  }

  /**
   * Returns true when something is missing. Only the first
   * missing item is toasted. Passing guarantees all eight paths are non-empty, which submission
   * relies on when it calls startsWith.
   */
  public boolean hasMissingInput() {
    if (TextUtils.isEmpty(nameEdit.getText())) {
      showMessage(nameEdit.getHint());
      return true;
    }
    if (TextUtils.isEmpty(idCardEdit.getText())) {
      showMessage(idCardEdit.getHint());
      return true;
    }
    // getCheckedRadioButtonId returns -1 when no button is checked; a prefilled form always has
    // one checked, so this can fire only on a form opened without a bean.
    if (roleGroup.getCheckedRadioButtonId() == -1) {
      showMessage("请选择认证角色");
      return true;
    }
    if (TextUtils.isEmpty(idFrontPath)) {
      showMessage("请上传身份证正面");
      return true;
    }
    if (TextUtils.isEmpty(idBackPath)) {
      showMessage("请上传身份证反面");
      return true;
    }
    if (TextUtils.isEmpty(driveFrontPath)) {
      showMessage("请上传驾驶证主页");
      return true;
    }
    if (TextUtils.isEmpty(driveBackPath)) {
      showMessage("请上传驾驶证副页");
      return true;
    }
    if (TextUtils.isEmpty(carHeadPath)) {
      showMessage("请上传车辆车头照片");
      return true;
    }
    if (TextUtils.isEmpty(carTailPath)) {
      showMessage("请上传车辆头尾照片");
      return true;
    }
    if (TextUtils.isEmpty(commercialPath)) {
      showMessage("请上传商业保险");
      return true;
    }
    if (TextUtils.isEmpty(goodsPath)) {
      showMessage("请上传货物保险");
      return true;
    }
    return false;
  }

  /**
   * Returns null when the activity was started without a bean, which initView treats as a blank
   * form.
   */
  public DriveCheckBean getBeanFromIntent() {
    return (DriveCheckBean) getIntent().getSerializableExtra("bean");
  }

  @Override
  public void onClick(View view) {
    // Every photo branch has the same shape: pick one image, take its first entry, run it through
    // compressImage, then store the resulting path and reload that view. The field changes only
    // when the PathCallback runs.
    if (view == idFrontImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), new PathCallback() {
            @Override
            public void onPathReady(String pathReady) {
              idFrontPath = pathReady;
              loadImage(idFrontImage, idFrontPath);
            }
          });
        }
      });
    } else if (view == idBackImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), new PathCallback() {
            @Override
            public void onPathReady(String pathReady) {
              idBackPath = pathReady;
              loadImage(idBackImage, idBackPath);
            }
          });
        }
      });
    } else if (view == driveFrontImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), new PathCallback() {
            @Override
            public void onPathReady(String pathReady) {
              driveFrontPath = pathReady;
              loadImage(driveFrontImage, driveFrontPath);
            }
          });
        }
      });
    } else if (view == driveBackImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), new PathCallback() {
            @Override
            public void onPathReady(String pathReady) {
              driveBackPath = pathReady;
              loadImage(driveBackImage, driveBackPath);
            }
          });
        }
      });
    } else if (view == carHeadImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          // PathCallback has a single method, so this lambda does the same as the anonymous
          // classes in the branches above.
          compressImage(data.get(0), pathReady -> {
            carHeadPath = pathReady;
            loadImage(carHeadImage, carHeadPath);
          });
        }
      });
    } else if (view == carTailImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), pathReady -> {
            carTailPath = pathReady;
            loadImage(carTailImage, carTailPath);
          });

        }
      });
    } else if (view == commercialImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), pathReady -> {
            commercialPath = pathReady;
            loadImage(commercialImage, commercialPath);
          });
        }
      });
    } else if (view == goodsImage) {
      ImageSelectActivity.start(getSelf(), 1, new ImageSelectActivity.ImageSelectCallback() {
        @Override
        public void onImagesSelected(List<String> data) {
          compressImage(data.get(0), pathReady -> {
            goodsPath = pathReady;
            loadImage(goodsImage, goodsPath);
          });
        }
      });
    } else if (view == submitButton) {
      // On a missing field nothing is sent and the button enters its error state, with 3000 passed
      // as the delay.
      if (hasMissingInput()) {
        submitButton.showError(3000);
        return;
      }
      // The role comes from the checked button id: the truck button sends "0", and any other
      // checked button sends "1".
      CheckRequestBody request = new CheckRequestBody()
          .setUserName(nameEdit.getText())
          .setIdCard(idCardEdit.getText())
          .setRole(roleGroup.getCheckedRadioButtonId() == R.id.drive_check_3_rg_role_1_huoche ? "0" : "1");

      // Paths starting with "http" are already uploaded; local files still need uploading
      List<File> files = new ArrayList<>();
      // Each of the eight photos lands in exactly one place: the upload list when it is local, or
      // its request field when it is already a URL.
      if (!idFrontPath.startsWith("http")) {
        files.add(new File(idFrontPath));
      } else {
        request.setPositivePhoto(idFrontPath);
      }

      if (!idBackPath.startsWith("http")) {
        files.add(new File(idBackPath));
      } else {
        request.setNegativePhoto(idBackPath);
      }

      if (!driveFrontPath.startsWith("http")) {
        files.add(new File(driveFrontPath));
      } else {
        request.setDriverPositivePhoto(driveFrontPath);
      }

      if (!driveBackPath.startsWith("http")) {
        files.add(new File(driveBackPath));
      } else {
        request.setDriverNegativePhoto(driveBackPath);
      }

      if (!carHeadPath.startsWith("http")) {
        files.add(new File(carHeadPath));
      } else {
        request.setCarHeadPhoto(carHeadPath);
      }

      if (!carTailPath.startsWith("http")) {
        files.add(new File(carTailPath));
      } else {
        request.setCarTailPhoto(carTailPath);
      }

      if (!commercialPath.startsWith("http")) {
        files.add(new File(commercialPath));
      } else {
        request.setCommercialInsuranceImg(commercialPath);
      }

      if (!goodsPath.startsWith("http")) {
        files.add(new File(goodsPath));
      } else {
        request.setGoodInsuranceImg(goodsPath);
      }

      // When every photo is already a URL, nothing is uploaded and the request goes straight to
      // submitCheck.
      if (files.size() <= 0) {
        submitCheck(request);
        return;
      }
      // Snapshots the paths so the callback repeats the same prefix tests in the same order, even
      // if a picker changes a field during the upload. Example: if only idBackPath and carTailPath
      // are local, files holds two entries, and result entries 0 and 1 go to the negative photo
      // and the car tail photo.
      final String[] paths = {idFrontPath, idBackPath, driveFrontPath, driveBackPath, carHeadPath,
          carTailPath, commercialPath, goodsPath};
      c_2.g(getSelf()).a(new UploadFilesRequest()
          .setFiles(files)).a(new d.k.d.m.a_2<ApiResponse<List<String>>>(this) {
        @Override
        public void a(ApiResponse<List<String>> result) {
          // The returned list is read in order for the uploaded photos only, in the same photo
          // order as the list built above.
          int i = 0;
          if (!paths[0].startsWith("http")) request.setPositivePhoto(result.getData().get(i++));
          if (!paths[1].startsWith("http")) request.setNegativePhoto(result.getData().get(i++));
          if (!paths[2].startsWith("http")) request.setDriverPositivePhoto(result.getData().get(i++));
          if (!paths[3].startsWith("http")) request.setDriverNegativePhoto(result.getData().get(i++));
          if (!paths[4].startsWith("http")) request.setCarHeadPhoto(result.getData().get(i++));
          if (!paths[5].startsWith("http")) request.setCarTailPhoto(result.getData().get(i++));
          if (!paths[6].startsWith("http")) request.setCommercialInsuranceImg(result.getData().get(i++));
          if (!paths[7].startsWith("http")) request.setGoodInsuranceImg(result.getData().get(i++));
          submitCheck(request);
        }

        @Override
        public void a(Exception e) {
          // The inherited failure handling runs first, then the button enters its error state, and
          // the request is not submitted.
          super.a(e);
          submitButton.showError(3000);
        }
      });
    }
  }

  /**
   * Passes the finished request on. On a result it shows a toast saying the form is submitted and
   * awaiting review, then finishes the activity. On an exception it runs the inherited handling
   * and the button enters its error state.
   */
  public void submitCheck(CheckRequestBody request) {
    c_2.g(getSelf()).a(request).a(new d.k.d.m.a_2<ApiResponse<String>>(this) {
      @Override
      public void a(ApiResponse<String> result) {
        showMessage("已提交,等待审核！");
        finish();
      }

      @Override
      public void a(Exception e) {
        super.a(e);
        submitButton.showError(3000);
      }
    });
  }

  /**
   * Takes a directory path from r0.g() and creates it with any parents. The mkdirs result is
   * ignored, so an existing directory and a failed create both return the same path.
   */
  private String ensureCacheDir() {
    String path = r0.g();
    File file = new File(path);
    if (file.mkdirs()) {
      // 创建成功
    }
    return path;
  }

  /**
   * A file that exists and is smaller than 4000 × 1024 bytes is handed straight to the callback.
   * Anything else, including a missing file, is passed with 4000, the cache directory, a filter
   * and a listener to f_2.d(this), and the callback then runs only from the listener's file
   * callback with the output path. Example: a 5,242,880-byte photo takes the second route, while a
   * 3,145,728-byte photo is returned as is.
   */
  private void compressImage(String path, PathCallback callback) {
    File outFile = new File(path);
    if (outFile.exists() && outFile.length() < 4000 * 1024) {// 4000KB
      // 已经存在
      callback.onPathReady(path);
      return;
    }
    f_2.d(this)
        .b(path)
        .a(4000)
        .c(ensureCacheDir())
        .a(new n.a.a.c_2() {
          @Override
          public boolean a(String path) {
            // Returns false for empty paths and for names ending in ".gif" in any letter case, and
            // true otherwise.
            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
          }
        })
        .a(new n.a.a.g_2() {
          @Override
          public void a() {

          }

          @Override
          public void a(File outFile) {
            callback.onPathReady(outFile.getPath());
          }

          @Override
          public void onError(Throwable e) {
            // Only a toast saying image compression failed is shown; the callback is not called,
            // so the path field and the view keep their previous values.
            showMessage("图片压缩失败");
          }
        })
        .b();
  }

  /**
   * The path may be a local file or an http URL; it is handed to d.f.a.c_2 bound to the view,
   * which is also the target.
   */
  private void loadImage(ImageView view, String path) {
    File file = new File(path);
    d.f.a.c_2.a(view).a(path).a(view);
  }

  /**
   * Receives the path to store from compressImage: either the original path or the path of the
   * listener's output file.
   */
  public interface PathCallback {

    void onPathReady(String pathReady);
  }
}
