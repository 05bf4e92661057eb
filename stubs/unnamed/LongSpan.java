// Stand-in for kotlin's LongProgression, as an Iterable of its values.
package unnamed;

public interface LongSpan extends Iterable<Long> {
}
