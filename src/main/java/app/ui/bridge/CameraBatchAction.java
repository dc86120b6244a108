package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class CameraBatchAction extends a_2 {
  public CameraBatchAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Same slot layout as the single camera action, but calls the batch body.
    Object[] state = this.a;
    CameraActivity.cameraBatchBody((d_2) state[0], e_2.a(state[1]), (CameraActivity.OnCameraListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
