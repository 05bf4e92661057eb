/*
 * A context element whose key defaults to the shared interceptor key, and which intercepts a block
 * with a continuation.
 */
package unnamed;

public interface Interceptor extends ContextElement {
    @Override
    default ContextKey getKey() {
        return ContextKeys.interceptorKey;
    }

    void intercept(Function2 block, BaseContinuation continuation);
}
