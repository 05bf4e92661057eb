/*
 * Draws one frame of a day-by-day usage chart each time it is invoked with a draw scope. Animated
 * values are sampled from each SeriesValue's animation state and handed, with the colors and
 * canvas size, to CalendarLayout, whose geometry then drives the draw calls. Painting runs in this
 * order: bar paths, the dashed top line, the bottom axis and its ticks, day-of-month labels for
 * visible days, month labels placed right to left so they do not collide, and last the formatted
 * selected value beside the chart's right edge. The class keeps no state between calls, so each
 * invocation rebuilds the layout and the paths.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draw callback for the calendar chart: split bars, a dashed top line, a day axis with ticks,
 * day-of-month labels, month labels along the top edge, and the selected value to the right of
 * the chart.
 */
public final class CalendarDrawing implements Function1 {
    public final List days;
    public final List series;
    /**
     * Each SeriesValue here and in lineValues is sampled through its animation state on every
     * invocation, so the bars follow running animations frame by frame.
     */
    public final List barValues;
    public final List lineValues;
    public final SeriesValue maxValue;
    public final SeriesValue minValue;
    public final long axisColor;
    public final long weekLabelColor;
    public final long weekStartColor;
    public final long firstColor;
    public final long secondColor;
    /**
     * Passed to both ScaleUpdater and CalendarLayout; the layout's si flag is later handed to
     * ByteSize.toPartsDefault when the selected value is formatted.
     */
    public final boolean si;
    public final long barCorner;
    public final TextMeasurer measurer;
    /**
     * Read once per invocation as a float and passed on to the layout.
     */
    public final State progress;
    public final SizeProvider sizeProvider;
    public final CoroutineScope scope;

