package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lays out a horizontally scrolling day chart entirely in the constructor: which days are visible,
 * bar rectangles, month labels and a marker; the result is kept in layout.
 */
public final class CalendarLayout {
   public final zm0 drawScope;
   public final List days;
   public final ArrayList values;
   public final ArrayList totals;
   public final int firstOffset;
   public final float dayWidth;
   public final long selectedValue;
   public final float contentOffset;
   public final long startTime;
   public final long endTime;
   public final long cornerSize;
   public final long color;
   public final long textColor;
   public final float cellPadding;
   public final MaxValueListener listener;
   public final boolean isUtc;
   public final ArrayList visibleIndices;
   public final LayoutResult layout;

   public CalendarLayout(zm0 drawScope, List clickedItems, List ids, ArrayList label, ArrayList amPm, int startX, float endX, long selectedTimeMillis, float diff, long startX3, long top, long left, long right, long bottom, float itemDuration, VisibilityHandler pageSize, MaxValueListener clickedItem, boolean currentRow) {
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
      this.cornerSize = left;
      this.color = right;
      this.textColor = bottom;
      this.cellPadding = itemDuration;
      this.listener = clickedItem;
      this.isUtc = currentRow;
      this.visibleIndices = new ArrayList<>();
      // The packed size keeps the height in the low 32 bits and the width in the high 32 bits.
      float chartHeight = Float.intBitsToFloat((int)(drawScope.f() & 0xffffffffL)) - drawScope.G(20.0F);
      // Built from the width (high 32 bits) minus 36 scaled units, not from the height.
      float maxBarHeight = Float.intBitsToFloat((int)(drawScope.f() >> 32)) - drawScope.G(36.0F);
      ArrayList barItems = new ArrayList<>();
      ArrayList monthLabels = new ArrayList<>();

      int size = clickedItems.size();
      for(int i = 0; i < size; ++i) {
         // Left edge of day i is i * dayWidth + firstOffset; for i = 3, dayWidth 40 and
         // firstOffset -100 it is 20.
         float startX2 = (float)i * endX + (float)startX;
         float leftBound = drawScope.G(64.0F);
         int monthIndex = ((DayEntry)clickedItems.get(i)).date.getDayOfMonth();
         float end = startX2 + endX;
         // A label goes on the first of each month and on the first listed day, so a leading
         // partial month is named too; no label when bh1.j matches the date to LocalDate.MIN.
         if ((monthIndex == 1 || i == 0) && !bh1.j(((DayEntry)clickedItems.get(i)).date, LocalDate.MIN)) {
            Month month = ((DayEntry)clickedItems.get(i)).date.getMonth();
            String x = MonthNames.displayName(month, TextStyle.FULL_STANDALONE);
            // -1 before the visible area, 1 past it, 0 inside it
            int edge;
            if (startX2 <= 0.0F) {
               edge = -1;
            } else {
               edge = startX2 >= Float.intBitsToFloat((int)(drawScope.f() >> 32)) ? 1 : 0;
            }

            monthLabels.add(new MonthLabel(x, startX2, edge));
         }

         // A margin of 64 scaled units on both sides counts as visible. Only days whose animation
         // sits at 0 or 1 are toggled; values in between are left alone.
         if (end >= -leftBound && startX2 <= Float.intBitsToFloat((int)(drawScope.f() >> 32)) + leftBound) {
            this.visibleIndices.add(Integer.valueOf(i));
            if (((Number)((SeriesItem)ids.get(i)).animation.g.getValue()).floatValue() == 0.0F) {
               pageSize.setVisible(i, Boolean.TRUE);
            }
         } else if (((Number)((SeriesItem)ids.get(i)).animation.g.getValue()).floatValue() == 1.0F) {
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
         maxEndStamp = ((DayEntry)clickedItems.get(index)).primary + ((DayEntry)clickedItems.get(index)).secondary;

         while(iterator.hasNext()) {
            int nextIndex = ((Number)iterator.next()).intValue();
            Long candidate = ((DayEntry)clickedItems.get(nextIndex)).primary + ((DayEntry)clickedItems.get(nextIndex)).secondary;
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
      if (this.selectedValue != (new AmountValue(maxTotal)).resolve(this.isUtc) && maxTotal != 0L) {
         this.listener.onMaxChanged(maxTotal);
      }

      // Triangle marker, drawn rotated below the chart
      vv2 marker = dh0.h(3, drawScope.G(12.0F), null, 60);
      // The marker is centred in a day cell, moved by contentOffset, and placed 16 scaled units
      // below the full height.
      float markerX = endX / 2.0F + this.contentOffset;
      float height = Float.intBitsToFloat((int)(drawScope.f() & 0xffffffffL));
      float markerY = drawScope.G(16.0F) + height;
      ((ax1)drawScope.M().g).s(markerX, markerY);

      // The translation is undone in the outer finally, and save and size in the inner one, so
      // later drawing keeps the original origin even if drawing throws.
      try {
         te context = drawScope.M();
         long previousSize = context.F();
         context.s().l();

         try {
            ((ax1)context.g).m(-90.0F, 0L);
            Path path = ze0.G(marker);
            zm0.A0(drawScope, new v8(path), this.color, null, 60);
         } finally {
            context.s().i();
            context.V(previousSize);
         }
      } finally {
         ((ax1)drawScope.M().g).s(-markerX, -markerY);
      }

      int visibleCount = this.visibleIndices.size();
      int position = 0;

      while(position < visibleCount) {
         Object item = this.visibleIndices.get(position);
         ++position;
         int index = ((Number)item).intValue();
         float barX = (float)index * endX + (float)startX;
         float progress = ((Number)((SeriesItem)ids.get(index)).animation.g.getValue()).floatValue();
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
            barItems.add(new BarItem(new wq2(barX + padding, top0, barX + endX - padding, chartHeight - padding), targetRatio));
         }
      }

      this.layout = new LayoutResult(chartHeight, maxBarHeight, this.days, barItems, monthLabels);
   }

   /**
    * Centred text at size 12 as built by bx3.k, converted by t0.
    */
   public static Paint textPaint(zm0 drawScope, long color) {
      Paint paint = new Paint();
      paint.setColor(p44.n0(color));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(drawScope.t0(bx3.k(12)));
      return paint;
   }
}
