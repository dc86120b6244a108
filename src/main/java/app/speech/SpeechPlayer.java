/*
 * Keeps one shared instance, created lazily under the class lock. play stores the text for
 * getLastText and writes it to the log under the tag SpeechPlayer.
 */
package app.speech;

import android.content.Context;
import android.util.Log;

/**
 * 订单播报：记下最近一次播报的内容并写进日志，声音由系统语音合成（TtsHelper）播出
 */
public final class SpeechPlayer {

    private static SpeechPlayer instance;

    private String lastText;

    public static synchronized SpeechPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechPlayer();
        }
        return instance;
    }

    public void play(String text) {
        lastText = text;
        Log.i("SpeechPlayer", text);
    }

    public String getLastText() {
        return lastText;
    }
}
