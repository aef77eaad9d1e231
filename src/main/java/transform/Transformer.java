/*
 * Maps a Region against given Bounds, with a flag passed alongside.
 */
package transform;

import shape.Bounds;
import shape.Region;

public interface Transformer {
    Region transform(Bounds bounds, Region region, boolean flag);
}
