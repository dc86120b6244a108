/*
 * Shows a recording dialog and keeps an "IsRecording" flag through the object getPrefs returns,
 * which stopRecording clears and isRecording reads. uploadSavedRecording builds an item from a
 * saved audio path and elapsed value in shared preferences, then opens the upload dialog.
 */
package app.recording;

import android.content.SharedPreferences;

import com.dalvatro.ajin.audio.RecordingItem;

import app.map.base.BaseActivity;
import d.e.a.d.b1;

public class RecordingManager {

    public final BaseActivity host;
    /**
     * Public and mutable, so changing it moves all three flag methods to a different key.
     */
    public String recordingKey = "IsRecording";

    public RecordingManager(BaseActivity host) {

        this.host = host;
    }

    public void uploadSavedRecording() {
        RecordingItem item = new RecordingItem();
        // Mode 0 is private mode, so only this app reads the "sp_name_audio" file.
        SharedPreferences sp = this.host.getSharedPreferences("sp_name_audio", 0);
        String filePath = sp.getString("audio_path", "");
        long elpased = sp.getLong("elpased", 0L);
        item.setFileName(filePath);
        item.setState((int) elpased);

        UploadDialog.newInstance(item).show(this.host.getSupportFragmentManager(), UploadDialog.class.getSimpleName());
    }

    public boolean isRecording() {
        return getPrefs().b(recordingKey);
    }

    public b1 getPrefs() {
        return b1.i("luying");
    }

    public void startRecording() {
        final RecordingDialog dialog = RecordingDialog.newInstance();
        dialog.show(this.host.getSupportFragmentManager(), RecordingDialog.class.getSimpleName());
        dialog.setCancelListener(new RecordingDialog.CancelListener() {
            @Override
            public void onCancel() {
                // Cancelling only dismisses the dialog, so the flag stays set until stopRecording
                // runs.
                dialog.dismiss();
            }
        });
        getPrefs().b(recordingKey, true);
    }

    public void stopRecording() {
        getPrefs().b(recordingKey, false);
    }


}
