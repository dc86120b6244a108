package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class ImageSelectAction extends a_2 {
  public ImageSelectAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Slot 1 goes through e_2.f; the callback must sit in slot 2.
    Object[] state = this.a;
    ImageSelectActivity.selectImageBody((d_2) state[0], e_2.f(state[1]), (ImageSelectActivity.ImageSelectCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
