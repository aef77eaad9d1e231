package entity;

/**
 * One row of appList: an app chosen for monitoring.
 */
public final class AppIconRecord {
    public final long id;
    public final String appName;
    public final String packages;
    public final byte[] appLogo;
    public final boolean isSelected;

    public AppIconRecord(long id, String appName, String packages, byte[] appLogo, boolean isSelected) {
        this.id = id;
        this.appName = appName;
        this.packages = packages;
        this.appLogo = appLogo;
        this.isSelected = isSelected;
    }
}
