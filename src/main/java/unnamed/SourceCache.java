/*
 * Pairs a source handle with a CacheStore constructed with the argument 2.
 */
package unnamed;

public final class SourceCache {
    public final SourceHandle source;
    public final CacheStore cache;

    public SourceCache(SourceHandle source) {
        this.source = source;
        this.cache = new CacheStore(2);
    }
}
