package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class CameraAction extends a_2 {
  public CameraAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Slot 1 goes through e_2.a; the rest are plain casts in a fixed order.
    Object[] state = this.a;
    CameraActivity.cameraBody((d_2) state[0], e_2.a(state[1]), (CameraActivity.OnCameraListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
