package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.PreviewActivity;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;

public class PreviewAction extends a_2 {
  public PreviewAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // State is read by position, so the array must be built in this order.
    Object[] state = this.a;
    PreviewActivity.previewBody((PreviewActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
