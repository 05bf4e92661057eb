/*
 * Builds a module store from the given context, first mapping ModuleKeys.DEFAULT_KEY to Unit in
 * the builder's config.
 */
package unnamed;

import android.content.Context;

public final class ModuleProvider implements ContextFactory {
    @Override
    public final ModuleStore createStore(Context context) {
        ModuleBuilder builder = new ModuleBuilder(context);
        // The cast assumes the builder's config is a ModuleConfig; the key must be put before
        // build() so the built store includes it.
        ModuleConfig config = (ModuleConfig) builder.config;
        config.values.put(ModuleKeys.DEFAULT_KEY, Unit.INSTANCE);
        return builder.build();
    }
}
