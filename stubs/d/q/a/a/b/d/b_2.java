package d.q.a.a.b.d;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import d.q.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (obfuscated as d.q.a.a.b.d.b_2):
 * builds the footer of every new refresh layout.
 */
public interface b_2 {
    RefreshFooter a(Context context, f_2 layout);
}
