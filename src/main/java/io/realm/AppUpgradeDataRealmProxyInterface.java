/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for app upgrade data: app ID, current
 * and minimum version strings, title, message, active flag and creator. The boxed Integer and
 * Boolean types let those values be null.
 */
package io.realm;

public interface AppUpgradeDataRealmProxyInterface {
    public Integer realmGet$appID();
    public void realmSet$appID(Integer value);
    public String realmGet$currentVersion();
    public void realmSet$currentVersion(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$minVersion();
    public void realmSet$minVersion(String value);
    public Boolean realmGet$isActive();
    public void realmSet$isActive(Boolean value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
}
