// Stand-ins for the Compose layout, modifier, text-style and Material pieces that PlanActionItems calls:
// scopes that only receive getClass(), a measure API that the stand-in composer never calls (its views
// lay themselves out), modifiers that the views do not keep, and the Box, Icon and styled text it draws.
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.roundToInt

class LayoutScope
class ContentScope
class ConfirmDialogScope
class ItemIndicator
class ScrollbarIndicator(@JvmField val color: Long)
class ColorHolder(@JvmField val value: Long)
class TextOption

class CardScope {
    companion object {
        @JvmStatic fun cardModifier(scope: CardScope): Modifier = EmptyModifier.INSTANCE
    }
}

/** Measure-lambda stand-ins: the sizes are worked out, though no stand-in view asks for them. */
class MeasureContext(private val density: Float) {
    fun roundToPx(dp: Float) = (dp * density).roundToInt()
    fun layout(width: Int, height: Int, lines: EmptyLines, placement: PlacementAction): Any = Triple(width, height, placement)
}
fun interface MeasurableChild { fun measure(constraints: Long): PlacedChild }
class PlacedChild(@JvmField val width: Int, @JvmField val height: Int)
class LayoutConstraints(@JvmField val value: Long)
class PlacementAction(val offset: Int, val axis: Int, val child: PlacedChild)
object EmptyLines
object ConstraintOffsets {
    /** The constraints are not packed in the stand-in: they pass through. */
    @JvmStatic fun offset(horizontal: Int, vertical: Int, constraints: Long) = constraints
}

object IndicatorDimens {
    const val VERTICAL_PADDING = 2f
    const val HEIGHT = 4f
}
object Sizes { @JvmField val FILL_WIDTH: Modifier = EmptyModifier.INSTANCE }
enum class IntrinsicMode { Min, Max }
object Modifiers { @JvmStatic fun intrinsicHeight(modifier: Modifier, mode: IntrinsicMode) = modifier }
object Clips { @JvmStatic fun clip(modifier: Modifier, shape: RoundedCornerShape) = modifier }
object TextOptions { @JvmStatic fun defaultOption() = TextOption() }

object LayoutKit {
    @JvmField val SHAPE = RoundedCornerShape(0f)
    @JvmField val PlanCardContent: Any? = null
    /** A loading placeholder: a plain empty view. */
    @JvmStatic fun placeholder(color: ColorHolder, composer: Composer, changed: Int, defaults: Int) {
        composer.add(View(composer.root.context))
    }
}

object BoxKt {
    @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        composer.add(FrameLayout(composer.root.context))
    }
    @JvmStatic fun boxPolicy(key: Any?, propagateMinConstraints: Boolean) = MeasurePolicy(android.widget.LinearLayout.VERTICAL)
}

object IconViews {
    @JvmStatic fun icon(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.add(ImageView(composer.root.context)).apply { setImageResource(painter.id); contentDescription = description }
    }
}

object Errors {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object SharedHelpers {
    /** A string read in its own replace group, as the when-branches of a composable do. */
    @JvmStatic fun groupString(composer: Composer, key: Int, id: Int, c: Composer, changed: Boolean) = ResourceStrings.stringResource(id, composer)
}

object Snapshots {
    @JvmStatic fun derivedStateOf(calculation: () -> Any?): State = object : State(null) {
        override fun getValue() = calculation()
    }
}

/** Annotated text: the stand-in keeps its characters, not its span styles. */
class AnnotatedString(@JvmField val text: String) {
    override fun toString() = text
}
class TextSpanStyle(color: Long, fontSize: Long, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, spacing: Long, f: Any?, g: Any?, h: Any?, background: Long, i: Any?, j: Any?, defaults: Int)
class StyledTextBuilder {
    private val text = StringBuilder()
    fun pushStyle(style: TextSpanStyle) = 0
    fun append(value: String) { text.append(value) }
    fun pop(index: Int) {}
    fun toAnnotatedString() = AnnotatedString(text.toString())
}
