/*
 * Camera listener that hands a captured file to VideoSelectActivity.onCameraFile and, on cancel,
 * calls the empty handler in CameraCallbackHelper.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;
import com.dalvatro.ajin.ui.activity.VideoSelectActivity;

import java.io.File;

public final class VideoSelectFileCallback implements CameraActivity.OnCameraListener {
  private final VideoSelectActivity activity;

  public VideoSelectFileCallback(VideoSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSelected(File file) {
    activity.onCameraFile(file);
  }

  @Override
  public void onCancel() {
    CameraCallbackHelper.cancelCameraCallback(this);
  }
}
