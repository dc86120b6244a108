/*
 * Contract for applying a gradient to a TextView; GradientTextHelper takes an implementer as its
 * host.
 */
package app.map;

import android.widget.TextView;

public interface GradientTextApplier {

    public void applyGradient(TextView textView);
}
