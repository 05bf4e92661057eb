/*
 * Tests whether an input value applies and maps a context to a mapped result.
 */
package unnamed;

public interface ValueMapper {
    boolean matches(InputValue intent);

    MappedValue map(MappingContext context);
}
