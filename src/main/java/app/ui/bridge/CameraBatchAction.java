/*
 * AspectJ around-closure whose run ignores its args and calls CameraActivity.cameraBatchBody with
 * four captured state slots in fixed order, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraBatchAction extends AroundClosure {
  public CameraBatchAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 1 is unboxed with Conversions.booleanValue, so it must hold a boolean value.
    CameraActivity.cameraBatchBody((d_2) state[0], Conversions.booleanValue(state[1]), (CameraActivity.OnCameraListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
