/*
 * Lays out and partly draws a daily two-part bar chart, all inside the constructor. From the draw
 * size it derives the chart height, builds month labels and the list of day indices near the
 * visible area, and flips each bar's visibility flag once its animation is at rest. It then finds
 * the largest first-plus-second total among visible days and reports it to the listener when it
 * differs from the selected value, draws a rotated triangle marker, and turns each visible day
 * into a BarSegment stored with the labels in layout.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarLayout {
   public final DrawScope drawScope;
   public final List days;
   public final ArrayList values;
   public final ArrayList totals;
   public final int firstOffset;
   public final float dayWidth;
   public final long selectedValue;
   public final float contentOffset;
   public final long axisColor;
   public final long weekLabelColor;
   public final long weekStartColor;
   public final long firstColor;
   public final long secondColor;
   public final float cellPadding;
   public final ScaleUpdater listener;
   public final boolean si;
   public final ArrayList visibleIndices;
   public final ChartGeometry layout;

   public CalendarLayout(DrawScope drawScope, List days, List series, ArrayList values, ArrayList totals, int firstOffset, float dayWidth, long selectedValue, float contentOffset, long axisColor, long weekLabelColor, long weekStartColor, long firstColor, long secondColor, float cellPadding, BarVisibility barVisibility, ScaleUpdater listener, boolean si) {
      this.drawScope = drawScope;
      this.days = days;
      this.values = values;
      this.totals = totals;
      this.firstOffset = firstOffset;
      this.dayWidth = dayWidth;
      this.selectedValue = selectedValue;
      this.contentOffset = contentOffset;
      this.axisColor = axisColor;
      this.weekLabelColor = weekLabelColor;
      this.weekStartColor = weekStartColor;
      this.firstColor = firstColor;
      this.secondColor = secondColor;
      this.cellPadding = cellPadding;
      this.listener = listener;
      this.si = si;
      this.visibleIndices = new ArrayList<>();
      // The packed size keeps the height in the low 32 bits and the width in the high 32 bits.
      float chartHeight = Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL)) - drawScope.toPx(20.0F);
      // Derived from the width, not the height: the high 32 bits minus 36dp.
      float maxBarHeight = Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) - drawScope.toPx(36.0F);
      ArrayList barItems = new ArrayList<>();
      ArrayList monthLabels = new ArrayList<>();

      int size = days.size();
      for(int i = 0; i < size; ++i) {
         // Example: i = 3, dayWidth = 20 and firstOffset = -10 give dayStart = 50 and dayEnd = 70.
         float dayStart = (float)i * dayWidth + (float)firstOffset;
         float margin = drawScope.toPx(64.0F);
         int dayOfMonth = ((DayUsage)days.get(i)).getDate().getDayOfMonth();
         float dayEnd = dayStart + dayWidth;
         // A label goes on the first of each month and on the first listed day, so a leading
         // partial month is named too; no label when the date is LocalDate.MIN.
         if ((dayOfMonth == 1 || i == 0) && !Intrinsics.areEqual(((DayUsage)days.get(i)).getDate(), LocalDate.MIN)) {
            Month month = ((DayUsage)days.get(i)).getDate().getMonth();
            String monthName = month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());
            // -1 before the visible area, 1 past it, 0 inside it
            int edge;
            if (dayStart <= 0.0F) {
               edge = -1;
            } else {
               edge = dayStart >= Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) ? 1 : 0;
            }

            monthLabels.add(new MonthLabel(monthName, dayStart, edge));
         }

         // Days within a 64dp margin on either side count as visible; with a 300px width and 64px
         // margin a day is kept when its end is at least -64 and its start at most 364.
         if (dayEnd >= -margin && dayStart <= Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) + margin) {
            this.visibleIndices.add(Integer.valueOf(i));
            // Visibility changes only from a rest state: a visible bar at progress 0 is set
            // visible, a hidden bar at progress 1 is set hidden.
            if (((Number)((SeriesValue)series.get(i)).animation.state.getValue()).floatValue() == 0.0F) {
               barVisibility.setVisible(i, Boolean.TRUE);
            }
         } else if (((Number)((SeriesValue)series.get(i)).animation.state.getValue()).floatValue() == 1.0F) {
            barVisibility.setVisible(i, Boolean.FALSE);
         }
      }

      // Largest combined amount among the visible days
      Iterator iterator = this.visibleIndices.iterator();
      Long maxDayTotal;
      if (!iterator.hasNext()) {
         maxDayTotal = null;
      } else {
         int index = ((Number)iterator.next()).intValue();
         maxDayTotal = ((DayUsage)days.get(index)).getFirst() + ((DayUsage)days.get(index)).getSecond();

         while(iterator.hasNext()) {
            int nextIndex = ((Number)iterator.next()).intValue();
            Long candidate = ((DayUsage)days.get(nextIndex)).getFirst() + ((DayUsage)days.get(nextIndex)).getSecond();
            // Boxed Long comparison keeps the first maximum when totals tie.
            if (maxDayTotal.compareTo(candidate) < 0) {
               maxDayTotal = candidate;
            }
         }
      }

      long maxTotal;
      if (maxDayTotal != null) {
         maxTotal = maxDayTotal;
      } else {
         maxTotal = 0L;
      }

      // The selected value is compared with the rounded form of maxTotal, but the listener
      // receives the unrounded maxTotal; a zero maximum, including no visible days, never
      // notifies.
      if (this.selectedValue != new ByteSize(maxTotal).roundedBytes(this.si) && maxTotal != 0L) {
         this.listener.onMaxChanged(maxTotal);
      }

      // Triangle marker, drawn rotated below the chart
      Path marker = triangle(drawScope.toPx(12.0F));
      // The marker sits at the centre of the first day slot shifted by contentOffset, 16dp below
      // the height.
      float markerX = dayWidth / 2.0F + this.contentOffset;
      float height = Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL));
      float markerY = drawScope.toPx(16.0F) + height;
      // The translation is undone in the outer finally and the canvas restored in the inner one,
      // so later drawing uses the untranslated origin even if drawing throws.
      drawScope.getDrawContext().transform.translate(markerX, markerY);

      try {
         DrawContext context = drawScope.getDrawContext();
         long previousSize = context.getCanvasSize();
         context.getCanvas().save();

         try {
            context.transform.rotate(-90.0F, 0L);
            Path path = marker;
            DrawScope.drawPath(drawScope, new PathBuilder(path), this.firstColor, null, 60);
         } finally {
            DrawContexts.restore(context, previousSize);
         }
      } finally {
         drawScope.getDrawContext().transform.translate(-markerX, -markerY);
      }

      int visibleCount = this.visibleIndices.size();
      int position = 0;

      while(position < visibleCount) {
         Object item = this.visibleIndices.get(position);
         ++position;
         int index = ((Number)item).intValue();
         float barX = (float)index * dayWidth + (float)firstOffset;
         float progress = ((Number)((SeriesValue)series.get(index)).animation.state.getValue()).floatValue();
         float firstValue = ((Number)this.values.get(index)).floatValue();
         // The bar's full extent is the totals entry plus the values entry for that day.
         float total = ((Number)this.totals.get(index)).floatValue() + firstValue;
         // Example: total 0.5 with chartHeight 200 gives barHeight 100.
         float barHeight = total * chartHeight;
         // Bars shorter than one pixel get no segment.
         if (!(barHeight < 1.0F)) {
            // Example: firstValue 0.2 and total 0.5 give a ratio of 0.4.
            float targetRatio = total == 0.0F ? 0.0F : firstValue / total;
            // The top rises from the baseline as progress goes from 0 to 1 and is clamped at 0;
            // chartHeight 200, barHeight 100 and progress 0.5 give 150.
            float barTop = Math.max(chartHeight - barHeight * progress, 0.0F);
            float padding = this.cellPadding;
            barItems.add(new BarSegment(new Rect(barX + padding, barTop, barX + dayWidth - padding, chartHeight - padding), targetRatio));
         }
      }

      this.layout = new ChartGeometry(chartHeight, maxBarHeight, this.days, barItems, monthLabels);
   }

   /**
    * Centred text at size 12sp.
    */
   public static Paint createLabelPaint(DrawScope drawScope, long color) {
      Paint paint = new Paint();
      paint.setColor(Color.toArgb(color));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(drawScope.textUnitToPx(TextUnits.sp(12)));
      return paint;
   }

   /**
    * RoundedPolygon(3, radius) as a Path: a triangle centred on the origin, its first corner on the x axis.
    */
   private static Path triangle(float radius) {
      Path path = new Path();
      for(int i = 0; i < 3; ++i) {
         // Corners at 0, 120 and 240 degrees.
         double angle = 2 * Math.PI * i / 3;
         float x = (float)(radius * Math.cos(angle));
         float y = (float)(radius * Math.sin(angle));
         if (i == 0) {
            path.moveTo(x, y);
         } else {
            path.lineTo(x, y);
         }
      }
      path.close();
      return path;
   }
}
