package app.model;

import android.graphics.drawable.Drawable;

/** One launchable app on SelectAppsActivity's list. */
public final class AppEntry {
    public final String name;
    public final String packageName;
    public final Drawable icon;
    public boolean selected;

    public AppEntry(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }
}
