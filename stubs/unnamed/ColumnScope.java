// Stand-in for Compose's ColumnScope, the receiver of a Column's content.
package unnamed;

public final class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnScope();
}
