package com.hjq.toast.config;

/**
 * Stand-in for the toast library's interceptor interface (IToastInterceptor; the app names it
 * only through its own implementation, handed to {@code d.l.f.m_2.a(..)}).
 */
public interface IToastInterceptor {

    /** Returns true to drop the toast with this text. */
    boolean intercept(CharSequence text);
}
