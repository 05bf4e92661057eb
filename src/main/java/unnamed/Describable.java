/*
 * Declares one method that returns a String describing the implementing object.
 */
package unnamed;

public interface Describable {
    String describe();
}
