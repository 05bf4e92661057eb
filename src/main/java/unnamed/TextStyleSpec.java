/*
 * An immutable style made of a label, four bounds, a brush, a packed color, a shader mode and an
 * anti-alias flag, plus an id taken from a static counter. equals and hashCode both use every
 * field except id, so the hash stays consistent with equality.
 */
package unnamed;

public final class TextStyleSpec {
    public static final SyncToken idLock = new SyncToken(24);

    /**
     * The next id to hand out; the constructor reads and increments it under idLock, so concurrent
     * constructions get distinct ids.
     */
    public static int instanceCount;

    public final String label;
    public final float left, top, right, bottom;
    public final StyleBrush brush;
    public final long color;
    public final int shaderMode;
    public final boolean antiAlias;
    public final int id;

    public TextStyleSpec(String label, float left, float top, float right, float bottom, StyleBrush brush, long color, int shaderMode, boolean antiAlias) {
        int nextId;
        synchronized (idLock) {
            // Post-increment, so the first instance gets id 0.
            nextId = instanceCount++;
        }
        this.label = label;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.brush = brush;
        this.color = color;
        this.shaderMode = shaderMode;
        this.antiAlias = antiAlias;
        this.id = nextId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextStyleSpec) {
            TextStyleSpec textDrawStyle = (TextStyleSpec) obj;
            // The id is left out, so specs with equal fields are equal despite different ids.
            if (Equality.areEqual(this.label, textDrawStyle.label) && DimensionMath.same(this.left, textDrawStyle.left) && DimensionMath.same(this.top, textDrawStyle.top) && Float.compare(this.right, textDrawStyle.right) == 0 && Float.compare(this.bottom, textDrawStyle.bottom) == 0 && this.brush.equals(textDrawStyle.brush)) {
                // Color is compared with PackedLongs.equal rather than ==.
                return PackedLongs.equal(this.color, textDrawStyle.color) && this.shaderMode == textDrawStyle.shaderMode && this.antiAlias == textDrawStyle.antiAlias;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds label, left, top, right, bottom, brush, color, shaderMode and antiAlias in that
        // order, multiplying by 31 at each step. label and brush must be non-null, or hashCode
        // throws.
        int labelHash = HashMath.mixFloat(this.left, this.label.hashCode() * 31, 31);
        int boundsHash = HashMath.mixFloat(this.top, labelHash, 31);
        int brushHash = (this.brush.hashCode() + HashMath.mixFloat(this.bottom, HashMath.mixFloat(this.right, boundsHash, 31), 31)) * 31;
        return Boolean.hashCode(this.antiAlias) + HashMath.mixInt(this.shaderMode, HashCombiner.mixLong(brushHash, 31, this.color), 31);
    }
}
