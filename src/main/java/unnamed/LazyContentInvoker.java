/*
 * Captures the arguments of a ListContent.render call and replays them when invoked as a
 * two-argument function with a composer. The constructor only stores the eleven values. Each
 * invoke casts its first argument to Composer, computes changed flags from the constant 1, passes
 * everything with those flags to ListContent.render, and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyContentInvoker implements Function2 {
    public final List items;
    public final BoxWithConstraintsScope state;
    public final CallbackSet callbacks;
    public final Function0 navigator;
    public final List primaryList;
    public final List secondaryList;
    public final List extraList;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    public final Function2 onLongClick;
    public final ContentModifier modifier;

    public LazyContentInvoker(List items, BoxWithConstraintsScope state, CallbackSet callbacks, Function0 navigator, List primaryList, List secondaryList, List extraList, Function1 onPrimaryClick, Function1 onSecondaryClick, Function2 onLongClick, ContentModifier modifier, int changed) {
        this.items = items;
        this.state = state;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.extraList = extraList;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument is never read. The flags are always derived from 1, so every replay
        // hands render the same changed value, whatever the caller passed.
        int flags = Hooks.updateChangedFlags(1);
        ListContent.render(items, state, callbacks, navigator, primaryList, secondaryList, extraList, onPrimaryClick, onSecondaryClick, onLongClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
