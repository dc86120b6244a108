package d.q.a.a.b.d;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import d.q.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (obfuscated as d.q.a.a.b.d.c_2):
 * builds the header of every new refresh layout.
 */
public interface c_2 {
    RefreshHeader a(Context context, f_2 layout);
}
