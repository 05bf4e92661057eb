// Stand-in for kotlinx.coroutines' Flow as the theme's settings expose it.
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface StateFlowSource<T> extends Flow<T> {
}
