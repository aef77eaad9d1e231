package layout;

/**
 * Space kept around a shape.
 */
public interface Padding {
}
