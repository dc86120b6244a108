package app.bean;

/**
 * App config from index/getConfig: service phone, agreement URLs, the newest version, and the page
 * URLs of points, mall and promotion.
 */
public class JifenInfo {
    public String url;
    public String urlPrefix;
    public String serviceTel;
    public Protocols protocols;
    public AppVersion version;

    public String getUrl() {
        return url;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public Protocols getProtocols() {
        return protocols;
    }

    public AppVersion getVersion() {
        return version;
    }

    public static class Protocols {
        public String userProtocol;
        public String privacyProtocol;
        public String heChengProtocol;

        public String getUserProtocol() {
            return userProtocol;
        }

        public String getPrivacyProtocol() {
            return privacyProtocol;
        }

        public String getHeChengProtocol() {
            return heChengProtocol;
        }
    }
}
