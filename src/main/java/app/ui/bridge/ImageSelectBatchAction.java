/*
 * AspectJ around-closure whose run ignores its args and calls
 * ImageSelectActivity.selectImageBatchBody with four captured state slots, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageSelectBatchAction extends AroundClosure {
  public ImageSelectBatchAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 1 is unboxed with Conversions.intValue, and slot 2 must be the selection callback.
    ImageSelectActivity.selectImageBatchBody((d_2) state[0], Conversions.intValue(state[1]), (ImageSelectActivity.ImageSelectCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
