package unnamed;

public abstract class IntListFactory {
	public static final IntList EMPTY = new IntList(0);

	public static final IntList of(int... arg1) {
		int[] is = arg1;
		// The new list starts empty, so index is 0 and the shift branch never runs. All the given
		// values are copied to the front.
		IntList l = new IntList(is.length);
		int index = l.size;
		if (index >= 0) {
			if (is.length == 0) {
				return l;
			} else {
				l.grow(is.length + index);
				int[] content = l.elements;
				int size = l.size;
				if (index != size) {
					ArrayOps.copy(content, content, is.length + index, index, size);
				}
				ArrayOps.copyRange(is, content, index, 0, 12);
				l.size = l.size + is.length;
				return l;
			}
		} else {
			Preconditions.fail("");
		}
		return null;
	}
}
