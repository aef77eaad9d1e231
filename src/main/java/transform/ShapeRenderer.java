/*
 * Contract for producing ShapeModel results, by applying an offset, merging two models under
 * options, or a full render that also takes an edge, padding and a Transformer, with its config,
 * bounds and enabled flag exposed.
 */
package transform;

import config.Config;
import layout.Padding;
import options.Options;
import shape.Bounds;
import shape.Edge;
import shape.Offset;
import shape.ShapeModel;

public interface ShapeRenderer {
    ShapeModel apply(ShapeModel shapeModel, Offset offset);

    Config getConfig();

    ShapeModel merge(ShapeModel first, ShapeModel second, Options options);

    boolean isEnabled();

    ShapeModel render(ShapeModel shapeModel, Edge edge, Offset offset, Padding padding, Transformer transformer, Options options);

    Bounds getBounds();

}
