// Stand-in for the alignment lambda of Compose's Arrangement.spacedBy.
package unnamed;

public final class SharedLambda {
    public SharedLambda(int kind) {
    }

    public static void throwNoBranch() {
        throw new IllegalStateException("no when branch matched");
    }
}
