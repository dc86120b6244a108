/*
 * AspectJ around-closure whose run ignores its args. It calls PreviewActivity.previewBody with the
 * activity in slot 0 and the join point in slot 1, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.PreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewAction extends AroundClosure {
  public PreviewAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PreviewActivity.previewBody((PreviewActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
