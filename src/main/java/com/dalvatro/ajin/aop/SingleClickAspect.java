package com.dalvatro.ajin.aop;

/**
 *    desc   : 防重复点击切面
 *
 * Its advice is woven inline into each @SingleClick method (PersonalDataFragment, TimeDialogs),
 * which reads and writes the last accepted click through the ajc$ accessors below.
 */
public final class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** Time of the last accepted click, in milliseconds. */
    private long mLastTime;

    /** "Class.method(args)" of the last accepted click. */
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static long ajc$inlineAccessFieldGet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static String ajc$inlineAccessFieldGet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }
}
