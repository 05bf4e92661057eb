/*
 * Groups unrelated suspend operations: settling a swipe state on a value, opening a database
 * connection pool on its own dispatcher, running a transaction, running a session worker, and
 * waiting for input with a timeout. The methods share no state, and each takes its collaborators
 * as parameters.
 */
package unnamed

import androidx.glance.session.SessionWorker
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultiStepSuspend {

    suspend fun syncState(
        state: SwipeState,
        value: Any?,
        action: DragAction
    ) {
        // The drag target is set before the restartable block runs. The state moves to the value
        // only when confirmChange accepts it: it is dragged to the value's anchor offset first,
        // and then the current and settled values are updated.
        state.dragTarget.setValue(value)
        MathUtil.runRestartable(SwipeInputs(state, 2), DragBlock(action, state, null, 4))
        if (state.confirmChange(value) as Boolean) {
            val offset = state.anchors().positionOf(value)
            state.dragScope.dragTo(offset, state.lastVelocity.floatValue())
            state.currentValue.setValue(value)
            state.settledValue.setValue(value)
        }
    }

    suspend fun openDatabase(
        setup: DatabaseSetup,
        callback: ConnectionCallback,
        name: String
    ): Any? {
        val config = setup.config
        var path = name
        // ":memory:" keeps its name as the path. Any other name is resolved through the app
        // context to an absolute file path when one is returned.
        if (name != ":memory:") {
            val databasePath = config.appContext.getDatabasePath(name)
            if (databasePath != null) {
                val absolutePath = databasePath.absolutePath
                if (absolutePath != null) {
                    path = absolutePath
                }
            }
        }

        // The flag is true only for a writable, multi-connection, file-backed database; a
        // read-only or single-connection setup gives false.
        val pool = DbConnectionPool(path, !setup.readOnly && !setup.singleConnection && path != ":memory:")
        val lock = PoolLock()
        val openBlock = OpenPoolBlock(pool, lock, null, setup, callback, path, path)
        return DispatchHelpers.runOn(
            pool.dispatcher,
            openBlock
        )
    }


    suspend fun runBlock(
        runner: TransactionRunner,
        mode: TransactionMode,
        block: suspend (Any?) -> Any?
    ): Any? {
        return runner.execute(mode, block)
    }

    suspend fun runWorker(
        store: SessionStore,
        worker: SessionWorker,
        key: SessionKey
    ): WorkSuccess {
        val context = worker.a
        val params = worker.i
        val sessionFactory = WorkerSessionFactory(worker)
        SessionRunner.runSession(store, context, key, params, sessionFactory)
        // Success with empty data is returned only after runSession completes; an exception from
        // it propagates instead.
        return WorkSuccess(WorkData.empty)
    }

    suspend fun guardInput(
        gate: InputGate,
        mode: InputMode,
        lock: InputLock
    ) {
        val preventMode = InputMode.PreventUserInput
        try {
            // User-input mode waits on the gate with no time limit, while every other mode waits
            // at most 1500 ms.
            if (mode == InputMode.UserInput) {
                gate.awaitInput()
            } else {
                val timeoutMillis: Long = 1500L
                val waitBlock = InputWaitBlock(gate, null, 0)
                // Waits under a 1500 ms timeout bound to this coroutine's own continuation
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val timeoutJob = TimeoutJob(timeoutMillis, continuation)
                    TimeoutHelpers.startWithTimeout(timeoutJob, waitBlock)
                }
            }
        } finally {
            // The lock is released on every exit path, including a timeout or an exception, except
            // in PreventUserInput mode.
            if (mode != preventMode) {
                lock.release()
            }
        }
    }
}
