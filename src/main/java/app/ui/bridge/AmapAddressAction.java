package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.AmpsAddressSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;

public class AmapAddressAction extends a_2 {
  public AmapAddressAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Three slots are read by position; any other order fails the casts at call time.
    Object[] state = this.a;
    AmpsAddressSelectActivity.selectAddressBody((d_2) state[0], (AmpsAddressSelectActivity.OnAddressSelectListener) state[1], (JoinPoint) state[2]);
    return null;
  }
}
