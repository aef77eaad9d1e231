package database;

import core.Path;

/**
 * A location in a repository.
 */
public final class Reference {
    public final Object repo;
    public final Path path;

    public Reference(Object repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
