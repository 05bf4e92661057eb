/*
 * Three states, Visible, Invisible and Gone, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum Visibility {

    Visible,

    Invisible,

    Gone;

    private Visibility() {}
}
