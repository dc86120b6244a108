/*
 * Bridges image selection back to PersonalDataFragment: the selected list goes to
 * onImagesSelected, which crops its first entry as the new avatar, and a cancel is handed to
 * ImageSelectCallbackHelper.
 */
package app.ui.order;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import app.ui.bridge.ImageSelectCallbackHelper;

import java.util.List;

public final class ImageSelectCallback implements ImageSelectActivity.OnImageSelectListener {
    private final PersonalDataFragment fragment;
    public ImageSelectCallback(PersonalDataFragment fragment) { this.fragment = fragment; }
    @Override public final void onImagesSelected(final List data) { fragment.onImagesSelected(data); }
    @Override public void onCancel() { ImageSelectCallbackHelper.cancelImageSelectCallback(this); }
}
