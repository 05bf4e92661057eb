/*
 * Draw node that paints its content first and then a circle overlay in the default color. The
 * overlay has 0.3 alpha while pressed, 0.1 while hovered or focused, and is omitted otherwise.
 * Starting the node launches a RippleAction in its scope.
 */
package unnamed;

public final class RippleDrawNode extends Node implements InteractionListener {
    public boolean pressed;
    public boolean hovered;
    public boolean focused;
    public final ScopeHolder scope;

    public RippleDrawNode(ScopeHolder scope) {
        this.scope = scope;
    }

    @Override
    public final void onStart() {
        Coroutines.launch(this.getScope(), null, null, new RippleAction(this, null, 4), 3);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        drawScope.drawContent();
        ScopeOwner owner = drawScope.owner;
        // Pressed takes precedence over hovered and focused, so the stronger overlay is drawn
        // alone and the method returns early.
        if (this.pressed) {
            ScopeOwner.drawCircle(drawScope, Color.alphaOf(0.3f, Color.DEFAULT_COLOR), 0L, owner.size(), 0.0f, 0, 122);
            return;
        }
        if (!this.hovered && !this.focused) {
            return;
        }
        ScopeOwner.drawCircle(drawScope, Color.alphaOf(0.1f, Color.DEFAULT_COLOR), 0L, owner.size(), 0.0f, 0, 122);
    }
}
