// Stand-in for Compose's Modifier: the stand-in's views keep no modifier.
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return this;
    }
}
