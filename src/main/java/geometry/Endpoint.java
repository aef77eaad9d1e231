package geometry;

/**
 * One end of a range.
 */
public final class Endpoint {
}
