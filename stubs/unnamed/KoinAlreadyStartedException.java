// Stand-in for Koin's KoinApplicationAlreadyStartedException.
package unnamed;

public final class KoinAlreadyStartedException extends RuntimeException {
    public KoinAlreadyStartedException(String message) {
        super(message);
    }
}
