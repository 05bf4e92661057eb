/*
 * toString gives "IN_PROGRESS" for kind 0 and "SUCCESS" for every other kind.
 */
package unnamed;

public final class WorkStatusName extends StatusBase {
    public final int kind;
    public WorkStatusName(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
