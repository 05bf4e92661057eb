/*
 * Drives a scrollable node's scrolling and settling through an animation state. On attach, and
 * again when the node's density really changes, it rebuilds measureFn. A supplied size provider is
 * used directly. Without one, it builds a snap function from the current density. animationState
 * is lateinit, so it must be set before attach or any animation. Content events start a job in the
 * node's coroutine scope only while the node is attached.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ScrollOffsetNode(
    canDrag: DragFilter,
    enabled: Boolean,
    interactionSource: InteractionTracker?,
    orientation: Orientation
) : ScrollableNodeBase(canDrag, enabled, interactionSource, orientation) {
    lateinit var animationState: AnimationState
    var sizeProvider: SizeProvider? = null
    var measureFn: MeasureFn? = null
    private var lastDensity: Density? = null

    fun updateMeasureFn(provider: SizeProvider?) {
        // A non-null provider wins. Only the fallback path records the density it was built with,
        // because only that function depends on it.
        measureFn = provider
            ?: run {
                val density = requireNode(this).density
                lastDensity = density
                SnapMeasureFn(
                    TargetCalculator(animationState, defaultThresholdFn, DensityThreshold(density, 0), 1),
                    defaultEasingFn,
                    defaultAnimSpec
                )
            }
    }
    
    override fun onAttach() {
        updateMeasureFn(sizeProvider)
    }
    
    override fun onDensityChanged() {
        refresh()
        if (isAttached) {
            val density = requireNode(this).density
            // Comparing with the remembered density skips the rebuild when a density notification
            // repeats an unchanged value.
            if (lastDensity == null || lastDensity != density) {
                lastDensity = density
                updateMeasureFn(sizeProvider)
            }
        }
    }
    
    override fun onDurationChanged(durationMillis: Long) {}
    
    override suspend fun runAnimation(block: DeltaBlock) {
        animationState.animate(AnimateStep(block, this, null))
    }
    
    override fun drawContent(event: ContentEvent) {
        if (!isAttached) return
        coroutineScope.launch(block = ContentJob(this, event, null, 2))
    }
    
    override fun hasValue() = animationState.value.value != null
    
    suspend fun animateToValue(target: Float): Float {
        // The FloatRef lets SettleStep write back the value it ends on. If SettleStep never writes
        // to it, the target itself is returned.
        val holder = Ref.FloatRef()
        holder.element = target
        animationState.animate(SettleStep(this, holder, target, null))
        return holder.element
    }
    
    /**
     * True only when the layout is right-to-left and the node scrolls horizontally. Vertical nodes
     * always return false.
     */
    fun isRtlHorizontal() = requireNode(this).layoutDirection == LayoutDirection.Rtl && orientation == Orientation.Horizontal
}
