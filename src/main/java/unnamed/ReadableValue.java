/*
 * Property handle that is also a no-argument function, with get returning the value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ReadableValue extends PropertyHandle, Function0 {
   Object get();
}
