/*
 * Shares one empty IntList and builds new IntLists from varargs, each created with a capacity
 * equal to the number of values.
 */
package unnamed;

public abstract class IntListFactory {
	public static final IntList EMPTY = new IntList(0);

	public static final IntList of(int... values) {
		IntList list = new IntList(values.length);
		int index = list.size;
		if (index >= 0) {
			// With no values, the freshly built list is returned at once without growing or
			// copying.
			if (values.length == 0) {
				return list;
			} else {
				list.grow(values.length + index);
				int[] content = list.elements;
				int size = list.size;
				if (index != size) {
					ArrayOps.copy(content, content, values.length + index, index, size);
				}
				ArrayOps.copyRange(values, content, index, 0, 12);
				list.size = list.size + values.length;
				return list;
			}
		} else {
			Preconditions.fail("");
		}
		return null;
	}
}
