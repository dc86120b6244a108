/*
 * AspectJ around-closure whose run ignores its args. It calls VideoSelectActivity.selectVideoBody
 * with four captured state slots in fixed order and returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.VideoSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoSelectAction extends AroundClosure {
  public VideoSelectAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 1 passes through Conversions.intValue before the call; the other slots are plain casts.
    Object[] state = this.state;
    VideoSelectActivity.selectVideoBody((d_2) state[0], Conversions.intValue(state[1]), (VideoSelectActivity.OnVideoSelectListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
