/*
 * Holds one shared TextToSpeech engine, built on the application context the first time
 * getInstance is called. The engine reports back later through onInit, which sets ready and, on
 * success, the China locale. Callers check isReady before speaking through getTts.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 系统语音合成：第一次使用时创建引擎，引擎就绪后才可播报
 */
public final class TtsHelper {

    private static TtsHelper instance;

    private final TextToSpeech tts;
    private boolean ready;

    private TtsHelper(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), this::onInit);
    }

    private void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.CHINA);
        }
    }

    public static synchronized TtsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TtsHelper(context);
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    public TextToSpeech getTts() {
        return tts;
    }
}
