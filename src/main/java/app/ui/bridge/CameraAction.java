package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraAction extends AroundClosure {
  public CameraAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 1 goes through Conversions.booleanValue; the rest are plain casts in a fixed order.
    Object[] state = this.state;
    CameraActivity.cameraBody((d_2) state[0], Conversions.booleanValue(state[1]), (CameraActivity.OnCameraListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
