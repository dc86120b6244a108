package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.RegisterActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;

public class RegisterAction extends a_2 {
  public RegisterAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Five slots are read by position; the two strings keep their order as passed.
    Object[] state = this.a;
    RegisterActivity.registerBody((d_2) state[0], (String) state[1], (String) state[2], (RegisterActivity.OnRegisterListener) state[3], (JoinPoint) state[4]);
    return null;
  }
}
