/*
 * Contract for measuring a Span from an offset within maxWidth and a layout direction.
 */
package unnamed;

public interface LineBreakStrategy {
  int measure(final Span span, final long maxWidth, final int offset, final LayoutDirection layoutDirection);
}
