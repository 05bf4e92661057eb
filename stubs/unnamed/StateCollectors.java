// Stand-in for Compose's Flow.collectAsState: a remembered state that the flow's values update,
// collected in the activity's scope.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollectors {
    public static State collectAsState(Flow flow, Object initial, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered instanceof Collected && ((Collected) remembered).flow == flow) {
            return ((Collected) remembered).state;
        }
        if (remembered instanceof Collected) {
            ((Collected) remembered).job.cancel(null);
        }
        MutableState state = StateHelpers.mutableStateOf(initial);
        FlowCollector<Object> collector = (value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        // The collection runs in the composer's scope and is cancelled only when a later call here
        // brings another flow, while Compose also stops it when the call leaves composition.
        Job job = BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> flow.collect(collector, (Continuation) continuation));
        composer.updateRememberedValue(new Collected(flow, state, job));
        return state;
    }

    private static final class Collected {
        final Flow flow;
        final MutableState state;
        final Job job;

        Collected(Flow flow, MutableState state, Job job) {
            this.flow = flow;
            this.state = state;
            this.job = job;
        }
    }

    /** A StateFlow's collectAsState: its current value first. */
    public static State collectAsState(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        return collectAsState(flow, flow.getValue(), composer, 0);
    }
}
