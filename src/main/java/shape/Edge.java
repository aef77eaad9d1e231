package shape;

/**
 * A side of a shape.
 */
public interface Edge {
}
