/*
 * Fills the node's bounds with color in the given shape, then draws its content. Rectangles take a
 * direct path. Other shapes get an outline, which is cached together with the size, layout
 * direction and shape it was made for and reused while all three match. An unspecified color skips
 * the fill but still refreshes the cache, and content is drawn in every case.
 */
package unnamed;

public final class CachedPainterNode extends BaseNode implements DrawNode {
    public long color;
    public OutlineShape shape;
    public AreaSize lastSize;
    public LayoutDir lastLayoutDirection;
    public OutlineShape lastShape;
    public ShapeOutline lastOutline;

    @Override
    public final void draw(NodeDrawScope scope) {
        // Identity check against the shared rectangle shape; this path never touches the outline
        // cache.
        if (this.shape == Shapes.RECTANGLE) {
            if (!PackedValues.sameValue(this.color, Config.unspecified)) {
                CanvasScope.drawRectDefaults(scope, this.color, 0L, 0L, 0.0f, 126);
            }
        } else {
            CanvasScope canvas = scope.canvasScope;
            long size = canvas.getSize();
            AreaSize cachedSize = this.lastSize;
            ShapeOutline outline;
            // No cached size means no prior outline exists, so one must be built.
            if (cachedSize == null) {
                outline = this.shape.createOutline(canvas.getSize(), scope.getLayoutDirection(), scope);
            } else if (size == cachedSize.packedValue && scope.getLayoutDirection() == this.lastLayoutDirection && StringEqualityHelper.areEqual(this.lastShape, this.shape)) {
                // Same size, direction and shape as last time: reuse the cached outline
                outline = this.lastOutline;
                outline.getClass();
            } else {
                outline = this.shape.createOutline(canvas.getSize(), scope.getLayoutDirection(), scope);
            }
            if (!PackedValues.sameValue(this.color, Config.unspecified)) {
                long color = this.color;
                // Rectangle outlines fill their rect; rounded ones fill their path when present,
                // and otherwise a round rect.
                if (outline instanceof RectangleOutline) {
                    RectBounds rect = ((RectangleOutline) outline).rect;
                    scope.drawRect(color, OffsetPacking.pack(rect.left, rect.top), SizePacking.pack(rect.width(), rect.height()), 1.0f, 3);
                } else {
                    if (!(outline instanceof RoundedOutline)) {
                        BranchErrors.noMatch();
                        return;
                    }
                    RoundedOutline rounded = (RoundedOutline) outline;
                    OutlinePath path = rounded.path;
                    FillStyle fill = FillStyle.INSTANCE;
                    if (path != null) {
                        scope.drawPath(path, color, fill);
                    } else {
                        RoundRectBounds roundRect = rounded.roundRect;
                        // Only the top-left horizontal radius is used, and it is applied to every
                        // corner in both directions.
                        float radius = CornerRadiusValues.horizontal(roundRect.topLeftRadius);
                        scope.drawRoundRect(color, OffsetPacking.pack(roundRect.left, roundRect.top), SizePacking.pack(roundRect.width(), roundRect.height()), CornerRadiusPacking.pack(radius, radius), fill);
                    }
                }
            }
            // The cache fields are refreshed after every non-rectangle draw, even when nothing was
            // filled.
            this.lastOutline = outline;
            long currentSize = canvas.getSize();
            this.lastSize = new AreaSize(currentSize);
            this.lastLayoutDirection = scope.getLayoutDirection();
            this.lastShape = this.shape;
        }
        scope.drawContent();
    }
}
