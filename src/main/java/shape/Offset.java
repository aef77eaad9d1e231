package shape;

/**
 * A shift of a shape.
 */
public interface Offset {
}
