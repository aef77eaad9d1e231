package model;

/**
 * A package that has notifications, and whether it is a chat app.
 */
public final class PackageSelection {
    public final String packageName;
    public final boolean isChatApp;

    public PackageSelection(String packageName, boolean isChatApp) {
        this.packageName = packageName;
        this.isChatApp = isChatApp;
    }
}
