/*
 * Collects options for an image load request and turns them into an immutable LoadRequest. A
 * builder starts either from a context, with the shared ImageDefaults and all overrides null, or
 * from an existing request, whose defined options refill the overrides. build resolves each null
 * override against the defaults and also records the raw overrides in DefinedOptions. A builder
 * made from that request again therefore sees which values were set explicitly rather than
 * inherited.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ConfigBuilder {

    /**
     * Passed straight into every built request; both constructors take it separately from any
     * source request.
     */
    public final Context context;

    // region Options

    public ImageDefaults defaults;

    /**
     * The load data; null becomes NullData.INSTANCE in build.
     */
    public Object value;

    public LoadTarget qualifier;

    public final Map<String, String> map;
    /**
     * This and the five override fields below may stay null, meaning the matching ImageDefaults
     * value is used.
     */
    public DispatchContext dispatcher;
    public DispatchContext ioDispatcher;
    public DispatchContext defaultDispatcher;

    public SizeSource imageLoader;

    public ScaleMode fetcher;

    public PrecisionMode decoder;

    public final RequestExtras logger;

    // endregion

    public ConfigBuilder(Context context) {
        this.context = context;
        defaults = ImageDefaults.DEFAULT;
        value = null;
        qualifier = null;
        map = EmptyMapValue.INSTANCE;
        dispatcher = null;
        ioDispatcher = null;
        defaultDispatcher = null;
        imageLoader = null;
        fetcher = null;
        decoder = null;
        logger = RequestExtras.EMPTY;
    }

    /**
     * Refills overrides from request.defined, not from the resolved values, so a dispatcher the
     * request only inherited from its defaults stays null here.
     */
    public ConfigBuilder(LoadRequest request, Context context) {
        this.context = context;
        defaults = request.defaults;
        value = request.data;
        qualifier = request.target;
        map = request.headers;

        DefinedOptions defined = request.defined;
        dispatcher = defined.interceptorContext;
        ioDispatcher = defined.fetcherContext;
        defaultDispatcher = defined.decoderContext;
        imageLoader = defined.sizeResolver;
        fetcher = defined.scale;
        decoder = defined.precision;

        logger = request.extras;
    }

    public final LoadRequest build() {
        Object value = this.value;
        if (value == null) {
            value = NullData.INSTANCE;
        }

        LoadTarget qualifier = this.qualifier;

        Map<String, String> headers = this.map;
        if (KotlinSupport.areEqual(headers, Boolean.FALSE)) {
            headers = CommonFunctions.toReadOnlyMap(CommonFunctions.toMutableMap(headers));
        } else if (headers == null) {
            throw new AssertionError();
        }
        headers.getClass();

        // The file system and the three cache policies always come from the defaults; this builder
        // has no override for them.
        ImageDefaults defs = this.defaults;
        FileSystemRef fileSystem = defs.fileSystem;
        CacheMode memoryCachePolicy = defs.memoryCachePolicy;
        CacheMode diskCachePolicy = defs.diskCachePolicy;
        CacheMode networkCachePolicy = defs.networkCachePolicy;

        // For example, with dispatcher null and the defaults holding context D, the request runs
        // interceptors on D while definedOptions still records null.
        DispatchContext interceptorDispatcher = this.dispatcher;
        if (interceptorDispatcher == null) {
            interceptorDispatcher = defs.interceptorContext;
        }
        DispatchContext fetcherDispatcher = this.ioDispatcher;
        if (fetcherDispatcher == null) {
            fetcherDispatcher = defs.fetcherContext;
        }
        DispatchContext decoderDispatcher = this.defaultDispatcher;
        if (decoderDispatcher == null) {
            decoderDispatcher = defs.decoderContext;
        }
        // All three image factory slots of the request get this same empty value.
        ImageFactories noFactories = ImageFactories.NONE;

        SizeSource sizeResolver = this.imageLoader;
        if (sizeResolver == null) {
            sizeResolver = defs.sizeResolver;
        }
        ScaleMode scale = this.fetcher;
        if (scale == null) {
            scale = defs.scale;
        }
        PrecisionMode precision = this.decoder;
        if (precision == null) {
            precision = defs.precision;
        }

        RequestExtras logger = this.logger;
        if (logger == null) {
            throw new AssertionError();
        }

        // Built from the raw fields, not from the resolved locals above.
        DefinedOptions definedOptions = new DefinedOptions(
            this.dispatcher,
            this.ioDispatcher,
            this.defaultDispatcher,
            this.imageLoader,
            this.fetcher,
            this.decoder
        );

        return new LoadRequest(
            this.context,
            value,
            qualifier,
            headers,
            fileSystem,
            interceptorDispatcher,
            fetcherDispatcher,
            decoderDispatcher,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            noFactories,
            noFactories,
            noFactories,
            sizeResolver,
            scale,
            precision,
            logger,
            definedOptions,
            this.defaults
        );
    }
}
