/*
 * AspectJ around-closure whose run ignores its args. It calls
 * ImagePreviewActivity.previewImagesBody with a Context, a list, an int and the join point, all
 * taken from the captured state.
 */
package app.ui.bridge;

import android.content.Context;

import com.dalvatro.ajin.ui.activity.ImagePreviewActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImagePreviewAction extends AroundClosure {
  public ImagePreviewAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 1 is an untyped List; slot 2 goes through Conversions.intValue before the call.
    ImagePreviewActivity.previewImagesBody((Context) state[0], (List) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    // Returns null to the AspectJ runtime whatever the body does.
    return null;
  }
}
