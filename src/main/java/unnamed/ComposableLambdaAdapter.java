/*
 * Both kinds take a scope, a UiComposer and an Integer of flags, ask the composer whether to run,
 * and return UnitValue.INSTANCE. Kind 0 just calls the body; any other kind passes the body's
 * String result to AnimatedVectorDrawableDefaults.showText.
 */
package unnamed;

// Runs the wrapped composable body when the composer asks for it, otherwise skips it.
public final class ComposableLambdaAdapter implements ComposableLambda3 {
    public final int kind;
    public final ComposableLambda2 body;
    public ComposableLambdaAdapter(int kind, ComposableLambda2 body) {
        this.kind = kind;
        this.body = body;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                int flags = (Integer) p3;
                UiComposer composer = (UiComposer) p2;

                ContentScope scope = (ContentScope) p1;
                // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16
                // gives false, while 0, 1 and 17 give true. The first argument is bit 0 alone.
                if (composer.shouldRun((0x00000001 & flags), ((flags & 0x00000011) != 16))) {
                    this.body.call(composer, 0);
                } else {
                    composer.skipRest();
                }
                break;
            }
            default: {
                int flags = (Integer) p3;
                UiComposer composer = (UiComposer) p2;

                ItemScope scope = (ItemScope) p1;
                if (composer.shouldRun((0x00000001 & flags), ((flags & 0x00000011) != 16))) {
                    AnimatedVectorDrawableDefaults.showText((String) this.body.call(composer, 0), composer, 0);
                } else {
                    composer.skipRest();
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
