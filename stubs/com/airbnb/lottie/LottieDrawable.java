package com.airbnb.lottie;

/**
 * Stand-in for Lottie's LottieDrawable, of which the app uses only the repeat constant.
 */
public class LottieDrawable {

    /** Repeat count that repeats forever. */
    public static final int INFINITE = -1;
}
