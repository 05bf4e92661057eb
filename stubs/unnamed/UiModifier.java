// Stand-in for Compose's Modifier: the stand-in's views keep no modifier.
package unnamed;

public interface UiModifier {
    default UiModifier then(UiModifier other) {
        return this;
    }
}
