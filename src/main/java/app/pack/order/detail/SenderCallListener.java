/*
 * A click listener that holds a detail view and a bean. Each click reads the sender's phone from
 * the bean at that moment and passes it to t0.b.
 */
package app.pack.order.detail;

import android.view.View;

import com.dalvatro.ajin.http.response.UserXCBean;

import d.e.a.d.t0;

public class SenderCallListener implements View.OnClickListener {

    public final PackDetailView view;
    public final UserXCBean bean;

    public SenderCallListener(PackDetailView view, UserXCBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        t0.b(bean.getSendUserPhone());
    }
}
