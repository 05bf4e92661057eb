/*
 * Builds suspend blocks that a caller launches in a coroutine scope to drive animations. One moves
 * a Dp animatable toward a target. The other animates an offset starting from the current position
 * and size state. Each block only captures its arguments and does its work when it runs.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

// Moves the animatable to [target]; snaps there directly when [animate] is off.
fun animateDpEffect(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    animate: Boolean,
    interaction: Interaction?
): suspend CoroutineScope.() -> Unit = {
    if (animatable.targetValue != target) {
        // This branch runs only when the target changes, so relaunching with the same target does
        // nothing. Without animation the value jumps in one step.
        if (!animate) {
            animatable.snapTo(target)
        } else {
            val current = animatable.targetValue
            // Interaction that matches the value currently targeted
            val from: Interaction? = if (current == Dp(0.0f)) {
                PressInteraction.Press(Offset.Zero)
            } else if (current == Dp(1.0f)) {
                HoverInteraction.Enter()
            } else if (current == Dp(0.0f)) {
                FocusInteraction.Focus()
            } else {
                null
            }
            animateDp(animatable, target, from, interaction)
        }
    }
}

/**
 * Position and size are read when the block runs, not when it is built, so each launch starts from
 * the state current at that moment with a fresh default AnimationSettings.
 */
fun animateOffsetEffect(
    animator: OffsetAnimator,
    position: MutableState<Offset>,
    size: MutableState<IntSize>,
    value: Float,
    enabled: Boolean
): suspend CoroutineScope.() -> Unit = {
    animateOffset(
        animator,
        position.value.x,
        position.value.y,
        value,
        enabled,
        size.value,
        AnimationSettings()
    )
}
