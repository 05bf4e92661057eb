package unnamed

import androidx.glance.session.SessionWorker
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultiStepSuspend {

    suspend fun syncState(
        first: SwipeState,
        second: Any?,
        third: DragAction
    ) {
        first.dragTarget.setValue(second)
        MathUtil.runRestartable(SwipeInputs(first, 2), DragBlock(third, first, null, 4))
        // If the change is refused, dragTarget keeps the new value while currentValue and
        // settledValue stay unchanged.
        if (first.confirmChange(second) as Boolean) {
            val offset = first.anchors().positionOf(second)
            first.dragScope.dragTo(offset, first.lastVelocity.floatValue())
            first.currentValue.setValue(second)
            first.settledValue.setValue(second)
        }
    }

    suspend fun openDatabase(
        first: DatabaseSetup,
        second: ConnectionCallback,
        third: String
    ): Any? {
        val context = first.config
        var path = third
        // ":memory:" names an in-memory SQLite database, so it is kept as given instead of being
        // resolved to a file.
        if (third != ":memory:") {
            // If the lookup or its absolute path is null, the raw name is used as the path.
            val databasePath = context.appContext.getDatabasePath(third)
            if (databasePath != null) {
                val absolutePath = databasePath.absolutePath
                if (absolutePath != null) {
                    path = absolutePath
                }
            }
        }

        // The flag is true only for writable, multi-connection, file-backed databases; in-memory
        // databases always get false.
        val scope = DbConnectionPool(path, !first.readOnly && !first.singleConnection && path != ":memory:")
        val context1 = PoolLock()
        val context2 = OpenPoolBlock(scope, context1, null, first, second, path, path)
        val flow = DispatchHelpers.runOn(
            scope.dispatcher,
            context2
        )
        return flow
    }


    suspend fun runBlock(
        first: TransactionRunner,
        second: TransactionMode,
        third: suspend (Any?) -> Any?
    ): Any? {
        return first.execute(second, third)
    }

    suspend fun runWorker(
        first: SessionStore,
        second: SessionWorker,
        third: SessionKey
    ): WorkSuccess {
        val context = second.a
        val params = second.i
        val orCreateWorkerSession = WorkerSessionFactory(second)
        SessionRunner.runSession(first, context, third, params, orCreateWorkerSession)
        // Success with empty data is returned once runSession returns; any exception it throws
        // propagates instead.
        return WorkSuccess(WorkData.empty)
    }

    suspend fun guardInput(
        first: InputGate,
        second: InputMode,
        third: InputLock
    ) {
        val preventMode = InputMode.PreventUserInput
        try {
            if (second == InputMode.UserInput) {
                first.awaitInput()
            } else {
                val timeoutMillis: Long = 1500L
                val context2 = InputWaitBlock(first, null, 0)
                // Waits under a 1500 ms timeout bound to this coroutine's own continuation
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val context = TimeoutJob(timeoutMillis, continuation)
                    TimeoutHelpers.startWithTimeout(context, context2)
                }
            }
        } finally {
            // Runs on normal return, timeout or exception alike; in PreventUserInput mode the lock
            // is never released here.
            if (second != preventMode) {
                third.release()
            }
        }
    }
}
