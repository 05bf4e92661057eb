/*
 * Chooses the pointer icon for a tree of nodes from hover-style pointer input. onPointerEvent acts
 * only on the Main pass and only on the first change whose pointer type the subclass accepts:
 * event type 4 arms the node and calls activate, type 5 calls deactivate. activate walks the
 * descendants with a shared flag and, if it stays true, calls notifyParent, which picks a pointer
 * and hands it to the subclass through setPointer. deactivate, also reached from cancel and
 * detach, does work only while armed and either hands the choice to an ancestor or clears the
 * pointer.
 */
package unnamed;

import java.util.List;

public abstract class PointerIconNode extends Node implements TraversableNode, PointerInputNode, LocalConsumer {

    public HoverAnchor anchor;
    public AndroidPointerIcon defaultPointer;
    public boolean armed;

    public PointerIconNode(AndroidPointerIcon defaultPointer, HoverAnchor anchor) {
        this.anchor = anchor;
        this.defaultPointer = defaultPointer;
    }

    public abstract void setPointer(PointerIconSpec pointer);

    public abstract boolean matchesPointerType(int pointerType);

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerPass pass, long bounds) {
        if (pass != PointerPass.Main) return;

        List changes = pointerEvent.changes;
        int i = 0;
        int size = changes.size();

        while (i < size) {
            PointerChange change = (PointerChange) changes.get(i);
            int pointerType = change.pointerType;
            // Only the first matching change is handled; the method returns after it even when the
            // event type is neither 4 nor 5.
            if (matchesPointerType(pointerType)) {
                int eventType = pointerEvent.type;

                if (eventType == 4) {
                    armed = true;
                    activate();
                } else if (eventType == 5) {
                    deactivate();
                }
                return;
            }
            i++;
        }
    }

    @Override
    public final long touchBoundsExpansion() {
        if (anchor != null) {
            DensityRef density = NodeLookup.requireLayoutNode(this).density;
            // With an anchor set, the touch bounds grow by 10, 40, 10 and 40 density-independent
            // units, each converted to pixels with the layout node's density; without one,
            // TouchBounds.NONE is returned.
            return TouchBoundsFactory.of(density.roundToPx(10.0f), density.roundToPx(40.0f), density.roundToPx(10.0f), density.roundToPx(40.0f));
        }

        return TouchBounds.NONE;
    }

    @Override
    public final void onCancelPointerInput() {
        deactivate();
    }

    @Override
    public final void onDetach() {
        deactivate();
    }

    // Uses the nearest ancestor's pointer if it has one, else this node's own.
    public final void notifyParent() {
        HolderPlaceholder holder = new HolderPlaceholder();
        PointerAncestorVisitor visitor = new PointerAncestorVisitor(holder);
        Traversal.visitAncestors(this, visitor);

        PointerIconNode ancestor = (PointerIconNode) holder.value;
        AndroidPointerIcon defaultPointer;
        // Falls back to this node's own pointer both when no ancestor is found and when the found
        // ancestor's defaultPointer is null.
        if (ancestor == null || (defaultPointer = ancestor.defaultPointer) == null) {
            defaultPointer = this.defaultPointer;
        }

        setPointer(defaultPointer);
    }

    public final void activate() {
        TouchSession tracker = new TouchSession();
        tracker.value = true;

        DispatchLambda visitor = new DispatchLambda(3, tracker);
        Traversal.visitDescendants(this, visitor);

        // tracker starts as true and only the descendant visitor can set it to false, in which
        // case this node leaves the pointer unchanged.
        if (!tracker.value) return;

        notifyParent();
    }

    public final void deactivate() {
        // Cancel, detach and type 5 events all lead here, and armed makes only the first call
        // after an activation do any work.
        if (!armed) return;

        armed = false;
        // armed is already cleared at this point, so a node that is no longer attached is disarmed
        // without touching its ancestors or the pointer.
        if (!isAttached) return;

        HolderPlaceholder holder = new HolderPlaceholder();
        AncestorFinder finder = new AncestorFinder(holder, 2);
        Traversal.visitAncestors(this, finder);

        PointerIconNode ancestor = (PointerIconNode) holder.value;

        // If an ancestor node is found, it takes over choosing the pointer. Otherwise the
        // pointer is cleared.
        if (ancestor != null) {
            ancestor.notifyParent();
            return;
        }

        setPointer(null);
    }
}
