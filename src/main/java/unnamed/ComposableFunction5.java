/*
 * Adapts a seven-argument function call into a call of AuthTokenStore.DataStoreTokenStore, with
 * TOP_START alignment added as a fourth argument. It casts the untyped arguments and fills any
 * unset change slot by asking the composer. It then either runs the call, with the change flags
 * reordered to the callee's parameter order, or skips to the end of the group.
 */
package unnamed;

public final class ComposableFunction5 implements Function7 {
  public ComposableFunction5() {
    super();
  }

  @Override
  public final Object invoke(final Object textArg, final Boolean booleanArg, final Object stateArg, final Object function3Arg, final Object function1Arg, final Composer composer, final Integer changedArg) {
    final String text = (String) textArg;
    final boolean booleanValue = booleanArg;
    final InputState state = (InputState) stateArg;
    final Function3 function3 = (Function3) function3Arg;
    final Function1 function1 = (Function1) function1Arg;
    final int changed = changedArg;
    final Alignment topStart = Alignment.TOP_START;
    int dirty;
    // Each argument has a 3-bit slot in changed. When a slot is 0, the composer is asked whether
    // the value changed, and the slot is marked changed or unchanged; for text that is 32 or 16.
    if ((changed & 0x6) == 0x0) {
      dirty = (composer.changed(topStart) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0x0) {
      dirty |= composer.changed(text) ? 32 : 16;
    }
    if ((changed & 0x180) == 0x0) {
      dirty |= composer.changedBoolean(booleanValue) ? 256 : 128;
    }
    if ((changed & 0xC00) == 0x0) {
      dirty |= composer.changed(state) ? 2048 : 1024;
    }
    if ((changed & 0x6000) == 0x0) {
      dirty |= composer.changedInstance(function3) ? 16384 : 8192;
    }
    if ((changed & 0x30000) == 0x0) {
      dirty |= composer.changedInstance(function1) ? 131072 : 65536;
    }
    // The second argument is false only when bit 0 is clear and every slot checked by the mask
    // 0x92492 holds the unchanged pattern; in that case the composer may skip the call.
    if (composer.shouldExecute(dirty & 0x1, (0x92493 & dirty) != 0x92492)) {
      // The slots are moved to the callee's order. dirty >> 3 & 0x3FE moves text, boolean and
      // state from bits 4-12 down to bits 1-9. dirty << 9 & 0x1C00 moves the alignment slot from
      // bits 1-3 up to bits 10-12. The function3 slot (0xE000) and the function1 slot (0x70000)
      // stay where they are.
      AuthTokenStore.DataStoreTokenStore(text, booleanValue, state, topStart, function3, function1, composer, dirty & 0x70000 | (dirty >> 3 & 0x3FE | dirty << 9 & 0x1C00 | 0xE000 & dirty));
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
