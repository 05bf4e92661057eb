/*
 * Pairs a repository with a coroutine scope that runs on Dispatchers.Default.
 */
package unnamed;

public final class CoroutineScopeHolder {
  public static final LoggingHandler handler;

  public final Repository repository;

  public final ManagedScope scope;

  static {
    // Created once in the static initializer and shared by the scope of every instance.
    handler = new LoggingHandler(SharedCallbacks.ON_ERROR, 0);
  }

  public CoroutineScopeHolder(final Repository repository) {
    super();
    this.repository = repository;
    // The context adds the shared LoggingHandler, an empty element set and an ExceptionHandler
    // built with null.
    scope = CoroutineScopes.create(Dispatcher.withDispatcher(handler, Dispatchers.Default).plus(CoroutineElements.EMPTY).plus(new ExceptionHandler(null)));
  }
}
