// Stand-in for kotlin's AutoCloseable.use helper closeFinally.
package unnamed;

public final class ResourceUtils {
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }
}
