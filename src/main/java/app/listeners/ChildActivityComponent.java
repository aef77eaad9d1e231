package app.listeners;

/** The component that injects ChildActivity. */
public interface ChildActivityComponent {
}
