package entity;

/**
 * One row of NotificationList: a notification received from the monitored device.
 */
public final class NotificationEntity {
    public final long id;
    public final String packageName;
    public final String notificationTitle;
    public final String time;
    public final String message;
    public final boolean isChatApp;

    public NotificationEntity(long id, String packageName, String notificationTitle, String time, String message, boolean isChatApp) {
        this.id = id;
        this.packageName = packageName;
        this.notificationTitle = notificationTitle;
        this.time = time;
        this.message = message;
        this.isChatApp = isChatApp;
    }
}
