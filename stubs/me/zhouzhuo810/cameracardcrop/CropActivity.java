package me.zhouzhuo810.cameracardcrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

/**
 * Stand-in for CameraCardCrop's CropActivity, which photographs a card and saves the crop to the
 * "IMAGE_PATH" extra. There is no camera here: an image already at that path is returned as the
 * result (RESULT_OK, with the same extra); otherwise the screen closes with RESULT_CANCELED.
 */
public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("IMAGE_PATH");
        if (path != null && new File(path).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
