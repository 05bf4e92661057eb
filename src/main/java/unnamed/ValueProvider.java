/*
 * Single-method interface that supplies a ProvidedValue on each provideValue call.
 */
package unnamed;

public interface ValueProvider {
   ProvidedValue provideValue();
}
