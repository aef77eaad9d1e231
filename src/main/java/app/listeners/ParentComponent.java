package app.listeners;

/** The component that injects ParentActivity. */
public interface ParentComponent {
}
