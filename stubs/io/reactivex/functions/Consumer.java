package io.reactivex.functions;

/**
 * Stand-in for RxJava's Consumer, used by the WeChat pay stand-in.
 */
public interface Consumer<T> {

    void accept(T t) throws Exception;
}
