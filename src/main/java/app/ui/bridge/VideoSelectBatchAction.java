/*
 * AspectJ around-closure whose run ignores its args and calls
 * VideoSelectActivity.selectVideoBatchBody with four captured state slots, then returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.VideoSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoSelectBatchAction extends AroundClosure {
  public VideoSelectBatchAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 1 is unboxed with Conversions.intValue, and slot 2 must be the video listener.
    VideoSelectActivity.selectVideoBatchBody((d_2) state[0], Conversions.intValue(state[1]), (VideoSelectActivity.OnVideoSelectListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
