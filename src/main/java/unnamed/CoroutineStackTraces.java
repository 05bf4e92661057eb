/*
 * All of the work runs in the static initializer. It builds a synthetic stack frame whose class is
 * "_COROUTINE." plus the simple name of Defaults, then resolves two canonical class names, putting
 * fixed names in their place when a lookup fails. stackDepth is fixed at 0.
 */
package unnamed;

public abstract class CoroutineStackTraces {
    public static final int stackDepth;

    static {
        stackDepth = 0;

        String coroutine = Defaults.class.getSimpleName();

        Throwable throwable = new Exception();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Index 0 is the frame where the Exception was created, so the synthetic frame reuses this
        // initializer's file name and line.
        StackTraceElement element = stackTrace[0];
        StackTraceElement artificialFrame = new StackTraceElement("_COROUTINE.".concat(coroutine), "_", element.getFileName(), element.getLineNumber());

        // Resolves class names, falling back to the known names when lookup fails
        Object name;
        try {
            name = ContinuationBase.class.getCanonicalName();
        } catch (Throwable th) {
            name = new FailureResult(th);
        }
        if (Results.exceptionOf(name) != null) {
            name = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        String baseContinuationName = (String) name;

        try {
            name = CoroutineStackTraces.class.getCanonicalName();
        } catch (Throwable th) {
            name = new FailureResult(th);
        }
        if (Results.exceptionOf(name) != null) {
            name = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String recoveryName = (String) name;
    }
}
