// Stand-in for Compose's RoundedCornerShape constant.
package unnamed;

public final class ShapeConstants {
    public static final CornerShape ROUNDED = new CornerShape(8f);

    public static final CornerShape RECTANGLE_SHAPE = new CornerShape(0f);
}
