package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the usage chart: a dashed top line, a baseline with tick marks, one label per bar, a label
 * for the largest value, and the rounded bars.
 */
public final class ChartAxisDrawer implements Invokable {

    public final ArrayList labels;
    public final ArrayList values;
    public final List ticks;
    public final boolean animated;
    public final List gridLines;
    public final LongHolder startOffset;
    public final LongHolder endOffset;
    public final long lineColor;
    public final long textColor;
    public final long cellularColor;
    public final long defaultColor;
    public final List items;

    public ChartAxisDrawer(ArrayList labels, ArrayList values, List ticks,
                           boolean animated, List gridLines, LongHolder startOffset,
                           LongHolder endOffset, long lineColor, long textColor,
                           long cellularColor, long defaultColor, List items) {
        this.labels = labels;
        this.values = values;
        this.ticks = ticks;
        this.animated = animated;
        this.gridLines = gridLines;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.cellularColor = cellularColor;
        this.defaultColor = defaultColor;
        this.items = items;
    }

    @Override
    public final Object draw(Object scope) {
        DrawingScope drawScope = (DrawingScope) scope;
        drawScope.getClass();
        ChartModel ctx = new ChartModel(drawScope, labels, values, ticks, animated);
        boolean binaryUnits = ctx.binaryUnits;
        DrawingScope chartScope = (DrawingScope) ctx.scope;
        List gridLineList = gridLines;

        // Cleared and then refilled, so gridLines holds only the bars from this draw.
        gridLineList.clear();
        ChartGeometry drawContext = (ChartGeometry) ctx.geometry;
        ArrayList drawn = drawContext.bars;
        float barStep = drawContext.barWidth;

        gridLineList.addAll(drawn);

        long xStart = drawContext.rangeStart;
        // The range bounds are written to the holders so code outside the draw can read them.
        startOffset.value = xStart;
        long xEnd = drawContext.rangeEnd;
        endOffset.value = xEnd;

        float pad = 0.0f;
        long leftStart = packTwoFloats(0.0f, 0.0f);
        // The top line stops 36sp short of the right edge, which leaves room for the unit label
        // drawn 32sp from that edge.
        long rightEnd = packTwoFloats(Float.intBitsToFloat((int)(drawScope.size() >> 32))
                                        - drawScope.spToPx(TextUnits.sp(36)),
                                        0.0f);
        float strokePx = drawScope.dpToPx(1.0f);
        // Dash pattern: 10px drawn, then 10px skipped.
        PathEffectWrapper dashEffect = new PathEffectWrapper(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        long color = lineColor;
        DrawingScope.drawLine(drawScope, color, leftStart, rightEnd, strokePx, dashEffect, 464);

        float chartHeight = drawContext.baselineY;
        long midStart = packTwoFloats(0.0f, chartHeight);
        long midEnd = packTwoFloats(drawContext.width, chartHeight);
        float midStrokePx = drawScope.dpToPx(1.0f);
        DrawingScope.drawLine(drawScope, color, midStart, midEnd, midStrokePx, null, 496);

        // One tick mark per label boundary, including the last one.
        int maxIndex = labels.size();
        int ri = 0;
        if (maxIndex >= 0) {
            do {
                float x = (float) ri * barStep;
                // Ticks reach 12 raw pixels on each side of the baseline, not dp.
                float yAbove = chartHeight + 12.0f;
                long gridPoint = packTwoFloats(x, yAbove);
                float yBelow = chartHeight - 12.0f;
                long highlightPoint = packTwoFloats(x, yBelow);
                float markStrokePx = drawScope.dpToPx(1.0f);
                DrawingScope.drawLine(drawScope, color, gridPoint, highlightPoint, markStrokePx, null, 496);

                if (ri == maxIndex) {
                    break;
                }
                ri++;
            } while (true);
        }

        Paint paint = new Paint();
        paint.setColor(ColorConversions.toArgb(color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(chartScope.spToPx(TextUnits.sp(12)));

        ArrayList labelDrawer = (ArrayList)ctx.totals;
        int labelCount = labelDrawer.size();
        if (labelCount > 0) {
            int li = 0;
            do {
                // Each label sits at the middle of its bar slot. Example: li=2 and barStep=40 give
                // x=100. The y value is the scope height.
                float centerX = ((float)li + 0.5f) * barStep;
                float centerY = Float.intBitsToFloat((int)(chartScope.size() & 0xffffffffL));
                Canvas canvas = NativeCanvases.of(chartScope.drawContext().canvas());
                // labelTexts needs at least as many entries as totals.
                String label = (String)((ArrayList)ctx.labelTexts).get(li);
                canvas.drawText(label, centerX, centerY, paint);
                li++;
            } while (li != labelCount);
        }

        ByteSize byteSize = new ByteSize(ChartModel.maxValue(labelDrawer));
        long rounded = byteSize.roundedBytes(binaryUnits);
        ByteSize rounded2 = new ByteSize(rounded);
        FormattedParts parts = ByteSize.toPartsDefault(rounded2, false, binaryUnits, 7);
        String unitLabel = String.valueOf(parts.value) + " " + parts.unit;
        Canvas canvas2 = NativeCanvases.of(chartScope.drawContext().canvas());
        float textX = Float.intBitsToFloat((int)(chartScope.size() >> 32)) - chartScope.spToPx(TextUnits.sp(32));
        float textY = chartScope.spToPx(TextUnits.sp(4)) + pad;
        // The alignment changes only after the bar labels, so the unit label starts at textX
        // instead of being centred on it.
        paint.setTextAlign(Paint.Align.LEFT);
        canvas2.drawText(unitLabel, textX, textY, paint);

        List legendItems = items;
        legendItems.getClass();
        ArrayList bars = drawContext.bars;
        int barCount = bars.size();
        int bi = 0;
        int barIndexUnused = 0;
        while (bi < barCount) {
            Object element = bars.get(bi);
            bi++;
            int i = barIndexUnused + 1;
            int idx = barIndexUnused;
            if (idx < 0) {
                CollectionIndices.throwIndexOverflow();
                throw null;
            }
            UsageBar gridRect = (UsageBar) element;
            PathHandle path = Paths.create();
            Bounds bounds = gridRect.bounds;
            float left = bounds.left;
            // items is read by bar position, so it needs at least as many entries as bars.
            AnimatedInset legendItem = (AnimatedInset)legendItems.get(idx);
            float sizePx = ((Number) legendItem.animatable.state.getValue()).floatValue();
            // The animated inset narrows the bar on both sides. Example: left 10, right 50 and
            // inset 5 give 15 to 45.
            float newLeft = sizePx + left;
            float newTop = 0.0f;
            float newRight = gridRect.bounds.right;
            AnimatedInset legendItem2 = (AnimatedInset)legendItems.get(idx);
            float sizePx2 = ((Number) legendItem2.animatable.state.getValue()).floatValue();
            float newRight2 = newRight - sizePx2;
            float newBottom = 0.0f;
            // Mask 10 keeps the original top and bottom.
            Bounds highlightRect = Bounds.copy(bounds, newLeft, newTop, newRight2, newBottom, 10);
            PathHandle.addRoundRect(path, RoundRects.of(textColor, highlightRect));
            // Cellular bars use cellularColor. Every other network type uses defaultColor.
            long paintColor = gridRect.networkType == NetworkType.Cellular ? cellularColor : defaultColor;
            DrawingScope.drawPath(chartScope, path, paintColor, null, 60);
            barIndexUnused = i;
        }

        return Unit.INSTANCE;
    }

    /**
     * hi goes in the upper 32 bits. lo is masked so its sign cannot overwrite hi.
     */
    private static long packTwoFloats(float hi, float lo) {
        return ((long)Float.floatToRawIntBits(hi) << 32) | ((long)Float.floatToRawIntBits(lo) & 0xffffffffL);
    }
}
