package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.VideoSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class VideoSelectBatchAction extends a_2 {
  public VideoSelectBatchAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Same slot layout as the single-video action, but calls the batch body instead.
    Object[] state = this.a;
    VideoSelectActivity.selectVideoBatchBody((d_2) state[0], e_2.f(state[1]), (VideoSelectActivity.OnVideoSelectListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
