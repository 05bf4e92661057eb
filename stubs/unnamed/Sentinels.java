// Stand-in for Compose's Composer.Empty: what rememberedValue() returns for a slot not yet written.
package unnamed;

public final class Sentinels {
    public static final Object EMPTY = new Object();
}
