// Stand-in for Compose's RoundedCornerShape constant.
package unnamed;

public final class ShapeConstants {
    public static final RoundedCornerShape ROUNDED = new RoundedCornerShape(8f);

    public static final RoundedCornerShape RECTANGLE_SHAPE = new RoundedCornerShape(0f);
}
