/*
 * Wraps another applier and shifts indices by offset only while downCount is zero, that is at the
 * level it was created for. downCount rises on insertTop and falls on ascend; below the top level,
 * operations pass through unshifted. The index mappers delegate and then check their result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OffsetApplier implements ListWriterSink, IndexMapper, ApplierIndex {
    public final int offset;
    public final Object applier;
    public int downCount;

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int size() {
        return this.downCount;
    }

    @Override
    public int toBase(int index) {
        int mapped = ((IndexMapper) this.applier).toBase(index);
        // The check runs only when index lies within 0..downCount; other indices return the mapped
        // value unchecked.
        if (index >= 0 && index <= this.downCount) {
            OffsetChecks.checkNode(mapped, this.offset, index);
        }

        return mapped;
    }

    @Override
    public int toCurrent(int index) {
        int mapped = ((IndexMapper) this.applier).toCurrent(index);
        // Checked only for indices within 0..offset.
        if (index >= 0 && index <= this.offset) {
            OffsetChecks.checkCurrent(mapped, this.downCount, index);
        }

        return mapped;
    }

    @Override
    public Object current() {
        return ((ListWriterSink) this.applier).current();
    }

    @Override
    public void ascend() {
        // An ascend without a matching insertTop is reported through DebugLog, and the decrement
        // and delegation still happen.
        if (this.downCount <= 0) {
            DebugLog.report("OffsetApplier up called with no corresponding down");
        }

        --this.downCount;
        ((ListWriterSink) this.applier).ascend();
    }

    @Override
    public void insertTop(Object node) {
        ++this.downCount;
        ((ListWriterSink) this.applier).insertTop(node);
    }

    @Override
    public void insert(int index, Object node) {
        ((ListWriterSink) this.applier).insert(index + (this.downCount == 0 ? this.offset : 0), node);
    }

    @Override
    public void updateInvoker(Function2 block, Object value) {
        ((ListWriterSink) this.applier).updateInvoker(block, value);
    }

    @Override
    public Remap remapAt(long time, Remap first, Remap second, Remap third) {
        // Requires the wrapped applier to be an ApplierImpl; any other type fails the cast.
        return ((ApplierImpl) this.applier).remapAt(time, first, second, third);
    }

    @Override
    public Remap remapOtherwise(long time, Remap first, Remap second, Remap third) {
        return ((ApplierImpl) this.applier).remapOtherwise(time, first, second, third);
    }

    @Override
    public void set(int index, Object node) {
        ((ListWriterSink) this.applier).set(index + (this.downCount == 0 ? this.offset : 0), node);
    }

    /**
     * from and to get the same shift, and count is passed unchanged.
     */
    @Override
    public void move(int from, int to, int count) {
        int shift;
        if (this.downCount == 0) {
            shift = this.offset;
        } else {
            shift = 0;
        }

        ((ListWriterSink) this.applier).move(from + shift, to + shift, count);
    }

    @Override
    public void remove(int index, int count) {
        ((ListWriterSink) this.applier).remove(index + (this.downCount == 0 ? this.offset : 0), count);
    }

    @Override
    public void clear() {
        ((ListWriterSink) this.applier).clear();
    }

    /**
     * Builds its own ApplierImpl over an ApplierCore that uses the same offset and downCount.
     */
    public OffsetApplier(int offset, int downCount, ComposeNode node) {
        this.offset = offset;
        this.downCount = downCount;

        this.applier = new ApplierImpl(new ApplierCore(offset, downCount, node));
    }

    /**
     * downCount starts at 0 here, so the offset shift applies from the first call.
     */
    public OffsetApplier(ListWriterSink applier, int offset) {
        this.applier = applier;
        this.offset = offset;
    }

    public OffsetApplier(int offset, int downCount, Function0 applier) {
        this.offset = offset;
        this.downCount = downCount;
        this.applier = applier;
    }

    public OffsetApplier(IndexMapper applier, int offset, int downCount) {
        this.applier = applier;
        this.offset = offset;
        this.downCount = downCount;
    }
}
