package unnamed;

public final class CoroutineScopeHolder {
  public static final LoggingHandler handler;

  public final Repository repository;

  public final ManagedScope scope;

  static {
    // One handler is built when the class loads and is shared by every instance.
    final SharedCallbacks onError = SharedCallbacks.ON_ERROR;
    handler = new LoggingHandler(onError, 0);
  }

  public CoroutineScopeHolder(final Repository repository) {
    super();
    this.repository = repository;
    final CoroutineDispatcher dispatcher = Dispatchers.Default;
    final LoggingHandler handler = CoroutineScopeHolder.handler;
    // Each instance gets its own scope on Dispatchers.Default, but all of them share the one
    // static handler.
    scope = CoroutineScopes.create(Dispatcher.withDispatcher(handler, dispatcher).plus(CoroutineElements.EMPTY).plus(new ExceptionHandler(null)));
  }
}
