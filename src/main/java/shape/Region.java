package shape;

/**
 * A part of the bounds.
 */
public interface Region {
}
