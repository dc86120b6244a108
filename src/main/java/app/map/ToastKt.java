/*
 * Forwards messages to m_2; none of the three methods ever reads the ToastSink argument.
 */
package app.map;

import d.l.f.m_2;

public final class ToastKt {
    public static void showMessage(ToastSink toastSink, CharSequence charSequence) {
        m_2.a(charSequence);
    }

    public static void showObject(ToastSink toastSink, Object obj) {
        m_2.b(obj);
    }

    public static void showMessageRes(ToastSink toastSink, int i) {
        m_2.b(i);
    }
}
