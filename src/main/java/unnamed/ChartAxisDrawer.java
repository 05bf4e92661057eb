/*
 * Draws one frame of a usage bar chart onto the DrawScope it receives, recomputing a ChartModel
 * from the labels, values and networks on every call. invoke refills the shared drawnBars list and
 * sets the startOffset and endOffset refs, so the caller can read what was drawn. It then draws,
 * in order, a dashed top line, a solid baseline with tick marks, a centered label under each slot,
 * and a unit label at the top right. Last come the rounded bars, each narrowed by its animated
 * inset and colored by network type. All lines and text use lineColor.
 */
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

public final class ChartAxisDrawer implements Function1 {

    public final ArrayList labels;
    public final ArrayList values;
    public final List networks;
    public final boolean animated;
    public final List drawnBars;
    public final Ref.LongRef startOffset;
    public final Ref.LongRef endOffset;
    public final long lineColor;
    public final long barCorner;
    public final long cellularColor;
    public final long defaultColor;
    public final List insets;

    public ChartAxisDrawer(ArrayList labels, ArrayList values, List networks,
                           boolean animated, List drawnBars, Ref.LongRef startOffset,
                           Ref.LongRef endOffset, long lineColor, long barCorner,
                           long cellularColor, long defaultColor, List insets) {
        this.labels = labels;
        this.values = values;
        this.networks = networks;
        this.animated = animated;
        this.drawnBars = drawnBars;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.lineColor = lineColor;
        this.barCorner = barCorner;
        this.cellularColor = cellularColor;
        this.defaultColor = defaultColor;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        drawScope.getClass();
        // A new model is built on each draw, so changes to the lists show up on the next frame.
        ChartModel model = new ChartModel(drawScope, labels, values, networks, animated);
        boolean binaryUnits = model.binaryUnits;
        DrawScope chartScope = (DrawScope) model.scope;
        List drawnBarList = drawnBars;

        // Cleared and then refilled, so drawnBars holds only the bars from this draw.
        drawnBarList.clear();
        ChartGeometry geometry = (ChartGeometry) model.geometry;
        ArrayList drawn = geometry.bars;
        // barStep is the horizontal slot width, used for both tick positions and label centers.
        float barStep = ChartTypesKt.getBarWidth(geometry);

        drawnBarList.addAll(drawn);

        // The caller reads these refs: start is always 0 and end is the number of bars just drawn.
        long xStart = 0L;
        startOffset.element = xStart;
        long xEnd = drawn.size();
        endOffset.element = xEnd;

        float pad = 0.0f;
        long leftStart = packTwoFloats(0.0f, 0.0f);
        // The size packs width in its high 32 bits. The dashed line stops 36sp short of the right
        // edge, which leaves room for the unit label drawn at width minus 32sp; with width 1000px
        // and 36sp equal to 99px, it runs from x 0 to 901 at y 0.
        long rightEnd = packTwoFloats(Float.intBitsToFloat((int)(drawScope.getSize() >> 32))
                                        - drawScope.textUnitToPx(TextUnits.sp(36)),
                                        0.0f);
        float strokePx = drawScope.toPx(1.0f);
        // Dashes are 10px on and 10px off, starting at phase 0.
        PathEffect dashEffect = new PathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        long color = lineColor;
        DrawScope.drawLine(drawScope, color, leftStart, rightEnd, strokePx, dashEffect, 464);

        float chartHeight = geometry.height;
        // The baseline sits at y equal to the geometry height and spans the geometry width.
        long midStart = packTwoFloats(0.0f, chartHeight);
        long midEnd = packTwoFloats(geometry.width, chartHeight);
        float midStrokePx = drawScope.toPx(1.0f);
        DrawScope.drawLine(drawScope, color, midStart, midEnd, midStrokePx, null, 496);

        // One tick mark per label boundary, including the last one.
        int maxIndex = labels.size();
        int ri = 0;
        if (maxIndex >= 0) {
            do {
                // With barStep 50 and three labels, ticks land at x 0, 50, 100 and 150.
                float x = (float) ri * barStep;
                // Each tick spans 24px, centered vertically on the baseline.
                float yAbove = chartHeight + 12.0f;
                long tickStart = packTwoFloats(x, yAbove);
                float yBelow = chartHeight - 12.0f;
                long tickEnd = packTwoFloats(x, yBelow);
                float markStrokePx = drawScope.toPx(1.0f);
                DrawScope.drawLine(drawScope, color, tickStart, tickEnd, markStrokePx, null, 496);

                if (ri == maxIndex) {
                    break;
                }
                ri++;
            } while (true);
        }

        // One Paint is shared by the slot labels and the unit text; its alignment is switched to
        // LEFT before the unit text is drawn.
        Paint paint = new Paint();
        paint.setColor(ColorConversions.toArgb(color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(chartScope.textUnitToPx(TextUnits.sp(12)));

        ArrayList totals = (ArrayList)model.totals;
        int labelCount = totals.size();
        if (labelCount > 0) {
            int li = 0;
            do {
                // Centers the text in slot li: li 2 with barStep 50 gives x 125.
                float centerX = ((float)li + 0.5f) * barStep;
                // The low 32 bits of the size hold the height, so the label baseline sits on the
                // bottom edge of the scope.
                float centerY = Float.intBitsToFloat((int)(chartScope.getSize() & 0xffffffffL));
                Canvas canvas = CanvasProvider.nativeCanvas(chartScope.getDrawContext().getCanvas());
                // labelTexts is read at the positions of totals, so it needs at least as many
                // entries.
                String label = (String)((ArrayList)model.labelTexts).get(li);
                canvas.drawText(label, centerX, centerY, paint);
                li++;
            } while (li != labelCount);
        }

        // The largest total is rounded for the chosen unit system and then split into three parts.
        // The first two are joined with no space and the third follows after one space.
        ByteSize byteSize = new ByteSize(ChartModel.maxValue(totals));
        long rounded = byteSize.roundedBytes(binaryUnits);
        ByteSize roundedSize = new ByteSize(rounded);
        Triple parts = ByteSize.toPartsDefault(roundedSize, false, binaryUnits, 7);
        String unitLabel = "" + parts.getFirst() + parts.getSecond() + " " + parts.getThird();
        Canvas unitCanvas = CanvasProvider.nativeCanvas(chartScope.getDrawContext().getCanvas());
        float textX = Float.intBitsToFloat((int)(chartScope.getSize() >> 32)) - chartScope.textUnitToPx(TextUnits.sp(32));
        // pad is 0, so the unit label's baseline is 4sp below the top.
        float textY = chartScope.textUnitToPx(TextUnits.sp(4)) + pad;
        paint.setTextAlign(Paint.Align.LEFT);
        unitCanvas.drawText(unitLabel, textX, textY, paint);

        List insetList = insets;
        insetList.getClass();
        ArrayList bars = geometry.bars;
        int barCount = bars.size();
        int bi = 0;
        int index = 0;
        while (bi < barCount) {
            Object element = bars.get(bi);
            bi++;
            int i = index + 1;
            int idx = index;
            // idx turns negative only after more than Integer.MAX_VALUE bars.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            UsageBar bar = (UsageBar) element;
            PathBuilder path = PathFactory.create();
            Rect bounds = bar.bounds;
            float left = bounds.left;
            // insets is read by bar position, so it needs at least as many entries as bars.
            SeriesValue leftInset = (SeriesValue)insetList.get(idx);
            float leftInsetPx = ((Number) leftInset.animation.state.getValue()).floatValue();
            float newLeft = leftInsetPx + left;
            float newTop = 0.0f;
            float newRight = bar.bounds.right;
            // The same inset entry is applied to both sides, so the bar shrinks evenly: with left
            // 10, right 40 and inset 5, it spans 15 to 35.
            SeriesValue rightInset = (SeriesValue)insetList.get(idx);
            float rightInsetPx = ((Number) rightInset.animation.state.getValue()).floatValue();
            float insetRight = newRight - rightInsetPx;
            float newBottom = 0.0f;
            // Mask 10 keeps the original top and bottom.
            Rect insetBounds = Rect.copy(bounds, newLeft, newTop, insetRight, newBottom, 10);
            PathBuilder.addRoundRect(path, PathOps.roundRect(barCorner, insetBounds));
            // Bars of type Mobile get cellularColor; every other type gets defaultColor.
            long paintColor = bar.networkType == NetworkAccount.Mobile ? cellularColor : defaultColor;
            DrawScope.drawPath(chartScope, path, paintColor, null, 60);
            index = i;
        }

        return Unit.INSTANCE;
    }

    /**
     * Packs hi into the upper 32 bits and lo into the lower. The mask stops the sign bits of lo
     * from spreading into the upper half.
     */
    private static long packTwoFloats(float hi, float lo) {
        return ((long)Float.floatToRawIntBits(hi) << 32) | ((long)Float.floatToRawIntBits(lo) & 0xffffffffL);
    }
}
