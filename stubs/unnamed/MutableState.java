// Stand-in for Compose's MutableState: setting a new value composes the content again.
package unnamed;

import java.util.Objects;

public final class MutableState extends State {
    MutableState(Object value) {
        super(value);
    }

    public void setValue(Object value) {
        if (!Objects.equals(getValue(), value)) {
            set(value);
            Composer.invalidateAll();
        }
    }
}
