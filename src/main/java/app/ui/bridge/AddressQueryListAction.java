package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.AddressQueryActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class AddressQueryListAction extends a_2 {
  public AddressQueryListAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Slot 1 is converted by e_2.a, not by e_2.f as in the image actions.
    Object[] state = this.a;
    AddressQueryActivity.queryAddressListBody((d_2) state[0], e_2.a(state[1]), (AddressQueryActivity.OnQueryListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
