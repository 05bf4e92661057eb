package unnamed;

import java.util.ArrayList;

/**
 * The meaning of captured depends on kind.
 */
public final class DispatchFunction extends FunctionBase
        implements SingleArgFunction {
    public final int kind;
    public final Object captured;
    public DispatchFunction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.captured;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(Equality.areEqual(obj, obj2));
            case 1:
                LayoutPlacer placer = (LayoutPlacer) obj;
                ArrayList arrayList = (ArrayList) obj2;
                int size = arrayList.size();
                // Places each captured item at offset 0,0, in list order.
                for (int i = 0; i < size; i++) {
                    LayoutPlacer.placeAt(placer, (PlaceableItem) arrayList.get(i), 0, 0);
                }
                return unit;
            case 2:
                LabColor color = (LabColor) obj;
                // Clamps lightness and alpha to 0..1, and greenRed and blueYellow to -0.5..0.5,
                // before building the Lab color. For example, lightness 1.2 becomes 1.0 and
                // greenRed -0.7 becomes -0.5.
                float f = color.lightness;
                if (f < 0.0f) {
                    f = 0.0f;
                }
                float f2 = f > 1.0f ? 1.0f : f;
                float f3 = color.greenRed;
                if (f3 < -0.5f) {
                    f3 = -0.5f;
                }
                float f4 = f3 > 0.5f ? 0.5f : f3;
                float f5 = color.blueYellow;
                if (f5 < -0.5f) {
                    f5 = -0.5f;
                }
                float f6 = f5 > 0.5f ? 0.5f : f5;
                float f7 = color.alpha;
                if (f7 < 0.0f) {
                    f7 = 0.0f;
                }
                return new ColorDefaults(ColorDefaults.convert(CoreUtil.colorFrom(f2, f4, f6, f7 > 1.0f ? 1.0f : f7, ColorSpaceSet.lab), (ColorModelSpace) obj2));
            case 3:
                // True when the argument differs from the holder's current value.
                return Boolean.valueOf(!Equality.areEqual(obj, ((StateHolder) obj2).current.getValue()));
            case 4:
                ((FloatReceiver) obj).setValue(((Number) ((StateValueHolder) obj2).getValue()).floatValue());
                return unit;
            case 5:
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                LayerRenderer renderer = (LayerRenderer) obj2;
                ClipShape shape = renderer.clipShape;

                // Unless clipping is enabled, the shape is ready and the shape is non-null,
                // content is drawn without a clip.
                if (!renderer.clipEnabled || !renderer.shapeReady || shape == null) {
                    renderer.drawContent(scopeOwner);
                } else {
                    DrawingContext context = scopeOwner.drawingContext();
                    long savedSize = context.size();
                    context.canvas().save();
                    // restoreSize runs in finally with the size read before save, so it still runs
                    // when clipping or drawing throws.
                    try {
                        ((DrawingContext) ((TransformHolder) context.transform).owner).canvas().clip(shape);
                        renderer.drawContent(scopeOwner);
                    } finally {
                        HashMath.restoreSize(context, savedSize);
                    }
                }
                return unit;
            default:
                ((PendingFuture) obj2).cancel(false);
                return unit;
        }
    }
}
