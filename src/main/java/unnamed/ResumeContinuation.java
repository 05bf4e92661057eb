/*
 * Keeps the value it is resumed with, sets the sign bit of label, and returns what owner.resume
 * gives back when handed this continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation3 {
    public CurrentFrame current;
    public Object result;
    public int label;

    public final ResumeOwner owner;

    public ResumeContinuation(ResumeOwner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object onResult(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
