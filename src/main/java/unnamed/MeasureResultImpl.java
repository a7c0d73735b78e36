/*
 * Holds a layout's measured width, height and alignment lines, and places the children by passing
 * coordinates to the stored callback. The placer decides whether lookahead coordinates are used.
 */
package unnamed;

import java.util.Map;

public final class MeasureResultImpl implements LayoutMeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final LayoutScope placer;
    public final LayoutNodeHolder layoutNode;
    public final ClickCallback placementCallback;

    public MeasureResultImpl(int width, int height, Map map, LayoutScope placer, LayoutNodeHolder layoutNode, ClickCallback placementCallback) {
        this.width = width;
        this.height = height;
        this.alignmentLines = map;
        this.placer = placer;
        this.layoutNode = layoutNode;
        this.placementCallback = placementCallback;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // The coordinates are read when placement happens, not when the result is measured.
        androidx.compose.ui.node.a nodeCoordinator = this.layoutNode.node;
        boolean lookingAhead = this.placer.isLookingAhead();
        ClickCallback clickCallback = this.placementCallback;
        // During lookahead, the callback gets the lookahead layer's coordinates when that layer
        // exists. Otherwise, or when there is no lookahead, it gets the regular layoutCoordinates.
        // The callback runs exactly once on each path.
        if (lookingAhead) {
            LookaheadLayer coordinator = nodeCoordinator.I.coordinator.lookahead;
            if (coordinator != null) {
                clickCallback.invoke(coordinator.coordinates);
                return;
            }
        }
        clickCallback.invoke(nodeCoordinator.I.coordinator.layoutCoordinates);
    }
}
