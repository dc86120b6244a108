/*
 * AspectJ around-closure whose run ignores its args. It calls RegisterActivity.registerBody with
 * five captured state slots in fixed order, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.RegisterActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterAction extends AroundClosure {
  public RegisterAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The two strings in slots 1 and 2 are passed in that order, and the listener must sit in slot
    // 3.
    RegisterActivity.registerBody((d_2) state[0], (String) state[1], (String) state[2], (RegisterActivity.OnRegisterListener) state[3], (JoinPoint) state[4]);
    return null;
  }
}
