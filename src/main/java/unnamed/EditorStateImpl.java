/*
 * Keeps an editor's enabled flag, nine ActionOwner slots, two StyleSpec values and a session
 * handle as public fields behind the EditorState interface. The setters and isEnabled touch those
 * same fields, so a setter call and a direct write have the same effect.
 */
package unnamed;

/**
 * A plain mutable holder with no checks. Only end, start, enabled, inputSession and hover have
 * setters; the other fields are written directly.
 */
public final class EditorStateImpl implements EditorState {
  /**
   * Starts false, and every reference field below starts null, because the constructor assigns
   * nothing.
   */
  public boolean enabled;

  public ActionOwner start;

  public ActionOwner end;

  public ActionOwner composition;

  public ActionOwner hover;

  public ActionOwner focus;

  public ActionOwner cursor;

  public ActionOwner selectionAnchor;

  public ActionOwner scroll;

  public StyleSpec outputStyle;

  public StyleSpec inputStyle;

  public SessionHandle inputSession;

  public EditorStateImpl() {
    super();
  }

  @Override
  public final void setEnd(final ActionOwner end) {
    this.end = end;
  }

  @Override
  public final void setStart(final ActionOwner start) {
    this.start = start;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final void setInputSession(final SessionHandle inputSession) {
    this.inputSession = inputSession;
  }

  @Override
  public final void setHover(final ActionOwner hover) {
    this.hover = hover;
  }
}
