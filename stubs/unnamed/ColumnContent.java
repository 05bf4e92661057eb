// Stand-in for Compose's ColumnScope, the receiver of a Column's content.
package unnamed;

public final class ColumnContent {
    public static final ColumnContent INSTANCE = new ColumnContent();
}
