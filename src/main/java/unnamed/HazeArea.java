/*
 * Holds the state of one haze area. Observable holders keep the haze state, size, visibility,
 * positions and z-index, while bounds, window, layer and the attached flag are plain fields. The
 * getters unwrap the holders, and toString reads the positions, size and zIndex to build its
 * summary.
 */
package unnamed;

import android.view.WindowId;

public final class HazeArea {
    public final ObserverList observers = new ObserverList();
    public long lastUpdateTime;
    public final MutableState hazeStateHolder = StateFactory.create(null);
    public float[] bounds;
    public WindowId windowId;
    public ContentLayer layer;
    public final FloatState zIndex = new FloatState(0.0F);
    public final PositionStates positionStates = new PositionStates(18);
    // packed size with both dimensions NaN (unspecified)
    public final MutableState size = StateFactory.create(new Size(9205357640488583168L));
    public boolean attached;
    public final MutableState isVisible = StateFactory.create(null);
    public final FrameCounter dirtyCounter = new FrameCounter(0);

    /**
     * Returns null until a haze state has been stored, because the holder starts with null.
     */
    public final ViewHandler getHazeState() {
        return (ViewHandler) this.hazeStateHolder.getValue();
    }

    public final long getSize() {
        // Returns the packed long inside Size, so it stays the unspecified packed value until a
        // size is set.
        return ((Size) this.size.getValue()).packedValue;
    }

    @Override
    public final String toString() {
        PositionStates states = this.positionStates;
        String local = "localPosition=" + Offset.toString(((Offset) ((MutableState) states.localPosition).getValue()).packedValue) + ", ";
        String screen = "screenPosition=" + Offset.toString(((Offset) ((MutableState) states.screenPosition).getValue()).packedValue) + ", ";
        String sizeText = "size=" + Size.toString(this.getSize()) + ", ";
        return "HazeArea(" + local + screen + sizeText + "zIndex=" + this.zIndex.get() + ")";
    }
}
