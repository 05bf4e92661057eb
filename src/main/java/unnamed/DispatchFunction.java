/*
 * A one-argument function whose behavior is picked by kind, with each branch reading captured as a
 * different type. The branches test equality or inequality, place every item of a list at the
 * origin, clamp a Lab color and convert it to a target space, copy a State's number into a float
 * receiver, draw content with an optional clip, or cancel a future. Branches that only act return
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchFunction extends FunctionBase
        implements SingleArgFunction {
    public final int kind;
    public final Object captured;
    public DispatchFunction(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                // Returns true when input equals captured according to Equality.areEqual.
                return Boolean.valueOf(Equality.areEqual(input, captured));
            case 1:
                LayoutPlacer placer = (LayoutPlacer) input;
                ArrayList items = (ArrayList) captured;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // Each item is placed at position (0, 0), in list order.
                    LayoutPlacer.placeAt(placer, (PlaceableItem) items.get(i), 0, 0);
                }
                return unit;
            case 2:
                LabColor color = (LabColor) input;
                // Each component is clamped before conversion: lightness and alpha to 0..1, and
                // the two color axes to -0.5..0.5. For example, lightness 1.2 and greenRed -0.7
                // become 1.0 and -0.5.
                float lightness = color.lightness;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                float clampedLightness = lightness > 1.0f ? 1.0f : lightness;
                float greenRed = color.greenRed;
                if (greenRed < -0.5f) {
                    greenRed = -0.5f;
                }
                float clampedGreenRed = greenRed > 0.5f ? 0.5f : greenRed;
                float blueYellow = color.blueYellow;
                if (blueYellow < -0.5f) {
                    blueYellow = -0.5f;
                }
                float clampedBlueYellow = blueYellow > 0.5f ? 0.5f : blueYellow;
                float alpha = color.alpha;
                if (alpha < 0.0f) {
                    alpha = 0.0f;
                }
                // The clamped values form a color in ColorSpaceSet.lab, which is then converted
                // into the color space held in captured.
                return new Color(Color.convert(CoreUtil.colorFrom(clampedLightness, clampedGreenRed, clampedBlueYellow, alpha > 1.0f ? 1.0f : alpha, ColorSpaceSet.lab), (ColorModelSpace) captured));
            case 3:
                // Returns true when input differs from the holder's current value.
                return Boolean.valueOf(!Equality.areEqual(input, ((StateHolder) captured).current.getValue()));
            // Reads the State's value as a Number and passes its float form to the receiver.
            case 4:
                ((FloatReceiver) input).setValue(((Number) ((State) captured).getValue()).floatValue());
                return unit;
            case 5:
                ScopeOwner scopeOwner = (ScopeOwner) input;
                LayerRenderer renderer = (LayerRenderer) captured;
                ClipShape shape = renderer.clipShape;

                // Drawing is unclipped unless clipping is enabled, the shape is ready and a shape
                // exists.
                if (!renderer.clipEnabled || !renderer.shapeReady || shape == null) {
                    renderer.drawContent(scopeOwner);
                } else {
                    DrawContext context = scopeOwner.drawingContext();
                    // The size is saved first so the finally block can restore it even if
                    // drawContent throws.
                    long savedSize = context.size();
                    context.canvas().save();
                    try {
                        ((DrawContext) ((TransformHolder) context.transform).owner).canvas().clip(shape);
                        renderer.drawContent(scopeOwner);
                    } finally {
                        HashMath.restoreSize(context, savedSize);
                    }
                }
                return unit;
            // Any other kind cancels the captured PendingFuture, passing false.
            default:
                ((PendingFuture) captured).cancel(false);
                return unit;
        }
    }
}
