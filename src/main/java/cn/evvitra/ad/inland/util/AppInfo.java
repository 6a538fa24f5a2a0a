/*
 * Holds descriptive text about an app, namely its name, version, developer, permissions, privacy
 * and introduction, as six public string fields with matching getters and setters. Nothing is
 * validated or defaulted, so each field stays null until set, and callers can read or write the
 * fields directly as well as through the accessors.
 */
package cn.evvitra.ad.inland.util;

public class AppInfo {
    public String appName;
    public String appVersion;
    public String appDeveloper;
    public String appPermission;
    public String appPrivacy;
    public String appIntro;

    public String getAppDeveloper() { return appDeveloper; }
    public String getAppIntro() { return appIntro; }
    public String getAppName() { return appName; }
    public String getAppPermission() { return appPermission; }
    public String getAppPrivacy() { return appPrivacy; }
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppDeveloper(String appDeveloper) { this.appDeveloper = appDeveloper; }
    public void setAppIntro(String appIntro) { this.appIntro = appIntro; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setAppPermission(String appPermission) { this.appPermission = appPermission; }
    public void setAppPrivacy(String appPrivacy) { this.appPrivacy = appPrivacy; }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
