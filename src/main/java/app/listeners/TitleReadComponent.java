package app.listeners;

/** The component that injects TitleReadActivity. */
public interface TitleReadComponent {
}
