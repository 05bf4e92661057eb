/*
 * Builds, in its constructor, a chain of flows that are turned into shared states in this holder's
 * scope. prefs.trafficFlow feeds speedState. speedState and the internal flow are combined and
 * throttled to 100 ms, and that single throttled flow feeds five DerivedFlow instances, told apart
 * by index 0 to 4. Each derived flow becomes one of the remaining states; all but index 0 first
 * pass through an ArrayBounds distinct helper.
 */
package unnamed;

public final class StateFlowHolder extends ViewModelBase {
    public final SettingsStore prefs;
    public final ReaderTask readerTask;
    public final MutableFlow flow;
    public final SharedState speedState;
    public final SharedState speedListState;
    public final SharedState totalUploadedState;
    public final SharedState maxSpeedState;
    public final SharedState averageSpeedState;
    public final SharedState historyState;

    public StateFlowHolder(NetworkUsageReader reader, SettingsStore prefs) {
        this.prefs = prefs;
        this.readerTask = new ReaderTask(5, reader);
        this.flow = FlowFactory.create(6, null);
        // One value is emitted into flow here, before flow is combined below.
        this.flow.emit(aw3.a);

        SuspendableAction networkSpeedFlow = new SuspendableAction(prefs.trafficFlow, 19);
        // speedState must be assigned before combinedFlow is built, because the combine reads
        // this.speedState. It starts from a mobile UsageQuery and is the only state using
        // SharingPolicies.DEFAULT; every later state uses SharingPolicies.create().
        this.speedState = StatusBase.stateIn(
                networkSpeedFlow,
                ScopeHelpers.scopeOf(this),
                SharingPolicies.DEFAULT,
                new UsageQuery(NetworkAccount.Mobile)
        );

        ThrottleConfig throttleConfig = new ThrottleConfig(3, null, 3);
        CombinedFlow combinedFlow = new CombinedFlow(
                this.speedState,
                this.flow,
                throttleConfig,
                0
        );

        // All five derived flows read from this one throttled flow.
        ValueFlow throttledFlow = FlowTiming.throttle(combinedFlow, StatusBase.toDuration(100, TimeScale.MILLISECONDS));

        DerivedFlow speedListFlow = new DerivedFlow(throttledFlow, this, 0);
        this.speedListState = StatusBase.stateIn(
                speedListFlow,
                ScopeHelpers.scopeOf(this),
                SharingPolicies.create(),
                EmptyItems.INSTANCE
        );

        DerivedFlow progressFlow = new DerivedFlow(throttledFlow, this, 1);
        ValueFlow totalUploadedFlow = ArrayBounds.distinctValues(progressFlow);
        this.totalUploadedState = StatusBase.stateIn(
                totalUploadedFlow,
                ScopeHelpers.scopeOf(this),
                SharingPolicies.create(),
                0L
        );

        DerivedFlow maxSpeedFlow = new DerivedFlow(throttledFlow, this, 2);
        this.maxSpeedState = StatusBase.stateIn(
                ArrayBounds.distinctValues(maxSpeedFlow),
                ScopeHelpers.scopeOf(this),
                SharingPolicies.create(),
                0L
        );

        DerivedFlow averageSpeedFlow = new DerivedFlow(throttledFlow, this, 3);
        // The starting value here is the Integer 0, while totalUploadedState and maxSpeedState
        // start at the Long 0L, so readers must cast accordingly.
        this.averageSpeedState = StatusBase.stateIn(
                ArrayBounds.distinctValues(averageSpeedFlow),
                ScopeHelpers.scopeOf(this),
                SharingPolicies.create(),
                0
        );

        DerivedFlow remainingTimeFlow = new DerivedFlow(throttledFlow, this, 4);
        SwitchFunction2 averageSpeedCalculator = new SwitchFunction2(25);
        KeySelector policy = ArrayBounds.DEFAULT_SELECTOR;
        // The two-argument comparer is marked with arity 2 before distinctBy receives it together
        // with the default key selector.
        ScopeHelpers.markArity(2, averageSpeedCalculator);
        ValueFlow distinctHistoryFlow = ArrayBounds.distinctBy(remainingTimeFlow, policy, averageSpeedCalculator);
        
        this.historyState = StatusBase.stateIn(
                distinctHistoryFlow,
                ScopeHelpers.scopeOf(this),
                SharingPolicies.create(),
                EmptyItems.INSTANCE
        );
    }
}
