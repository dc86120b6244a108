package app.ui.bridge;

import android.content.Context;

import com.dalvatro.ajin.ui.activity.ImagePreviewActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;
import k.b.c.b.e_2;

public class ImagePreviewAction extends a_2 {
  public ImagePreviewAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object a(Object[] args) {
    Object[] state = this.a;
    // Slot 1 is an untyped List; slot 2 goes through e_2.f before the call.
    ImagePreviewActivity.previewImagesBody((Context) state[0], (List) state[1], e_2.f(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
