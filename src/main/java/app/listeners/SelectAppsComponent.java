package app.listeners;

/** The component that injects SelectAppsActivity. */
public interface SelectAppsComponent {
}
