/*
 * Composable content for a position indicator, with two bodies chosen by mode. Mode 0 provides
 * BOOLEAN_LOCAL as true and renders, through a remembered lambda, a new instance with mode 1 that
 * shares the same calculator and state. Any other mode emits one layout node. Its modifier is
 * built from remembered semantics, a position callback tied to the calculator, and an alpha that
 * hides the node until a position can be calculated. The node's content is whatever composable the
 * value state holds at that moment.
 */
package unnamed;

public final class PositionIndicatorContent implements ComposableLambda2 {
    public final int mode;
    public final SlotCalculator calculator;
    public final StateHolder valueState;

    /**
     * mode picks the body that invoke renders: 0 for the provider wrapper, and any other value for
     * the layout node.
     */
    public PositionIndicatorContent(SlotCalculator calculator, StateHolder valueState, int mode) {
        this.mode = mode;
        this.calculator = calculator;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        StateHolder valueHolder = this.valueState;
        SlotCalculator styleReceiver = this.calculator;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        switch (mode) {
            case 0:
                // Uses the same skip test as the default branch; for example, changedFlags 0
                // passes true and composes, while 2 or 6 leaves low bits equal to 2 and skips.
                if (composer.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The nested lambda gets mode 1, so the provided local is already in scope
                    // when it emits the node.
                    CommonUi.provide(LocalValues.BOOLEAN_LOCAL.provides(Boolean.TRUE), Composables.rememberLambda(1022273628, new PositionIndicatorContent(styleReceiver, valueHolder, 1), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Skipped only when the low two bits of changedFlags equal exactly 2.
                if (composer.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Remembered slots are read in a fixed order here (semantics block, then
                    // callback, then measure policy), so each read lines up with the slot written
                    // on earlier passes.
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker empty = EmptyMarkers.INSTANCE;
                    if (rememberedValue == empty) {
                        rememberedValue = new SemanticsBlock(14);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComposeFunction semanticsBlock = (ComposeFunction) rememberedValue;
                    Modifier semantics = Semantics.semantics(ModifierCompanion.INSTANCE, false, semanticsBlock);
                    boolean changed = composer.changedInstance(styleReceiver);
                    Object rememberedValue2 = composer.rememberedValue();
                    // The callback is rebuilt when the calculator instance changes, so it never
                    // keeps a stale calculator; otherwise it is reused.
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new PositionCallback(styleReceiver, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Alpha is 1.0 when the calculator can compute a position and 0.0 otherwise,
                    // so the node keeps its layout but is not drawn until a position exists.
                    Modifier graphicsLayer = GraphicsModifiers.alpha(Composables.attachCallback(semantics, (ComposeFunction) rememberedValue2), styleReceiver.getCanCalculatePosition() ? 1.0F : 0.0F);
                    // Content is read from the state on each pass, so swapping the stored lambda
                    // changes what is drawn inside the node.
                    ComposableLambda2 content = (ComposableLambda2) valueHolder.getValue();
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = BoxPolicies.DEFAULT;
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue3;
                    int hashCode = Long.hashCode(composer.compositionKey);
                    CompositionContext locals = composer.currentCompositionContext();
                    Modifier materialized = ArrayBounds.materialize(composer, graphicsLayer);
                    Sentinels.INSTANCE.getClass();
                    // The node is created while inserting and reused otherwise, then receives
                    // policy, locals, key hash and modifier before content runs; endGroup(true)
                    // closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeKeys.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(NodeKeys.SET_LOCALS, composer, locals);
                    Integer integer = hashCode;
                    Updater.set(NodeKeys.SET_KEY_HASH, composer, integer);
                    Updater.reset(composer);
                    Updater.set(NodeKeys.SET_MODIFIER, composer, materialized);
                    content.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
