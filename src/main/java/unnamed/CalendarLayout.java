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

/**
 * Lays out a horizontally scrolling day chart entirely in the constructor: which days are visible,
 * bar rectangles, month labels and a marker; the result is kept in layout.
 */
public final class CalendarLayout {
   public final DrawScope drawScope;
   public final List days;
   public final ArrayList values;
   public final ArrayList totals;
   public final int firstOffset;
   public final float dayWidth;
   public final long selectedValue;
   public final float contentOffset;
   public final long startTime;
   public final long endTime;
   public final long weekStartColor;
   public final long color;
   public final long textColor;
   public final float cellPadding;
   public final Selector listener;
   public final boolean isUtc;
   public final ArrayList visibleIndices;
   public final ChartGeometry layout;

   public CalendarLayout(DrawScope drawScope, List clickedItems, List ids, ArrayList label, ArrayList amPm, int startX, float endX, long selectedTimeMillis, float diff, long startX3, long top, long left, long right, long bottom, float itemDuration, LabelFormatter pageSize, Selector clickedItem, boolean currentRow) {
      this.drawScope = drawScope;
      this.days = clickedItems;
      this.values = label;
      this.totals = amPm;
      this.firstOffset = startX;
      this.dayWidth = endX;
      this.selectedValue = selectedTimeMillis;
      this.contentOffset = diff;
      this.startTime = startX3;
      this.endTime = top;
      this.weekStartColor = left;
      this.color = right;
      this.textColor = bottom;
      this.cellPadding = itemDuration;
      this.listener = clickedItem;
      this.isUtc = currentRow;
      this.visibleIndices = new ArrayList<>();
      // The packed size keeps the height in the low 32 bits and the width in the high 32 bits.
      float chartHeight = Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL)) - drawScope.toPx(20.0F);
      // Built from the width (high 32 bits) minus 36 scaled units, not from the height.
      float maxBarHeight = Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) - drawScope.toPx(36.0F);
      ArrayList barItems = new ArrayList<>();
      ArrayList monthLabels = new ArrayList<>();

      int size = clickedItems.size();
      for(int i = 0; i < size; ++i) {
         // Left edge of day i is i * dayWidth + firstOffset; for i = 3, dayWidth 40 and
         // firstOffset -100 it is 20.
         float startX2 = (float)i * endX + (float)startX;
         float leftBound = drawScope.toPx(64.0F);
         int monthIndex = ((DayUsage)clickedItems.get(i)).getDate().getDayOfMonth();
         float end = startX2 + endX;
         // A label goes on the first of each month and on the first listed day, so a leading
         // partial month is named too; no label when the date is LocalDate.MIN.
         if ((monthIndex == 1 || i == 0) && !Intrinsics.areEqual(((DayUsage)clickedItems.get(i)).getDate(), LocalDate.MIN)) {
            Month month = ((DayUsage)clickedItems.get(i)).getDate().getMonth();
            String x = month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault());
            // -1 before the visible area, 1 past it, 0 inside it
            int edge;
            if (startX2 <= 0.0F) {
               edge = -1;
            } else {
               edge = startX2 >= Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) ? 1 : 0;
            }

            monthLabels.add(new SegmentEntry(x, startX2, edge));
         }

         // A margin of 64 scaled units on both sides counts as visible. Only days whose animation
         // sits at 0 or 1 are toggled; values in between are left alone.
         if (end >= -leftBound && startX2 <= Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) + leftBound) {
            this.visibleIndices.add(Integer.valueOf(i));
            if (((Number)((SeriesValue)ids.get(i)).animation.state.getValue()).floatValue() == 0.0F) {
               pageSize.setVisible(i, Boolean.TRUE);
            }
         } else if (((Number)((SeriesValue)ids.get(i)).animation.state.getValue()).floatValue() == 1.0F) {
            pageSize.setVisible(i, Boolean.FALSE);
         }
      }

      // Largest combined amount among the visible days
      Iterator iterator = this.visibleIndices.iterator();
      Long maxEndStamp;
      if (!iterator.hasNext()) {
         maxEndStamp = null;
      } else {
         int index = ((Number)iterator.next()).intValue();
         maxEndStamp = ((DayUsage)clickedItems.get(index)).getFirst() + ((DayUsage)clickedItems.get(index)).getSecond();

         while(iterator.hasNext()) {
            int nextIndex = ((Number)iterator.next()).intValue();
            Long candidate = ((DayUsage)clickedItems.get(nextIndex)).getFirst() + ((DayUsage)clickedItems.get(nextIndex)).getSecond();
            // Ties keep the earlier day. With no visible day the result is null, which becomes 0
            // below.
            if (maxEndStamp.compareTo(candidate) < 0) {
               maxEndStamp = candidate;
            }
         }
      }

      long maxTotal;
      if (maxEndStamp != null) {
         maxTotal = maxEndStamp;
      } else {
         maxTotal = 0L;
      }

      // A zero maximum is never reported, so an empty visible range leaves the listener untouched.
      if (this.selectedValue != new ByteSize(maxTotal).roundedBytes(this.isUtc) && maxTotal != 0L) {
         this.listener.onMaxChanged(maxTotal);
      }

      // Triangle marker, drawn rotated below the chart
      Path marker = triangle(drawScope.toPx(12.0F));
      // The marker is centred in a day cell, moved by contentOffset, and placed 16 scaled units
      // below the full height.
      float markerX = endX / 2.0F + this.contentOffset;
      float height = Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL));
      float markerY = drawScope.toPx(16.0F) + height;
      drawScope.getDrawContext().transform.translate(markerX, markerY);

      // The translation is undone in the outer finally, and save and size in the inner one, so
      // later drawing keeps the original origin even if drawing throws.
      try {
         DrawContext context = drawScope.getDrawContext();
         long previousSize = context.getCanvasSize();
         context.getCanvas().save();

         try {
            context.transform.rotate(-90.0F, 0L);
            Path path = marker;
            DrawScope.drawPath(drawScope, new PathBuilder(path), this.color, null, 60);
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
         float barX = (float)index * endX + (float)startX;
         float progress = ((Number)((SeriesValue)ids.get(index)).animation.state.getValue()).floatValue();
         float firstValue = ((Number)this.values.get(index)).floatValue();
         float total = ((Number)this.totals.get(index)).floatValue() + firstValue;
         float barHeight = total * chartHeight;
         // Bars shorter than one pixel, including every zero total, get no entry.
         if (!(barHeight < 1.0F)) {
            float targetRatio = total == 0.0F ? 0.0F : firstValue / total;
            // Example: chartHeight 200, total 0.5 and progress 0.5 give a top of 150. The clamp
            // keeps totals above 1 inside the chart.
            float top0 = Math.max(chartHeight - barHeight * progress, 0.0F);
            float padding = this.cellPadding;
            barItems.add(new BarSegment(new Rect(barX + padding, top0, barX + endX - padding, chartHeight - padding), targetRatio));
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
