package bindings;

/** A screen part's views; no screen builds it yet. */
public final class HelperBinding {
}
