package com.dalvatro.ajin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.ajin.other.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Properties;

import backend.Backend;
import backend.CarData;
import d.l.d.o.h_2;

/**
 * The start (README): runs the replacement backend on a local port (-Dajin.port, default a free
 * one), points the app at it, launches the manifest's launcher activity under Robolectric, prints
 * the texts the screen shows and writes a screenshot to target/start.png. Not a test; run it with
 * {@code mvn -B test -Dtest=AppStart}.
 */
@RunWith(AppStart.Runner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    /**
     * Robolectric with native graphics, so that the screenshot has the screen's pixels, where its
     * native runtime has a library for this machine (none for Linux on Arm: there the screenshot stays blank).
     */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(Properties.class, properties()).build());
        }

        private static Properties properties() {
            Properties properties = new Properties();
            properties.putAll(System.getProperties());
            if (!(System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch").matches("aarch64|arm64"))) {
                properties.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return properties;
        }
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("ajin.port", 0));
        System.setProperty(AppConfig.HOST_URL_PROPERTY, backend.url());
        System.setProperty(h_2.HOST_REDIRECT_PROPERTY, CarData.url());
        System.out.println("Backend: " + backend.url());
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            View top = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
                top = dialog.getWindow().getDecorView();
            }
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                screenshot(activity.getWindow().getDecorView(), top).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** The screen, with the dialog (if one shows) drawn centred over it. */
    private static Bitmap screenshot(View screen, View top) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != screen) {
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        return bitmap;
    }
}
