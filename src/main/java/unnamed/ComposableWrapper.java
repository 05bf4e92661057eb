/*
 * Holds every argument of a ScaffoldLayout.Layout call, so the call can be replayed as a
 * two-argument function that receives only a composer. Each invoke passes the stored values
 * unchanged, apart from the change flags.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
  public final Modifier modifier;

  public final Function2 title;

  public final Function2 navigationIcon;

  public final Function2 actions;

  public final Function2 bottomBar;

  public final int style;

  public final long containerColor;

  public final long contentColor;

  public final Insets insets;

  public final ContentLambda content;

  /**
   * Change flags captured from the caller; invoke sets bit 0 on them before normalizing them with
   * updateChangedFlags.
   */
  public final int changed;

  /**
   * Forwarded unchanged as the last argument of Layout.
   */
  public final int defaultFlags;

  public ComposableWrapper(final Modifier modifier, final Function2 title, final Function2 navigationIcon, final Function2 actions, final Function2 bottomBar, final int style, final long containerColor, final long contentColor, final Insets insets, final ContentLambda content, final int changed, final int defaultFlags) {
    super();
    this.modifier = modifier;
    this.title = title;
    this.navigationIcon = navigationIcon;
    this.actions = actions;
    this.bottomBar = bottomBar;
    this.style = style;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.insets = insets;
    this.content = content;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer) composerArg;
    // The flags passed to Layout come from the stored changed value with bit 0 set, normalized by
    // updateChangedFlags, and not from changedArg.
    final int flags = ComposableLambdaKt.updateChangedFlags(this.changed | 1);
    ScaffoldLayout.Layout(modifier, title, navigationIcon, this.actions, bottomBar, style, containerColor, contentColor, insets, this.content, composer, flags, defaultFlags);
    return Unit.INSTANCE;
  }
}
