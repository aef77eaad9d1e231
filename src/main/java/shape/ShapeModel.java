package shape;

/**
 * A shape to render.
 */
public interface ShapeModel {
}
