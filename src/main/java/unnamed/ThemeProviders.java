/*
 * Declares three composition locals and the Content composable that fills them from settings.
 * Content resolves a SettingsStore through Koin and collects four of its flows as state. It then
 * pushes the current dark decision onto the host View through a side effect. Finally it runs
 * content inside a provider that binds the three locals.
 */
package unnamed;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;

public abstract class ThemeProviders {
    public static final ProvidableCompositionLocal ColorsLocal;
    public static final ProvidableCompositionLocal ShapesLocal;
    public static final ProvidableCompositionLocal TypographyLocal;

    static {
        FlagDefaultFactory defaults = new FlagDefaultFactory(0);
        ColorsLocal = new ProvidableCompositionLocal(0, defaults);

        FlagDefaultFactory shapeDefaults = new FlagDefaultFactory(0);
        ShapesLocal = new ProvidableCompositionLocal(0, shapeDefaults);

        DefaultValueFactory typoDefaults = new DefaultValueFactory(4);
        TypographyLocal = new ProvidableCompositionLocal(0, typoDefaults);
    }

    /**
     * Resolves the settings store, collects its theme flows, applies the window theme to
     * the view, and provides three locals around the content.
     */
    public static final void Content(ComposableLambda2 content, Composer composer, int flags) {
        composer.startRestartGroup(2062412780);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Scope scopeHolder = ScopeProviders.currentScope(composer);
            Object reference = null;
            boolean changed = composer.changed(reference) | composer.changed(scopeHolder);
            Object currentRef = composer.rememberedValue();
            // Koin resolves the store when the scope changed or the slot holds the empty sentinel;
            // otherwise the remembered slot value is cast and used.
            SettingsStore settings = (SettingsStore) (changed || currentRef == Sentinels.EMPTY ? KoinInjection.resolve(SettingsStore.class, scopeHolder, null, composer) : currentRef);

            // The second arguments are the starting values used until the flows are read:
            // AutoMaterial for the mode, and false for the dark and contrast flags.
            State themeState = StateCollectors.collectAsState(settings.themeModeFlow, ThemeMode.AutoMaterial, composer, 48);

            StateFlowSource isDarkFlow = settings.isDarkFlow;
            Boolean falseDefault = Boolean.FALSE;
            State isDarkState = StateCollectors.collectAsState(isDarkFlow, falseDefault, composer, 48);

            StateFlowSource contrastFlow = settings.contrastFlow;
            State contrastState = StateCollectors.collectAsState(contrastFlow, falseDefault, composer, 48);

            State visibleState = Hooks.collectAsStateWithLifecycle(settings.visibleFlow, Boolean.TRUE, ((LifecycleOwner) composer.consume(LocalLifecycleOwner.INSTANCE)).getLifecycle(), LifecycleState.STARTED, EmptyCoroutineContext.INSTANCE, composer, 48);

            // The window's dark decision comes from the collected theme mode, not from the isDark
            // flag, which only goes into a provided local.
            boolean dark = ((ThemeMode) themeState.getValue()).isDark(composer);
            View view = (View) composer.consume(ViewLocals.LocalView);
            // In edit mode the view side effect is skipped, but a replace group is still opened
            // and closed, so both branches leave the same group count.
            if (!view.isInEditMode()) {
                composer.startReplaceGroup(1832473992);
                boolean viewChanged = composer.changedInstance(view) | composer.changed(dark);
                Object viewRef = composer.rememberedValue();
                // ViewTheme is rebuilt only when the view instance or dark changes; otherwise the
                // remembered one is handed to SideEffect again.
                if (viewChanged || viewRef == Sentinels.EMPTY) {
                    viewRef = new ViewTheme(view, dark);
                    composer.updateRememberedValue(viewRef);
                }
                Effects.SideEffect((Function0) viewRef, composer);
                composer.endNode(false);
            } else {
                composer.startReplaceGroup(1832671958);
                composer.endNode(false);
            }

            ProvidedValue[] pairs = new ProvidedValue[3];
            Boolean isDark = (Boolean) isDarkState.getValue();
            pairs[0] = ShapesLocal.provides(isDark);
            Boolean contrast = (Boolean) contrastState.getValue();
            pairs[1] = ColorsLocal.provides(contrast);
            Boolean visible = (Boolean) visibleState.getValue();
            pairs[2] = TypographyLocal.provides(visible);
            CompositionLocalKt.CompositionLocalProvider(pairs, ComposableLambdaKt.composableLambda(1251573932, new ThemeContent(4, themeState, content), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endUpdate = composer.endRestartGroup();
        // When endRestartGroup returns a scope, its block gets a ContentUpdate holding the same
        // content and flags for a later recomposition.
        if (endUpdate != null) {
            endUpdate.block = new ContentUpdate(content, flags, 2);
        }
    }
}
