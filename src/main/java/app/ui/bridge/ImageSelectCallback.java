/*
 * Adapter that passes an image picker's selected list to PersonalDataActivity.onImagesSelected and
 * sends a cancel to the empty handler in ImageSelectCallbackHelper.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.PersonalDataActivity;

import java.util.List;

public final class ImageSelectCallback implements ImageSelectActivity.ImageSelectCallback {
  /**
   * Kept as a strong reference, so the activity stays reachable for as long as this callback is
   * held.
   */
  private final PersonalDataActivity activity;

  public ImageSelectCallback(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSelected(List list) {
    activity.onImagesSelected(list);
  }

  @Override
  public void onCancel() {
    ImageSelectCallbackHelper.cancelImageSelectCallback(this);
  }
}
