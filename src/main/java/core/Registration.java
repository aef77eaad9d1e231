package core;

/**
 * A listener's registration on a repository.
 */
public final class Registration {
    public final Object repo;

    public Registration(Object repo) {
        this.repo = repo;
    }
}
