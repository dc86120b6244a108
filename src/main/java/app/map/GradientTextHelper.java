/*
 * Sets a horizontal #007AFF-to-#0AC7FE gradient as the shader of the TextView's paint and
 * invalidates the view.
 */
package app.map;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * 字体渐变
 */
public final class GradientTextHelper {

    public static void applyGradient(GradientTextApplier host, TextView textView) {
        // The end x estimates the text width as text size times character count: 16 px text of 10
        // characters ends at 160 px, and CLAMP keeps the last colour beyond that point.
        LinearGradient linearGradient = new LinearGradient(0, 0,
                textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor("#007AFF"),
                Color.parseColor("#0AC7FE"),
                Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        paint.setShader(linearGradient);
        textView.invalidate();
    }

}
