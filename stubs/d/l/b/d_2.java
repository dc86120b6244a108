package d.l.b;

import com.hjq.base.BaseActivity;

/**
 * Stand-in for the com.hjq.base UI library's BaseActivity under its obfuscated name d.l.b.d_2; the
 * app's activities extend it through app.map.base.BaseActivity. All behaviour is in
 * com.hjq.base.BaseActivity, which the app also names.
 */
public abstract class d_2 extends BaseActivity {
}
