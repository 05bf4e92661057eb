/*
 * Single-method interface whose resolve call yields a SourceResult.
 */
package unnamed;

public interface DataSource {
   SourceResult resolve();
}