    public CalendarDrawing(List days, List series, List barValues, List lineValues, SeriesValue maxValue, SeriesValue minValue, long axisColor, long weekLabelColor, long weekStartColor, long firstColor, long secondColor, boolean si, long barCorner, TextMeasurer measurer, State progress, SizeProvider sizeProvider, CoroutineScope scope) {
        this.days = days;
        this.series = series;
        this.barValues = barValues;
        this.lineValues = lineValues;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.axisColor = axisColor;
        this.weekLabelColor = weekLabelColor;
        this.weekStartColor = weekStartColor;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.si = si;
        this.barCorner = barCorner;
        this.measurer = measurer;
        this.progress = progress;
        this.sizeProvider = sizeProvider;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object) {
        DrawScope draw = (DrawScope) object;
        // Fails fast with a NullPointerException when no draw scope is passed.
        draw.getClass();
        Iterable barValues = this.barValues;
        ArrayList barHeights = new ArrayList(CollectionsKt.collectionSizeOrDefault(barValues, 10));
        for (SeriesValue value : (Iterable<SeriesValue>) barValues) {
            barHeights.add(Float.valueOf(((Number) value.animation.state.getValue()).floatValue()));
        }
        Iterable lineValues = this.lineValues;
        ArrayList lineHeights = new ArrayList(CollectionsKt.collectionSizeOrDefault(lineValues, 10));
        for (SeriesValue value : (Iterable<SeriesValue>) lineValues) {
            lineHeights.add(Float.valueOf(((Number) value.animation.state.getValue()).floatValue()));
        }
        // The animated maximum is truncated to an int before layout, so 99.7 becomes 99.
        int maxValue = (int) ((Number) this.maxValue.animation.state.getValue()).floatValue();
        float progress = ((Number) this.progress.getValue()).floatValue();
        SizeProvider sizeProvider = this.sizeProvider;
        long size = sizeProvider.currentSize();
        float minValue = ((Number) this.minValue.animation.state.getValue()).floatValue();
        // Half a dp in pixels. It is added to the top of each filled part and subtracted from the
        // bottom of each remaining part, which leaves a one-dp gap between the two.
        float halfDp = draw.toPx(0.5F);
        CoroutineScope scope = this.scope;
        List series = this.series;
        // New helpers are built on every frame, so they carry nothing over from one draw to the
        // next.
        BarVisibility barVisibility = new BarVisibility(3, scope, series);
        boolean si = this.si;
        ScaleUpdater scaleUpdater = new ScaleUpdater(si, sizeProvider, 1);
        CalendarLayout calendarLayout = new CalendarLayout(draw, this.days, series, barHeights, lineHeights, maxValue, progress, size, minValue,
                this.axisColor, this.weekLabelColor, this.weekStartColor, this.firstColor, this.secondColor, halfDp, barVisibility, scaleUpdater, si);
        PathBuilder filledPath = PathFactory.create();
        PathBuilder remainingPath = PathFactory.create();
        ChartGeometry geometry = calendarLayout.layout;
        ArrayList bars = geometry.bars;
        int barCount = bars.size();
        int barIndex = 0;
        // Each bar is split at bottom - height * fraction. For example, top 20, bottom 120 and
        // fraction 0.25 give a split at 95, so the filled part spans 95 plus halfDp down to 120
        // and the remaining part spans 20 to 95 minus halfDp.
        while (barIndex < barCount) {
            Object item = bars.get(barIndex);
            barIndex++;
            BarSegment bar = (BarSegment) item;
            float fraction = bar.fraction;
            Rect rect = bar.rect;
            float top = rect.top;
            float bottom = rect.bottom;
            long barCorner = this.barCorner;
            // Fraction 0 adds no filled part, and fraction 1 skips the remaining part below, so a
            // full bar or an empty bar becomes a single rounded rectangle.
            if (fraction != 0.0F) {
                PathBuilder.addRoundRect(filledPath, PathOps.roundRect(barCorner, Rect.copy(rect, 0.0F, bottom - (bottom - top) * fraction + halfDp, 0.0F, 0.0F, 13)));
            }
            float currentFraction = bar.fraction;
            if (currentFraction == 1.0F) {
                continue;
            }
            PathBuilder.addRoundRect(remainingPath, PathOps.roundRect(barCorner, Rect.copy(rect, 0.0F, 0.0F, 0.0F, bottom - (bottom - top) * currentFraction - halfDp, 7)));
        }
        // Filled parts use the layout's first color and remaining parts its second color.
        DrawScope.drawPath(draw, filledPath, calendarLayout.firstColor, null, 60);
        DrawScope.drawPath(draw, remainingPath, calendarLayout.secondColor, null, 60);
        TextMeasurer measurer = this.measurer;
        measurer.getClass();
        // Offsets and sizes are packed as (x << 32 | y) from the raw float bits.
        long origin = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        float width = geometry.width;
        float height = geometry.height;
        long topRight = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        DrawScope canvasScope = calendarLayout.drawScope;
        float dashStrokeWidth = canvasScope.toPx(1.0F);
        float[] dashes = {10.0F, 10.0F};
        float firstOffset = calendarLayout.firstOffset;
        // The dash phase is the negative of firstOffset, so the 10-on, 10-off pattern shifts with
        // the chart's horizontal offset.
        DashPathEffect effect = new DashPathEffect(dashes, -firstOffset);
        PathEffect dashStyle = new PathEffect(effect);
        // The dashed line runs along y 0 from x 0 to the geometry width.
        DrawScope.drawLine(canvasScope, calendarLayout.axisColor, origin, topRight, dashStrokeWidth, dashStyle, 464);
        long axisStartX = Float.floatToRawIntBits(firstOffset + 0.0F);
        int heightBits = Float.floatToRawIntBits(height);
        List dayEntries = calendarLayout.days;
        float dayCount = dayEntries.size();
        float dayWidth = calendarLayout.dayWidth;
        // The axis ends at dayCount * dayWidth + firstOffset. With 7 days, dayWidth 40 and offset
        // 10, the axis runs from x 10 to 290 at y height.
        long axisEnd = (long) Float.floatToRawIntBits(dayCount * dayWidth + firstOffset) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        float axisStrokeWidth = canvasScope.toPx(1.0F);
        DrawScope.drawLine(canvasScope, calendarLayout.axisColor, axisStartX << 32 | heightBits & 0xffffffffL, axisEnd, axisStrokeWidth, null, 496);
        int tickCount = dayEntries.size();
        // Draws dayEntries.size() + 1 ticks, one on each day boundary including both ends. The
        // first and last ticks reach 12 px above and below the axis; the inner ones reach 6 px.
        if (tickCount >= 0) {
            int tick = 0;
            while (true) {
                float tickX = tick * dayWidth + firstOffset;
                float tickBottom = (tick != 0 && tick != dayEntries.size() ? 6 : 12) + height;
                float tickTop = height - (tick != 0 && tick != dayEntries.size() ? 6 : 12);
                int tickXBits = Float.floatToRawIntBits(tickX);
                int tickBottomBits = Float.floatToRawIntBits(tickBottom);
                long tickEnd = (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(tickTop) & 0xffffffffL;
                float tickStrokeWidth = canvasScope.toPx(1.0F);
                DrawScope.drawLine(canvasScope, calendarLayout.axisColor, (long) tickXBits << 32 | tickBottomBits & 0xffffffffL, tickEnd, tickStrokeWidth, null, 496);
                // The exit check comes after the draw, so the tick at index tickCount (the right
                // end) is also drawn.
                if (tick == tickCount) {
                    break;
                }
                tick++;
            }
        }
        // Truncated to whole pixels. It pads the month-label underline and sets the extra spacing
        // left before the next label.
        long labelPadding = (long) canvasScope.toPx(4.0F);
        // The ISO day number (1 for Monday through 7 for Sunday) of the default locale's first
        // weekday, compared against each day's date below.
        int firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek().getValue();
        ArrayList visibleIndices = calendarLayout.visibleIndices;
        int visibleCount = visibleIndices.size();
        int visibleIndex = 0;
        long axisColor;
        long weekLabelColor;
        while (true) {
            // Read before the exit check, so both hold values for the month labels and the
            // selected value drawn after the loop.
            axisColor = calendarLayout.axisColor;
            weekLabelColor = calendarLayout.weekLabelColor;
            if (visibleIndex >= visibleCount) {
                break;
            }
            Object item = visibleIndices.get(visibleIndex);
            visibleIndex++;
            int dayIndex = ((Number) item).intValue();
            float dayPosition = dayIndex;
            // For example, dayIndex 3 with dayWidth 40 gives a label x of 140, which becomes 150
            // after a firstOffset of 10.
            float labelCenter = (dayPosition + 0.5F) * dayWidth;
            // Days dated LocalDate.MIN get neither a label nor a marker.
            if (!Intrinsics.areEqual(((DayUsage) dayEntries.get(dayIndex)).getDate(), LocalDate.MIN)) {
                if (((DayUsage) dayEntries.get(dayIndex)).getDate().getDayOfWeek().getValue() == firstDayOfWeek) {
                    // The low 32 bits of the packed size hold the canvas height. The marker
                    // therefore starts 12 sp above the bottom edge, is 16 sp tall and is one day
                    // wide.
                    float markerTop = Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL)) - canvasScope.textUnitToPx(TextUnits.sp(12));
                    long markerX = Float.floatToRawIntBits(dayWidth * dayPosition + firstOffset);
                    int markerTopBits = Float.floatToRawIntBits(markerTop);
                    float markerHeight = canvasScope.textUnitToPx(TextUnits.sp(16));
                    long markerSize = (long) Float.floatToRawIntBits(dayWidth) << 32 | Float.floatToRawIntBits(markerHeight) & 0xffffffffL;
                    float cornerRadius = canvasScope.toPx(8.0F);
                    long corner = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    // Week-start labels are painted with weekLabelColor, all others with axisColor.
                    DrawScope.drawRoundRect(canvasScope, calendarLayout.weekStartColor, markerX << 32 | markerTopBits & 0xffffffffL, markerSize, corner, 240);
                    // The day-of-month text sits on a baseline at the canvas bottom edge.
                    CanvasProvider.nativeCanvas(canvasScope.getDrawContext().getCanvas())
                            .drawText(String.valueOf(((DayUsage) dayEntries.get(dayIndex)).getDate().getDayOfMonth()), labelCenter + firstOffset,
                            Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL)), CalendarLayout.createLabelPaint(canvasScope, weekLabelColor));
                } else {
                    CanvasProvider.nativeCanvas(canvasScope.getDrawContext().getCanvas())
                            .drawText(String.valueOf(((DayUsage) dayEntries.get(dayIndex)).getDate().getDayOfMonth()), labelCenter + firstOffset,
                            Float.intBitsToFloat((int) (canvasScope.getSize() & 0xffffffffL)), CalendarLayout.createLabelPaint(canvasScope, axisColor));
                }
            }
        }
        ArrayList monthLabels = geometry.monthLabels;
        // Month labels run from last to first, so each label can be pushed left of the one already
        // placed to its right. previousStart begins at Float.MAX_VALUE, so the first label placed
        // is never moved.
        int labelIndex = monthLabels.size() - 1;
        float previousStart = Float.MAX_VALUE;
        int previousKind = 1;
        for (; -1 < labelIndex; labelIndex--) {
            MonthLabel monthLabel = (MonthLabel) monthLabels.get(labelIndex);
            TextLayoutResult measured = TextMeasurer.measure(measurer, monthLabel.label, null, 1022);
            MultiParagraph paragraph = measured.paragraph;
            long labelSize = measured.size;
            LabelStyle style = measured.layoutInput.style;
            // The label height is the low 32 bits of the measured size, truncated to int, so the
            // label's bottom lands 8 dp below the top edge.
            float labelY = canvasScope.toPx(8.0F) + -(int) (labelSize & 0xffffffffL);
            float labelX;
            // A kind -1 label that follows a different kind is placed at x 0, unless the
            // previous label already starts at 0.
            if (previousKind != -1 && monthLabel.kind == -1 && previousStart != 0.0F) {
                labelX = 0.0F;
            } else {
                labelX = monthLabel.position;
            }
            float labelWidth = (int) (labelSize >> 32);
            // Example with 16 dp as 32 px: previousStart 200, labelX 150 and width 60 give an
            // overlap of 10 and a shift of 42, so the label ends at 168, which is 32 px before the
            // next label. Any label whose right edge comes within 16 dp of previousStart is moved
            // the same way.
            float overlap = labelX + labelWidth - previousStart;
            float overlapWithGap = canvasScope.toPx(16.0F) + overlap;
            if (overlapWithGap >= 0.0F) {
                labelX -= overlapWithGap;
            }
            previousKind = monthLabel.kind;
            // The next label to the left must end at least 16 dp before this label's start minus
            // six paddings.
            previousStart = labelX - 6L * labelPadding;
            float padding = labelPadding;
            // A 1.5 dp line at y 0 spans the label plus one padding on each side, painted in
            // weekLabelColor.
            DrawScope.drawLine(canvasScope, weekLabelColor, (long) Float.floatToRawIntBits(labelX - padding) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(labelX + padding + labelWidth) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                    canvasScope.toPx(1.5F), null, 432);
            int labelXBits = Float.floatToRawIntBits(labelX);
            // The fraction of the label's width that lies left of the right edge. For example,
            // width 300, labelX 270 and labelWidth 60 give 0.5, so the stops at 0, 0.4 and 0.5
            // keep axisColor up to 40 percent and fade to weekLabelColor by the midpoint.
            float visibleFraction = -(labelX - width) / labelWidth;
            long labelOrigin = (long) labelXBits << 32 | Float.floatToRawIntBits(labelY) & 0xffffffffL;
            if (0.0F <= visibleFraction && visibleFraction <= 1.0F) {
                // The label crosses the right edge: fade it with a gradient.
                Pair[] stops = new Pair[3];
                Float startStop = 0.0F;
                Color startColor = new Color(axisColor);
                stops[0] = new Pair(startStop, startColor);
                Float fadeStop = visibleFraction - 0.1F;
                Color fadeColor = new Color(axisColor);
                stops[1] = new Pair(fadeStop, fadeColor);
                Float endStop = visibleFraction;
                Color endColor = new Color(weekLabelColor);
                stops[2] = new Pair(endStop, endColor);
                LabelPainter.drawWithBrush(canvasScope, measured, Gradients.horizontalGradient(stops, 0.0F, labelWidth, 8), labelOrigin);
            } else {
                // A label wholly left of the edge uses axisColor; one wholly beyond it uses
                // weekLabelColor.
                long labelColor = visibleFraction > 1.0F ? axisColor : weekLabelColor;
                SpanAttributes span = style.span;
                Shadow shadow = span.shadow;
                TextDecoration decoration = span.textDecoration;
                DrawStyle drawStyle = span.drawStyle;
                DrawContext context = canvasScope.getDrawContext();
                long savedSize = context.getCanvasSize();
                context.getCanvas().save();
                // The canvas is saved before translating to labelOrigin and restored in finally,
                // so the translation and the clip do not leak into later draws even if painting
                // throws.
                try {
                    DrawTransform transform = (DrawTransform) context.transform;
                    transform.translate(Float.intBitsToFloat((int) (labelOrigin >> 32)), Float.intBitsToFloat((int) (labelOrigin & 0xffffffffL)));
                    LabelPainter.clipIfNeeded(transform, measured);
                    Brush brush = style.getBrush();
                    // NaN means no alpha was given, so the style's alpha is used with the brush.
                    float alpha = Float.NaN;
                    // For the unspecified color the style's own color is used.
                    if (brush != null && labelColor == Color.UNSPECIFIED) {
                        DrawCanvas canvas = canvasScope.getDrawContext().getCanvas();
                        if (Float.isNaN(Float.NaN)) {
                            alpha = style.getAlpha();
                        }
                        ParagraphPainter.paintWithBrush(paragraph, canvas, brush, alpha, shadow, decoration, drawStyle);
                    } else {
                        DrawCanvas canvas = canvasScope.getDrawContext().getCanvas();
                        if (labelColor == Color.UNSPECIFIED) {
                            labelColor = style.getColor();
                        }
                        paragraph.paint(canvas, Color.withAlpha(Float.NaN, labelColor), shadow, decoration, drawStyle);
                    }
                } finally {
                    DrawContexts.restore(context, savedSize);
                }
            }
        }
        // The selected value is split into three parts. The first two are joined as the amount,
        // and the third follows after a space as the unit.
        Triple parts = ByteSize.toPartsDefault(new ByteSize(calendarLayout.selectedValue), false, calendarLayout.si, 7);
        Canvas canvas = CanvasProvider.nativeCanvas(canvasScope.getDrawContext().getCanvas());
        Object amount = "" + parts.getFirst() + parts.getSecond();
        Object unit = parts.getThird();
        String text = amount + " " + unit;
        // The text starts 4 sp right of the chart width with its baseline 4 sp below the top, and
        // left alignment makes it extend outward from the chart.
        float textX = canvasScope.textUnitToPx(TextUnits.sp(4)) + width;
        float textY = canvasScope.textUnitToPx(TextUnits.sp(4)) + 0.0F;
        Paint paint = CalendarLayout.createLabelPaint(canvasScope, axisColor);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, textX, textY, paint);
        return Unit.INSTANCE;
    }
}
