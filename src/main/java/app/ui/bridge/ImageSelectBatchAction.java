package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class ImageSelectBatchAction extends a_2 {
  public ImageSelectBatchAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    // Same slot layout as the single image action, but calls the batch body.
    Object[] state = this.a;
    ImageSelectActivity.selectImageBatchBody((d_2) state[0], e_2.f(state[1]), (ImageSelectActivity.ImageSelectCallback) state[2], (JoinPoint) state[3]);
    return null;
  }
}
