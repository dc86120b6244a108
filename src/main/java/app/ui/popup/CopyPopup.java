/*
 * Declares a builder whose constructor passes the copy_popup layout resource to the inherited c
 * method and adds nothing else.
 */
package app.ui.popup;

import android.content.Context;

import com.dalvatro.ajin.R;

import d.l.b.h_2;

/**
 * <p>
 *     复制弹框
 * </p>
 */
public final class CopyPopup {

    public static final class Builder
            extends h_2.b_2<Builder> {
        public Builder(Context context) {
            super(context);
            // 内容设置成自己的布局
            c(R.layout.copy_popup);
        }
    }
}
