/*
 * Carries the fields of one app release: a numeric code, a display name, size, client, download
 * link, change notes and two int status flags. It only stores and returns them; comparing versions
 * or acting on the flags is left to callers.
 */
package app.bean;

public class AppVersion {

    public int     id;
    /**
     * disabledStatus and updateStatus default to 0 when never set.
     */
    public int     disabledStatus;
    public String modifyContent;
    public int     updateStatus;
    /**
     * versionCode is an int and versionName a string; string order would put 1.10 before 1.9, so
     * only the int orders releases numerically.
     */
    public int     versionCode;
    public String  versionName;
    public String  appSize;
    public String  client;
    public String  downloadUrl;

    public void setDisabledStatus(int disabledStatus) {
        this.disabledStatus = disabledStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getId() {
        return id;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getClient() {
        return client;
    }

    public int getDisabledStatus() {
        return disabledStatus;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
