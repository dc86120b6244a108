package com.dalvatro.ajin.other;

/**
 *    desc   : 应用配置（构建参数）
 */
public final class AppConfig {

    /** Setting that points the app at its server: the base URL of the API, e.g. http://127.0.0.1:8080/. */
    public static final String HOST_URL_PROPERTY = "ajin.server.url";

    public static boolean isDebug() {
        return false;
    }

    public static boolean isLogEnable() {
        return true;
    }

    public static String getPackageName() {
        return "com.dalvatro.ajin";
    }

    /** The application id, which is also the authority prefix of the FileProvider. */
    public static String getAppId() {
        return getPackageName();
    }

    public static int getVersionCode() {
        return 1;
    }

    public static String getBuglyId() {
        return "ajin-crash";
    }

    /** Base URL of the API server, read from the {@link #HOST_URL_PROPERTY} setting. */
    public static String getHostUrl() {
        return System.getProperty(HOST_URL_PROPERTY);
    }
}
