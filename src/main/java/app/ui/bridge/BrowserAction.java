/*
 * AspectJ around-closure whose run ignores its args and calls BrowserActivity.browseBody with
 * three captured state slots, then returns null.
 */
package app.ui.bridge;

import android.content.Context;

import com.dalvatro.ajin.ui.activity.BrowserActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserAction extends AroundClosure {
  public BrowserAction(Object[] objectArr) {
    super(objectArr);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 0 must be a Context and slot 1 the string passed on to browseBody.
    BrowserActivity.browseBody((Context) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
