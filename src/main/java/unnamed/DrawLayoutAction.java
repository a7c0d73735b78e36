/*
 * One-argument function that draws a layout. It combines the captured density, layout node,
 * offset, size and style with the layout direction read at call time. invoke passes all of these
 * to LayoutDrawing.drawLayout on the received DrawReceiver.
 */
package unnamed;

public final class DrawLayoutAction extends ArityLambda implements UnaryFunction {
    public final DensitySource $density;
    public final LayoutNodeInfo $layoutNode;
    public final LayoutDirectionOwner $layoutParentData;
    public final int $size;
    public final int $xOffset;
    public final DrawStyleSpec $style;

    public DrawLayoutAction(DensitySource density, LayoutNodeInfo layoutNode, LayoutDirectionOwner layoutParentData, int xOffset, int size, DrawStyleSpec style) {
        // The arity passed to the base class is 1.
        super(1);
        this.$density = density;
        this.$layoutNode = layoutNode;
        this.$layoutParentData = layoutParentData;
        this.$xOffset = xOffset;
        this.$size = size;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawReceiver receiver = (DrawReceiver) obj;
        // The direction is read on each call, so a change after construction is picked up.
        LayoutDirectionType layoutDirection = this.$layoutParentData.getLayoutDirection();
        PaintSpec paintSpec = this.$style.paintSpec;
        LayoutDrawing.drawLayout(receiver, this.$density, this.$layoutNode, layoutDirection, this.$xOffset, this.$size, paintSpec);
        return UnitValue.INSTANCE;
    }
}
