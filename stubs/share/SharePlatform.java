package share;

/**
 * Stand-in for the share SDK's platforms.
 */
public enum SharePlatform {
    WECHAT,
    CIRCLE,
    QQ,
    QZONE
}
