/*
 * AspectJ around-closure whose run ignores its args. It calls ImageSelectActivity.selectImageBody
 * with four captured state slots, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageSelectAction extends AroundClosure {
  public ImageSelectAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 1 goes through Conversions.intValue; the callback must sit in slot 2.
    Object[] state = this.state;
    ImageSelectActivity.selectImageBody((d_2) state[0], Conversions.intValue(state[1]), (ImageSelectActivity.ImageSelectCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
