package app.listeners;

/** The component that injects NotificationReadActivity. */
public interface NotificationReadComponent {
}
