/*
 * A snapshot record holding a LeaseState and a sequence number. copyFrom takes both fields from
 * another TimedLease under CoreUtil.lock. copy and copyWithTime carry only the state, so each new
 * record starts with sequence 0.
 */
package unnamed;

public final class TimedLease extends TimedNode {
    public LeaseState state;
    public int sequence;
    public TimedLease(long snapshotId, LeaseState state) {
        super(snapshotId);
        this.state = state;
    }
    @Override
    public final void copyFrom(TimedNode timedNode) {
        // getClass() throws a NullPointerException on null before the cast, and the cast throws a
        // ClassCastException for other TimedNode types.
        timedNode.getClass();
        TimedLease lease = (TimedLease) timedNode;
        synchronized (CoreUtil.lock) {
            this.state = lease.state;
            this.sequence = lease.sequence;
        }
    }
    @Override
    public final TimedNode copy() {
        return new TimedLease(Snapshots.current().id(), this.state);
    }
    @Override
    public final TimedNode copyWithTime(long snapshotId) {
        return new TimedLease(snapshotId, this.state);
    }
}
