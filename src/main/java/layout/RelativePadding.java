package layout;

/**
 * A view's padding by start and end rather than left and right, so it holds in either layout
 * direction.
 */
public final class RelativePadding {
    public final int start;
    public final int end;
    public final int bottom;

    public RelativePadding(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }
}
