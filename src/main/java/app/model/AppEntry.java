package app.model;

public final class AppEntry {
    public final String name;
    public boolean selected;

    public AppEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }
}
