/*
 * AspectJ around-closure whose run ignores its args. It calls
 * AddressQueryActivity.queryAddressListBody with four values read by position from the captured
 * state array, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.AddressQueryActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AddressQueryListAction extends AroundClosure {
  public AddressQueryListAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 1 is converted by Conversions.booleanValue, not by Conversions.intValue as in the image actions.
    Object[] state = this.state;
    // Each slot is cast as it is read, so a state array in a different order fails with
    // ClassCastException.
    AddressQueryActivity.queryAddressListBody((d_2) state[0], Conversions.booleanValue(state[1]), (AddressQueryActivity.OnQueryListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
