/*
 * Bundle of fourteen default settings for image requests: a file system, three thread-local
 * contexts for interceptors, fetchers and decoders, three cache policies, placeholder, error and
 * fallback factories, a size resolver, scale, precision and extras. DEFAULT is the shared instance
 * built in the static initializer. equals, hashCode and toString each cover all fourteen fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDefaults {
    public static final ImageDefaults DEFAULT;

    public final FileSystem fileSystem;
    public final ThreadLocalValue interceptorContext;
    public final ThreadLocalValue fetcherContext;
    public final ThreadLocalValue decoderContext;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final FlowCollector placeholderFactory;
    public final FlowCollector errorFactory;
    public final FlowCollector fallbackFactory;
    public final Tracer sizeResolver;
    public final ScaleMode scale;
    public final Precision precision;
    public final ImageExtras extras;

    /**
     * Stores each argument as given with no checks. hashCode dereferences every field, so all of
     * them must be non-null for an instance to be hashed.
     */
    public ImageDefaults(FileSystem fileSystem,
                         ThreadLocalValue interceptorContext,
                         ThreadLocalValue fetcherContext,
                         ThreadLocalValue decoderContext,
                         CachePolicy memoryCachePolicy,
                         CachePolicy diskCachePolicy,
                         CachePolicy networkCachePolicy,
                         FlowCollector placeholderFactory,
                         FlowCollector errorFactory,
                         FlowCollector fallbackFactory,
                         Tracer sizeResolver,
                         ScaleMode scale,
                         Precision precision,
                         ImageExtras extras) {
        this.fileSystem = fileSystem;
        this.interceptorContext = interceptorContext;
        this.fetcherContext = fetcherContext;
        this.decoderContext = decoderContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageDefaults)) return false;

        ImageDefaults that = (ImageDefaults) other;

        if (!Intrinsics.areEqual(fileSystem, that.fileSystem)) return false;
        if (!Intrinsics.areEqual(interceptorContext, that.interceptorContext)) return false;
        if (!Intrinsics.areEqual(fetcherContext, that.fetcherContext)) return false;
        if (!Intrinsics.areEqual(decoderContext, that.decoderContext)) return false;
        // Cache policies, scale and precision are compared by reference, while the other fields go
        // through areEqual.
        if (memoryCachePolicy != that.memoryCachePolicy) return false;
        if (diskCachePolicy != that.diskCachePolicy) return false;
        if (networkCachePolicy != that.networkCachePolicy) return false;

        if (!Intrinsics.areEqual(placeholderFactory, that.placeholderFactory)) return false;
        if (!Intrinsics.areEqual(errorFactory, that.errorFactory)) return false;
        if (!Intrinsics.areEqual(fallbackFactory, that.fallbackFactory)) return false;

        if (!Intrinsics.areEqual(sizeResolver, that.sizeResolver)) return false;

        if (scale != that.scale) return false;
        if (precision != that.precision) return false;

        return Intrinsics.areEqual(extras, that.extras);
    }

    @Override
    public final int hashCode() {
        int hash = fileSystem.hashCode();
        hash = 31 * hash + interceptorContext.hashCode();
        hash = 31 * hash + fetcherContext.hashCode();
        hash = 31 * hash + decoderContext.hashCode();
        hash = 31 * hash + memoryCachePolicy.hashCode();
        hash = 31 * hash + diskCachePolicy.hashCode();
        hash = 31 * hash + networkCachePolicy.hashCode();
        hash = 31 * hash + placeholderFactory.hashCode();
        hash = 31 * hash + errorFactory.hashCode();
        hash = 31 * hash + fallbackFactory.hashCode();
        hash = 31 * hash + sizeResolver.hashCode();
        hash = 31 * hash + scale.hashCode();
        hash = 31 * hash + precision.hashCode();
        // extras contributes through its values field rather than through its own hashCode.
        hash = 31 * hash + extras.values.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // The label reads Defaults and the three context fields print as coroutine contexts, so
        // log text differs from the field names used here.
        return "Defaults(" +
                "fileSystem=" + fileSystem + ", " +
                "interceptorCoroutineContext=" + interceptorContext + ", " +
                "fetcherCoroutineContext=" + fetcherContext + ", " +
                "decoderCoroutineContext=" + decoderContext + ", " +
                "memoryCachePolicy=" + memoryCachePolicy + ", " +
                "diskCachePolicy=" + diskCachePolicy + ", " +
                "networkCachePolicy=" + networkCachePolicy + ", " +
                "placeholderFactory=" + placeholderFactory + ", " +
                "errorFactory=" + errorFactory + ", " +
                "fallbackFactory=" + fallbackFactory + ", " +
                "sizeResolver=" + sizeResolver + ", " +
                "scale=" + scale + ", " +
                "precision=" + precision + ", " +
                "extras=" + extras +
                ")";
    }

    static {
        // Sets these defaults: every cache policy enabled and one no-op callback for placeholder,
        // error and fallback. Fetcher and decoder share the background context, interceptors use
        // ThreadPools.DEFAULT, and scale FIT, precision EXACT and empty extras complete the set.
        NoOpCallback noOp = NoOpCallback.NO_OP;
        FileSystemType defaultFileSystem = FileSystem.DEFAULT;
        BackgroundContext backgroundContext = BackgroundContext.INSTANCE;
        DefaultTracer defaultSizeResolver = Tracer.tracer;
        Precision exact = Precision.EXACT;
        ImageExtras emptyExtras = ImageExtras.EMPTY;
        CachePolicy enabled;
        // The assignment inside the argument list runs before the next two arguments are read,
        // because Java evaluates arguments left to right, so all three cache policies receive
        // ENABLED.
        DEFAULT = new ImageDefaults(defaultFileSystem, ThreadPools.DEFAULT, backgroundContext, backgroundContext, enabled = CachePolicy.ENABLED, enabled, enabled, noOp, noOp, noOp, defaultSizeResolver, ScaleMode.FIT, exact, emptyExtras);
    }
}
