package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.AddressQueryActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressQueryAction extends AroundClosure {
  public AddressQueryAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    // Three slots are read by position; the listener sits between the d_2 and the JoinPoint.
    Object[] state = this.state;
    AddressQueryActivity.queryAddressBody((d_2) state[0], (AddressQueryActivity.OnQueryListener) state[1], (JoinPoint) state[2]);
    return null;
  }
}
