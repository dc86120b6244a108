/*
 * AspectJ around-closure whose run ignores its args, unpacks three captured state slots by
 * position and passes them to AmpsAddressSelectActivity.selectAddressBody, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.AmpsAddressSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AmapAddressAction extends AroundClosure {
  public AmapAddressAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slot order is fixed: the d_2 value, then the listener, then the join point.
    AmpsAddressSelectActivity.selectAddressBody((d_2) state[0], (AmpsAddressSelectActivity.OnAddressSelectListener) state[1], (JoinPoint) state[2]);
    return null;
  }
}
