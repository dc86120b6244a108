/*
 * Edits the logged-in user's avatar, nickname and sex, starting from values read from
 * LoginSession. Tapping the avatar opens ImageSelectActivity and crops the first chosen image when
 * a crop activity exists. The result is uploaded with UploadAvatarApi, and the returned URL is
 * kept in avatarUrl. Submitting sends that URL with the nickname and selected sex in
 * UpdateMyInfoApi and saves the returned user data back to LoginSession, so a submit before any
 * upload sends avatarUrl unset.
 */
package com.dalvatro.ajin.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;

import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.other.AppConfig;
import app.ImageLoader;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.UpdateMyInfoApi;
import com.dalvatro.ajin.http.request.UploadAvatarApi;
import com.dalvatro.ajin.http.response.UserInfoBean;
import app.session.LoginSession;

import d.f.a.s.h_2;
import d.f.a.s.r.d.l_2;
import d.f.a.s.r.d.n_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 *    desc   : 更新个人信息
 *    更新头像，昵称，性别
 */
public class UpdateMyInfoActivity extends BaseActivity {

    private ImageView avatarImage;// 头像
    private RegexEditText nickNameEditText;// 昵称
    private RadioGroup sexRadioGroup;// 选择性别
    private SubmitButton submitButton;
    /**
     * Set only by a successful avatar upload; it stays null until then and is what setAvatar
     * receives on submit.
     */
    private String avatarUrl;
    @Override
    public int getLayoutId() {
        return R.layout.update_my_info;
    }

    @Override
    public void initView() {
        avatarImage = findViewById(R.id.update_my_1_image);
        nickNameEditText = findViewById(R.id.update_my_2_nikeName);
        sexRadioGroup = findViewById(R.id.update_my_3_sex);
        submitButton = findViewById(R.id.update_my_4_submit);
        a(avatarImage,submitButton);
    }

    @Override
    public void initData() {
        loadAvatar(LoginSession.getLogoImage());// 加载头像
        nickNameEditText.setText(LoginSession.getNickname());// 昵称赋值
        int sex = LoginSession.getSex();// 选择性别
        // Session values 0, 1 and 2 map to the boy, girl and secret buttons; any other value
        // leaves the group unchecked.
        switch (sex){
            case 0://boy
                sexRadioGroup.check(R.id.update_my_3_sex_boy);
                break;
            case 1://girl
                sexRadioGroup.check(R.id.update_my_3_sex_girl);
                break;
            case 2://secrecy
                sexRadioGroup.check(R.id.update_my_3_sex_secret);
                break;
        }
    }
    @Override
    public void onClick(View v) {
        if(v == avatarImage){ // 选择头像
            ImageSelectActivity.start(this, new ImageSelectActivity.ImageSelectCallback() {
                @Override
                public void onSelected(List<String> data) {
                    onImageSelected(data);
                }
            });
        }else if(v == submitButton){ // 提交信息
            // An empty nickname stops the submit before any request is built and calls
            // submitButton.a() with no arguments.
            if(TextUtils.isEmpty(nickNameEditText.getText())){
                showMessage("请输入用户名");
                submitButton.a();
                return;
            }
            c_2.g(getSelf())
                    .a(new UpdateMyInfoApi().setNickName(nickNameEditText.getText().toString())// 提交的参数是用户名、性别和头像
                            .setSex(getSelectedSex())
                            .setAvatar(avatarUrl))
                    .a(new a_2<ApiResponse<UserInfoBean>> (getSelf()){
                        @Override
                        public void b(Call call) {
                            super.b(call);
                        }
                        @Override
                        public void a(ApiResponse<UserInfoBean> data) {
                            showMessage("修改成功");
                            // The returned UserInfoBean is written back through
                            // LoginSession.saveUserInfo, the same store initData read its values
                            // from.
                            LoginSession.saveUserInfo(data.getData());
                            submitButton.j();
                        }

                        @Override
                        public void a(Exception e) {
                            // Given an Exception, the button gets a(3000L) before the base
                            // handler's a(e) runs.
                            submitButton.a(3000L);
                            super.a(e);
                        }
                    });
        }
    }

    /**
     * 获取性别值
     */
    private int getSelectedSex(){//选择性别
        // This is the reverse of the mapping in initData; with no button checked the default
        // branch also yields 2.
        switch (sexRadioGroup.getCheckedRadioButtonId()){
            case R.id.update_my_3_sex_boy:
                return 0;
            case R.id.update_my_3_sex_girl:
                return 1;
            case R.id.update_my_3_sex_secret:
            default:
                return 2;
        }
    }

    // 加载头像
    private void loadAvatar(String url){
        ImageLoader.with(this)
                .a(url)
                .e(R.drawable.avatar_placeholder_ic)
                .b(R.drawable.avatar_placeholder_ic)
                .b(new h_2(new l_2(),new n_2()))
                .a(avatarImage);

    }
    // 裁剪后的图片
    private File cropFile;

    public void onImageSelected(List<String> data) {
        // Only the first selected path is used, and an empty list would throw
        // IndexOutOfBoundsException here.
        cropImage(new File(data.get(0)));
    }

    /**
     * 裁剪图片
     */
    private void cropImage(File sourceFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri sourceUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            sourceUri = FileProvider.getUriForFile(getContext(), AppConfig.getPackageName() +
                    ".provider", sourceFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            sourceUri = Uri.fromFile(sourceFile);
        }

        // The greedy first group splits the name at its last dot, e.g. "photo.jpg" cropped at
        // 14:03:05 becomes "photo_crop_140305.jpg".
        String cropFileName = sourceFile.getName()
                .replaceFirst("^(.+)(\\..+)$", "$1_crop_"
                        + new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()) + "$2");
        cropFile = new File(sourceFile.getParent(), cropFileName);
        if (cropFile.exists()) {
            cropFile.delete();
        }

        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", String.valueOf(true));
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false, the result callback ignores the returned Intent and uploads
        // cropFile instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        // The extra is the enum name, e.g. "PNG" for a .png source.
        intent.putExtra("outputFormat", getCompressFormat(sourceFile).toString());

        // If no activity handles the crop action, the original file is uploaded uncropped with
        // deleteFile false, so the user's own image is kept.
        if (intent.resolveActivity(getPackageManager()) != null) {
            a(intent, (resultCode, data) -> {
                // A cancelled or failed crop uploads nothing; only RESULT_OK uploads the cropped
                // copy, which is then deleted.
                if (resultCode == RESULT_OK) {
                    uploadAvatar(cropFile, true);
                }
            });
        } else {//不支持裁剪
            uploadAvatar(sourceFile, false);
        }
    }

    /**
     * 获取压缩格式
     */
    private Bitmap.CompressFormat getCompressFormat(File file){
        String path = file.getName().toLowerCase();

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        // Matching uses the lowercased name, so "A.WEBP" gives WEBP; any other extension, or none,
        // falls back to JPEG.
        if (path.endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (path.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        }
        return format;
    }
    private void uploadAvatar(File file, final boolean deleteFile){
        c_2.g(this).a(new UploadAvatarApi()
            .setFile(file)
        ).a(new a_2<ApiResponse<String>>(this){
            @Override
            public void a(ApiResponse<String> data) {
                // The returned string becomes avatarUrl for the next submit and is shown at once
                // through loadAvatar; the local file is deleted only when it is the crop copy.
                avatarUrl = data.getData();
                if(deleteFile){
                    file.delete();
                }
                loadAvatar(avatarUrl);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
