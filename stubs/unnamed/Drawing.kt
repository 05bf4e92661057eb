// Stand-ins for Compose's drawing calls as the day chart makes them, as thin wrappers over
// android.graphics: DrawContext and its transform, Canvas, Path with rounded rectangles, Rect,
// PathEffect, a horizontal gradient brush, the text measurer and the painting of measured text,
// and Animatable (its value snaps).
package unnamed

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

/** Compose's DrawContext: the canvas, its size and the transform over it. */
class DrawContext(canvas: Canvas, private val size: Long) {
    @JvmField val transform = DrawTransform(canvas)
    private val drawCanvas = DrawCanvas(canvas)

    fun getCanvas() = drawCanvas
    fun getCanvasSize() = size
}

class DrawTransform(private val canvas: Canvas) {
    fun translate(x: Float, y: Float) = canvas.translate(x, y)

    /** pivot: an Offset packed as two floats. */
    fun rotate(degrees: Float, pivot: Long) =
        canvas.rotate(degrees, Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt()))
}

/** Compose's Canvas over the native one. */
class DrawCanvas(@JvmField val canvas: Canvas) {
    fun save() = canvas.save()
    fun restore() = canvas.restore()
}

object CanvasProvider {
    @JvmStatic fun nativeCanvas(canvas: DrawCanvas): Canvas = canvas.canvas
}

object DrawContexts {
    /** What withTransform does after its block: the canvas restored (the size never changes here). */
    @JvmStatic fun restore(context: DrawContext, size: Long) = context.getCanvas().restore()
}

/** Compose's Rect. */
class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    companion object {
        /** Rect.copy: each bit of mask (1 left, 2 top, 4 right, 8 bottom) keeps the rect's value. */
        @JvmStatic fun copy(b: Rect, left: Float, top: Float, right: Float, bottom: Float, mask: Int) = Rect(
            if (mask and 1 != 0) b.left else left, if (mask and 2 != 0) b.top else top,
            if (mask and 4 != 0) b.right else right, if (mask and 8 != 0) b.bottom else bottom)
    }
}

/** Compose's RoundRect: a rect with one corner radius (two floats packed) at every corner. */
class RoundRect(@JvmField val bounds: Rect, @JvmField val corner: Long)

object PathOps {
    @JvmStatic fun roundRect(corner: Long, bounds: Rect) = RoundRect(bounds, corner)
}

/** Compose's Path over android.graphics.Path. */
class PathBuilder(@JvmField val path: Path) {
    companion object {
        @JvmStatic fun addRoundRect(builder: PathBuilder, rect: RoundRect) {
            val rx = Float.fromBits((rect.corner shr 32).toInt())
            val ry = Float.fromBits(rect.corner.toInt())
            builder.path.addRoundRect(RectF(rect.bounds.left, rect.bounds.top, rect.bounds.right, rect.bounds.bottom), rx, ry, Path.Direction.CW)
        }
    }
}

object PathFactory {
    @JvmStatic fun create() = PathBuilder(Path())
}

/** Compose's PathEffect.dashPathEffect. */
class PathEffect(@JvmField val effect: DashPathEffect)

object ColorConversions {
    @JvmStatic fun toArgb(color: Long) = (color ushr 32).toInt()
}

/** Compose's Brush: a shader. */
class Brush(@JvmField val shader: Shader)

object Gradients {
    /** Brush.horizontalGradient(colorStops, startX, endX): stops of (fraction, Color). */
    @JvmStatic fun horizontalGradient(stops: Array<out kotlin.Pair<*, *>>, startX: Float, endX: Float, mask: Int) = Brush(LinearGradient(
        startX, 0f, endX, 0f, IntArray(stops.size) { ColorConversions.toArgb((stops[it].second as Color).value) },
        FloatArray(stops.size) { (stops[it].first as Float).coerceIn(0f, 1f) }, Shader.TileMode.CLAMP))
}

class Shadow
class TextDecoration
class DrawStyle
class SpanAttributes(@JvmField val shadow: Shadow?, @JvmField val textDecoration: TextDecoration?, @JvmField val drawStyle: DrawStyle?)

/** Compose's TextStyle as the painting reads it: a colour, no brush, no shadow or decoration. */
class LabelStyle(private val color: Long) {
    @JvmField val span = SpanAttributes(null, null, null)
    fun getBrush(): Brush? = null
    fun getAlpha() = Float.NaN
    fun getColor() = color
}

class TextLayoutInput(@JvmField val style: LabelStyle)

/** Compose's MultiParagraph: one line of text painted with its top at the canvas origin. */
class MultiParagraph(private val text: String, private val paint: Paint) {
    fun paint(canvas: DrawCanvas, color: Long, shadow: Shadow?, decoration: TextDecoration?, stroke: DrawStyle?) {
        draw(canvas.canvas, Paint(paint).apply { this.color = ColorConversions.toArgb(color) })
    }

    fun draw(canvas: Canvas, paint: Paint) = canvas.drawText(text, 0f, -paint.fontMetrics.ascent, paint)
}

/** Compose's TextLayoutResult: the paragraph, its size (two ints packed) and its input. */
class TextLayoutResult(@JvmField val paragraph: MultiParagraph, @JvmField val size: Long, @JvmField val layoutInput: TextLayoutInput)

/** Compose's TextMeasurer, with the text size in px and the colour of its style. */
class TextMeasurer(private val textSizePx: Float, private val color: Long) {
    companion object {
        @JvmStatic fun measure(measurer: TextMeasurer, text: String, style: LabelStyle?, mask: Int): TextLayoutResult {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = measurer.textSizePx }
            val width = paint.measureText(text).toInt()
            val height = paint.fontMetrics.let { it.descent - it.ascent }.toInt()
            return TextLayoutResult(MultiParagraph(text, paint), width.toLong() shl 32 or (height.toLong() and 0xffffffffL),
                TextLayoutInput(LabelStyle(measurer.color)))
        }
    }
}

object ParagraphPainter {
    @JvmStatic fun paintWithBrush(paragraph: MultiParagraph, canvas: DrawCanvas, brush: Brush, alpha: Float,
                                  shadow: Shadow?, decoration: TextDecoration?, stroke: DrawStyle?) =
        paragraph.draw(canvas.canvas, Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = brush.shader })
}

/** DrawScope.drawText(textLayoutResult, brush, topLeft) and its clip to the text's box. */
object LabelPainter {
    @JvmStatic fun drawWithBrush(scope: DrawScope, measured: TextLayoutResult, brush: Brush, offset: Long) {
        val canvas = scope.canvas
        canvas.save()
        canvas.translate(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
        ParagraphPainter.paintWithBrush(measured.paragraph, DrawCanvas(canvas), brush, Float.NaN, null, null, null)
        canvas.restore()
    }

    @JvmStatic fun clipIfNeeded(transform: DrawTransform, measured: TextLayoutResult) = Unit
}

/** Compose's Animatable<Float> as the chart reads it: its value state; snapTo sets it at once. */
class Animatable(value: Float) {
    @JvmField val state = State(value)

    fun snapTo(value: Float) = state.set(value)
}
