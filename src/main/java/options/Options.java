package options;

/**
 * Choices for merging or rendering shapes.
 */
public interface Options {
}
