package shape;

/**
 * The area a shape is drawn in.
 */
public interface Bounds {
}
