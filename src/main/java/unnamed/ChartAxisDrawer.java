package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Draws the usage chart: a dashed top line, a baseline with tick marks, one label per bar, a label
 * for the largest value, and the rounded bars.
 */
public final class ChartAxisDrawer implements Function1 {

    public final ArrayList labels;
    public final ArrayList values;
    public final List ticks;
    public final boolean animated;
    public final List gridLines;
    public final Ref.LongRef startOffset;
    public final Ref.LongRef endOffset;
    public final long lineColor;
    public final long textColor;
    public final long cellularColor;
    public final long defaultColor;
    public final List items;

    public ChartAxisDrawer(ArrayList labels, ArrayList values, List ticks,
                           boolean animated, List gridLines, Ref.LongRef startOffset,
                           Ref.LongRef endOffset, long lineColor, long textColor,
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
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        drawScope.getClass();
        ChartModel ctx = new ChartModel(drawScope, labels, values, ticks, animated);
        boolean binaryUnits = ctx.binaryUnits;
        DrawScope chartScope = (DrawScope) ctx.scope;
        List gridLineList = gridLines;

        // Cleared and then refilled, so gridLines holds only the bars from this draw.
        gridLineList.clear();
        ChartGeometry drawContext = (ChartGeometry) ctx.geometry;
        ArrayList drawn = drawContext.bars;
        float barStep = ChartTypesKt.getBarWidth(drawContext);

        gridLineList.addAll(drawn);

        long xStart = 0L;
        // The range bounds are written to the holders so code outside the draw can read them.
        startOffset.element = xStart;
        long xEnd = drawn.size();
        endOffset.element = xEnd;

        float pad = 0.0f;
        long leftStart = packTwoFloats(0.0f, 0.0f);
        // The top line stops 36sp short of the right edge, which leaves room for the unit label
        // drawn 32sp from that edge.
        long rightEnd = packTwoFloats(Float.intBitsToFloat((int)(drawScope.getSize() >> 32))
                                        - drawScope.textUnitToPx(TextUnits.sp(36)),
                                        0.0f);
        float strokePx = drawScope.toPx(1.0f);
        // Dash pattern: 10px drawn, then 10px skipped.
        PathEffect dashEffect = new PathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        long color = lineColor;
        DrawScope.drawLine(drawScope, color, leftStart, rightEnd, strokePx, dashEffect, 464);

        float chartHeight = drawContext.height;
        long midStart = packTwoFloats(0.0f, chartHeight);
        long midEnd = packTwoFloats(drawContext.width, chartHeight);
        float midStrokePx = drawScope.toPx(1.0f);
        DrawScope.drawLine(drawScope, color, midStart, midEnd, midStrokePx, null, 496);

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
                float markStrokePx = drawScope.toPx(1.0f);
                DrawScope.drawLine(drawScope, color, gridPoint, highlightPoint, markStrokePx, null, 496);

                if (ri == maxIndex) {
                    break;
                }
                ri++;
            } while (true);
        }

        Paint paint = new Paint();
        paint.setColor(ColorConversions.toArgb(color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(chartScope.textUnitToPx(TextUnits.sp(12)));

        ArrayList labelDrawer = (ArrayList)ctx.totals;
        int labelCount = labelDrawer.size();
        if (labelCount > 0) {
            int li = 0;
            do {
                // Each label sits at the middle of its bar slot. Example: li=2 and barStep=40 give
                // x=100. The y value is the scope height.
                float centerX = ((float)li + 0.5f) * barStep;
                float centerY = Float.intBitsToFloat((int)(chartScope.getSize() & 0xffffffffL));
                Canvas canvas = CanvasProvider.nativeCanvas(chartScope.getDrawContext().getCanvas());
                // labelTexts needs at least as many entries as totals.
                String label = (String)((ArrayList)ctx.labelTexts).get(li);
                canvas.drawText(label, centerX, centerY, paint);
                li++;
            } while (li != labelCount);
        }

        ByteSize byteSize = new ByteSize(ChartModel.maxValue(labelDrawer));
        long rounded = byteSize.roundedBytes(binaryUnits);
        ByteSize rounded2 = new ByteSize(rounded);
        Triple parts = ByteSize.toPartsDefault(rounded2, false, binaryUnits, 7);
        String unitLabel = "" + parts.getFirst() + parts.getSecond() + " " + parts.getThird();
        Canvas canvas2 = CanvasProvider.nativeCanvas(chartScope.getDrawContext().getCanvas());
        float textX = Float.intBitsToFloat((int)(chartScope.getSize() >> 32)) - chartScope.textUnitToPx(TextUnits.sp(32));
        float textY = chartScope.textUnitToPx(TextUnits.sp(4)) + pad;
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
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            UsageBar gridRect = (UsageBar) element;
            PathBuilder path = PathFactory.create();
            Rect bounds = gridRect.bounds;
            float left = bounds.left;
            // items is read by bar position, so it needs at least as many entries as bars.
            SeriesValue legendItem = (SeriesValue)legendItems.get(idx);
            float sizePx = ((Number) legendItem.animation.state.getValue()).floatValue();
            // The animated inset narrows the bar on both sides. Example: left 10, right 50 and
            // inset 5 give 15 to 45.
            float newLeft = sizePx + left;
            float newTop = 0.0f;
            float newRight = gridRect.bounds.right;
            SeriesValue legendItem2 = (SeriesValue)legendItems.get(idx);
            float sizePx2 = ((Number) legendItem2.animation.state.getValue()).floatValue();
            float newRight2 = newRight - sizePx2;
            float newBottom = 0.0f;
            // Mask 10 keeps the original top and bottom.
            Rect highlightRect = Rect.copy(bounds, newLeft, newTop, newRight2, newBottom, 10);
            PathBuilder.addRoundRect(path, PathOps.roundRect(textColor, highlightRect));
            // Cellular bars use cellularColor. Every other network type uses defaultColor.
            long paintColor = gridRect.networkType == NetworkAccount.Mobile ? cellularColor : defaultColor;
            DrawScope.drawPath(chartScope, path, paintColor, null, 60);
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
