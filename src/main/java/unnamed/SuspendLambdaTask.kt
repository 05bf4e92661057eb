/*
 * Packs many coroutine bodies into one SuspendLambda class, with switchId choosing which body
 * invokeSuspend runs. Each body is a state machine: label records where to resume, and the mutable
 * slots capturedL and capturedM hold values that must outlive a suspension point. invoke first
 * calls create, which builds a fresh instance that carries over only the slots its switchId needs
 * and may store the invoke argument in capturedL. It then starts that copy with a successful Unit
 * result. A body pauses by returning COROUTINE_SUSPENDED after setting label, and is later resumed
 * through invokeSuspend with the awaited result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.glance.session.SessionWorker
import com.caltarel.trafficlight.widget.WidgetUpdateReceiver
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The three captured slots are untyped, and each branch casts them to the types it expects. A
 * switchId paired with the wrong slot contents therefore fails with ClassCastException when the
 * body first runs, not at construction. The arity of 2 passed to SuspendLambda matches the
 * Function2 this class implements.
 */
class SuspendLambdaTask(
    var capturedL: Any?,
    var capturedM: Any?,
    val capturedN: Any?,
    completion: Continuation<Any?>?,
    val switchId: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point of the state machine, starting at 0. Each branch sets it just before a call
     * that may suspend, so the next invokeSuspend enters the matching resume path. Values a branch
     * does not handle raise IllegalStateException.
     */
    var label = 0

    /**
     * Because capturedM is typed as Function2 here, a call whose second argument is statically a
     * Function2 resolves to this overload rather than the next one. Its first argument then lands
     * in capturedN.
     */
    constructor(capturedN: Any?, capturedM: Function2<*, *, *>?, completion: Continuation<Any?>?, switchId: Int) :
        this(null, capturedM, capturedN, completion, switchId)

    /**
     * Same arity as the previous constructor but with the opposite argument order: the first
     * argument becomes capturedM and the second becomes capturedN. capturedL starts null.
     */
    constructor(capturedM: Any?, capturedN: Any?, completion: Continuation<Any?>?, switchId: Int) :
        this(null, capturedM, capturedN, completion, switchId)

    /**
     * Only capturedN is filled; capturedL and capturedM start null and are set later by create or
     * by the body itself.
     */
    constructor(capturedN: Any?, completion: Continuation<Any?>?, switchId: Int) :
        this(null, null, capturedN, completion, switchId)

    /**
     * Each call runs on a fresh copy from create, so one lambda object can be invoked many times
     * and every run keeps its own label and slots.
     */
    override operator fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        // The cast holds because every branch of create constructs a SuspendLambdaTask.
        val instance = create(p1, p2) as SuspendLambdaTask
        // A successful Unit result lets the first getOrThrow at label 0 pass without throwing.
        val outcome = instance.invokeSuspend(Result.success(Unit))
        // The polling loop never completes normally.
        return if (switchId == 13) COROUTINE_SUSPENDED else outcome
    }

    /**
     * Decides which captured slots the new run inherits and whether the invoke argument is kept;
     * the receiver's own label is not copied, so the copy starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val instance = when (switchId) {
            // These bodies read the invoke argument from capturedL, so it replaces this instance's
            // capturedL.
            0, 2, 4, 5, 6, 8, 9, 10, 11, 14, 17, 21 ->
                SuspendLambdaTask(null, capturedM, capturedN, next, switchId).also { it.capturedL = value }
            // The invoke argument is ignored here; capturedL is inherited from this instance
            // instead.
            1, 7, 12, 16, 20, 22 -> SuspendLambdaTask(capturedL, capturedM, capturedN, next, switchId)
            // The invoke argument is discarded and capturedL starts null; these bodies fill
            // capturedL themselves while running.
            3, 15 -> SuspendLambdaTask(null, capturedM, capturedN, next, switchId)
            // Only capturedN survives; both 13 and 18 overwrite capturedL and capturedM with their
            // own saved state.
            13, 18 -> SuspendLambdaTask(null, null, capturedN, next, switchId)
            // Like the first group, but capturedM is dropped because body 19 uses it only to save
            // its lock across suspension.
            19 -> SuspendLambdaTask(null, null, capturedN, next, switchId).also { it.capturedL = value }
            else -> SuspendLambdaTask(capturedL, capturedM, capturedN, next, 23)
        }
        // Any switchId not listed, negative or larger, is rewritten to 23, which invokeSuspend
        // routes to its final else branch.
        return instance as Continuation<Unit>
    }

    /**
     * Every branch follows one pattern. At label 0 it rethrows any failure in result, then sets
     * label before a call that may suspend and returns COROUTINE_SUSPENDED if that call does. On
     * resume it unwraps result with getOrThrow, so a failed awaited call resurfaces as an
     * exception at that point.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (switchId) {
        0 -> {
            val completer = capturedN as pt
            if (label == 0) {
                // The entry result is only checked here; the real work runs inside the try below,
                // so its failures reach the catch blocks.
                result.getOrThrow()
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // The try covers both the first call of block and the resumed result, so a failure on
            // either path is routed to completer instead of escaping.
            try {
                val value: Any?
                if (label == 0) {
                    val scope = capturedL as r50
                    val block = capturedM as Function2<Any?, Any?, Any?>
                    label = 1
                    value = block.invoke(scope, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    value = result.getOrThrow()
                }
                // The block's value reaches the caller only through completer.a; the branch itself
                // evaluates to Unit.
                completer.a(value)
            } catch (e: CancellationException) {
                completer.d = true
                val future = completer.b
                // The three fields are cleared only when future.g.cancel(true) reports success;
                // otherwise they stay as they were, with only d set.
                if (future != null && future.g.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            } catch (e: Throwable) {
                // Every other failure, including errors thrown by completer.a itself, is handed to
                // completer.b instead of being rethrown.
                completer.b(e)
            }
            Unit
        }
        1 -> {
            val source = capturedL as dt3
            if (label == 0) {
                result.getOrThrow()
                // Builds the flow and its collecting action from the captured values, then
                // suspends until collection of the flow returns.
                val flow = ff0.Z(c42(source, 0))
                val action = o4(source, capturedM as fb3, capturedN as m22, 7)
                label = 1
                if (flow.a(qb(action, 21), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        2 -> {
            if (label == 0) {
                result.getOrThrow()
                // scope is the invoke argument that create stored in capturedL.
                val scope = capturedL as xn2
                val constraints = capturedM as a30
                // Without an explicit request, one is built from the required network type.
                val request: NetworkRequest? = constraints.a() ?: run {
                    val networkType = constraints.a
                    // With NOT_REQUIRED no request is built, and the null request short-circuits
                    // at the check below without registering any callback.
                    if (networkType == s52.NOT_REQUIRED) {
                        null
                    } else {
                        // Starts from INTERNET and VALIDATED, and removes NOT_VPN and
                        // NOT_RESTRICTED, so those two capabilities are not required of a matching
                        // network.
                        var builder = NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                        // On API level R and above, TEMPORARILY_UNMETERED adds its capability and
                        // builds at once. On older levels it falls through to the ordinal switch
                        // like any other type.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == s52.TEMPORARILY_UNMETERED) {
                            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED).build()
                        } else {
                            // Each ordinal listed adds one extra capability or transport; ordinals
                            // not listed keep only the base capabilities set above.
                            when (networkType.ordinal) {
                                2 -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                                3 -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                                4 -> builder = builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            }
                            builder.build()
                        }
                    }
                }
                // No request means the constraint is reported through scope.i.e(null, false) and
                // the branch finishes immediately, before any job is launched.
                if (request == null) {
                    scope.i.e(null, false)
                    return Unit
                }
                // The job and the listener are created before registration so that an initial
                // state sent during registration has a listener to reach.
                val job = ah1.u(scope, null, null, a31(capturedN as q52, scope, null, 12), 3)
                val listener = pn1(7, job, scope)
                val unregister: r01
                // From API level R on, all listeners share one default-network callback and a map
                // from listener to request; older levels register one callback per request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val sharedCallback = c63.a
                    val manager = (capturedN as q52).a
                    // The map c63.c is read and changed only while holding c63.b, so registering
                    // the shared callback and adding the first listener happen as one step.
                    synchronized(c63.b) {
                        val requests = c63.c
                        val empty = requests.isEmpty()
                        requests.put(listener, request)
                        // Only the listener that finds the map empty registers the shared
                        // callback. Later listeners instead receive the last known state at once,
                        // if one is recorded.
                        if (empty) {
                            lv1.d().a(b44.a, "NetworkRequestConstraintController register shared callback")
                            manager.registerDefaultNetworkCallback(sharedCallback)
                        } else if (c63.e && c63.f != null) {
                            lv1.d().a(b44.a, "NetworkRequestConstraintController send initial capabilities")
                            val capabilities = c63.d
                            val blocked: Boolean = c63.f
                            // The listener gets d30.a only when the last state is not blocked and
                            // the stored capabilities satisfy this request; otherwise it gets
                            // e30(7).
                            listener.k(if (!blocked && request.canBeSatisfiedBy(capabilities)) d30.a else e30(7))
                        }
                    }
                    unregister = dl1(11, listener, manager)
                } else {
                    val manager = (capturedN as q52).a
                    val callback = qd1(listener)
                    val registered = br2()
                    try {
                        lv1.d().a(b44.a, "NetworkRequestConstraintController register callback")
                        manager.registerNetworkCallback(request, callback)
                        // registered.f turns true only after registerNetworkCallback returns, and
                        // registered is handed to the unregister action built below.
                        registered.f = true
                    } catch (e: RuntimeException) {
                        // RuntimeExceptions are rethrown unless de3.q accepts their class name
                        // against TooManyRequestsException. Accepted ones are logged and reported
                        // to the listener as e30(7), and the branch carries on.
                        if (!de3.q(e.javaClass.name, "TooManyRequestsException", false)) {
                            throw e
                        }
                        val logger = lv1.d()
                        val tag = b44.a
                        // Logs only when the logger's minimum level admits debug output.
                        if (logger.a <= Log.DEBUG) {
                            Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                        }
                        listener.k(e30(7))
                    }
                    unregister = vj(registered, manager, callback, 10)
                }
                // The unregister action is wrapped and handed to qf0.k together with the scope.
                // The branch stays suspended in that call until it returns, and then finishes with
                // Unit.
                val onClose = pp(4, unregister)
                label = 1
                if (qf0.k(scope, onClose, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        3 -> {
            val target: fr2
            val value: Any?
            if (label == 0) {
                result.getOrThrow()
                target = capturedM as fr2
                val source = capturedN as wk2
                // target is also saved in capturedL, and the resume path reads it from there.
                capturedL = target
                label = 1
                value = source.a(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                target = capturedL as fr2
                value = result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // The awaited value is stored only after the call completes; a failed call throws at
            // getOrThrow and leaves target.f untouched.
            target.f = value
            Unit
        }
        4 -> {
            val job = capturedN as xb1
            val owner = capturedM as xp2
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as r50
                // The deferred value is composed from job and a child started in scope on the
                // context held by owner.a.c; its result is awaited below.
                val deferred = bj0.v(job, ah1.i(scope, owner.a.c.value as i50, vp2(owner, job, null, 1), 2)).d()
                // The scope is released before suspending because only the deferred is needed on
                // resume.
                capturedL = null
                label = 1
                // The if expression is the branch value, so invokeSuspend returns whatever h
                // returns, including COROUTINE_SUSPENDED. On resume it returns the awaited value
                // directly.
                deferred.h(this)
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        5 -> {
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as r50
                val owner = capturedM as nq2
                val argument = capturedN as q02
                label = 1
                // The branch only delegates to owner.f and evaluates to Unit once that call
                // completes.
                if (owner.f(scope, argument, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        6 -> {
            val deferred: wy
            val outcome: Any?
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as r50
                deferred = capturedN as wy
                val block = capturedM as Function2<Any?, Any?, Any?>
                // A thrown failure is wrapped with nt2 instead of propagating, so the deferred
                // below is completed in every case.
                outcome = try {
                    // deferred is saved in capturedL because it must be completed after resuming.
                    capturedL = deferred
                    label = 1
                    val value = block.invoke(scope, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    value
                } catch (e: Throwable) {
                    nt2(e)
                }
            } else if (label == 1) {
                deferred = capturedL as wy
                // The resumed result is wrapped the same way as a synchronous failure, so both
                // paths reach one completion step.
                outcome = try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    nt2(e)
                }
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // ot2.a yields the wrapped error, or null for a plain value. The deferred then
            // receives either the value itself or zy(error, false).
            val error = ot2.a(outcome)
            if (error == null) {
                deferred.c0(outcome)
            } else {
                deferred.c0(zy(error, false))
            }
            Unit
        }
        7 -> {
            val stepSize = capturedN as pc3
            if (label == 0) {
                result.getOrThrow()
                // Snaps the current offset down to a whole multiple of the step size.
                val steps = ((capturedM as sf2).h() / (stepSize.value as Number).toFloat()).toInt().toFloat()
                val target = (stepSize.value as Number).toFloat() * steps
                val spec = n64.e0(0.75f, 1500.0f, null, 4)
                val animatable = capturedL as xb
                label = 1
                // Suspends while the animatable is driven toward target with the spec built above;
                // the branch ends once that call returns.
                if (xb.a(animatable, target, spec, 200.0f, null, this, 8) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        8 -> {
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as q03
                val source = capturedM as dm0
                val state = capturedN as s03
                // The collector combines the scope and state, and source.h suspends while feeding
                // values into it.
                val collector = pn1(22, scope, state)
                label = 1
                if (source.h(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        9 -> {
            if (label == 0) {
                result.getOrThrow()
                val value = capturedL as oz2
                val state = capturedN as s03
                // state.k is set before block runs, so the block already sees the new value when
                // it starts.
                state.k = value
                val block = capturedM as Function2<Any?, Any?, Any?>
                val receiver = state.l
                label = 1
                // The block receives state.l rather than the scope as its receiver argument.
                if (block.invoke(receiver, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        10 -> {
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as r50
                val state = capturedM as pc3
                // The flow is built from the state, while the collector captures the capturedN
                // object and the scope, so collected values are forwarded into both.
                val flow = ff0.Z(c81(state, 4))
                val collector = jq0(7, capturedN as xb, scope)
                label = 1
                if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        11 -> {
            val params = capturedN as fh
            val worker: ju1 = capturedM as SessionWorker
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as pq3
                val context = worker.a
                // Both blocks share scope, worker and params. Note the order at the call below:
                // secondBlock is passed before firstBlock.
                val firstBlock = jj(scope, worker, params, null, 6)
                val secondBlock = x4(scope, worker, params, null, 3)
                label = 1
                // The return value of ru3.y becomes the branch result unchecked, so a suspension
                // marker or the final value passes straight back to the caller.
                ru3.y(this, l2(context, secondBlock, firstBlock, null))
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        12 -> {
            val state = capturedN as r93
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as pk2
                // The gesture block and the callback both share state, and ph3.d suspends for the
                // whole gesture handling on scope.
                val gestureBlock = o93(capturedM as g22, state, null, 0)
                val callback = l93(state, 3)
                label = 1
                if (ph3.d(scope, gestureBlock, callback, this, 3) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        13 -> {
            // Repeatedly takes samples and publishes the difference between consecutive ones.
            val unit = pn0.MILLISECONDS
            var current: bs3
            var previous: bs3? = null
            var nextSample: Any? = null
            var retrySample: Any? = null
            var step: Int
            // Maps the resume label to the loop step that follows the suspended call. For example,
            // label 4 resumes with the retry sample and continues at step 5, where that sample is
            // used as is.
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val source = (capturedN as zb3).l
                    label = 1
                    val value = source.b(this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    current = value as bs3
                    step = 0
                }
                1 -> {
                    current = result.getOrThrow() as bs3
                    step = 0
                }
                2 -> {
                    current = capturedL as bs3
                    nextSample = result.getOrThrow()
                    step = 1
                }
                3 -> {
                    current = capturedL as bs3
                    result.getOrThrow()
                    step = 4
                }
                4 -> {
                    current = capturedL as bs3
                    retrySample = result.getOrThrow()
                    step = 5
                }
                5 -> {
                    current = capturedM as bs3
                    previous = capturedL as bs3
                    result.getOrThrow()
                    step = 3
                }
                6 -> {
                    current = capturedM as bs3
                    result.getOrThrow()
                    step = 2
                }
                7 -> {
                    current = capturedM as bs3
                    result.getOrThrow()
                    step = 0
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Local variables do not survive suspension, so current and previous are written to
            // capturedL or capturedM before every suspending call and read back in the label
            // switch above.
            while (true) {
                val sample: bs3? = when (step) {
                    0 -> {
                        la3.u()
                        val source = (capturedN as zb3).l
                        capturedL = current
                        capturedM = null
                        label = 2
                        nextSample = source.b(this)
                        if (nextSample === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        step = 1
                        continue
                    }
                    1 -> {
                        val fresh = nextSample as bs3
                        // Two samples count as unchanged when a plus b is equal. In that case the
                        // loop waits about 100 milliseconds and takes one more sample, which step
                        // 5 then accepts without comparing again.
                        if (current.a + current.b == fresh.a + fresh.b) {
                            la3.u()
                            val delay = bj0.J(100, unit)
                            capturedL = current
                            capturedM = null
                            label = 3
                            if (zg0.k(delay, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            step = 4
                            continue
                        }
                        fresh
                    }
                    2 -> {
                        // After publishing, waits about 900 milliseconds before the next sample
                        // starts at step 0.
                        val delay = bj0.J(900, unit)
                        capturedL = null
                        capturedM = current
                        label = 7
                        if (zg0.k(delay, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        step = 0
                        continue
                    }
                    3 -> {
                        (capturedN as zb3).n = 0
                        null
                    }
                    4 -> {
                        val source = (capturedN as zb3).l
                        capturedL = current
                        capturedM = null
                        label = 4
                        retrySample = source.b(this)
                        if (retrySample === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        step = 5
                        continue
                    }
                    else -> retrySample as bs3
                }
                if (sample != null) {
                    previous = current
                    current = sample
                    val owner = capturedN as zb3
                    val count = owner.n
                    // While n is below 4, each new sample increments it. The sample seen when n is
                    // already 4 triggers owner.i instead, followed by the reset to 0 at step 3.
                    if (count >= 4) {
                        capturedL = previous
                        capturedM = current
                        label = 5
                        if (owner.i(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        step = 3
                        continue
                    }
                    owner.n = count + 1
                }
                val owner = capturedN as zb3
                val last = previous!!
                // A change in c publishes zero counts for the new c. Otherwise each count is the
                // clamped growth: with previous (1000, 500) and current (1300, 450), the result is
                // (300, 0).
                owner.z = if (current.c != last.c) {
                    bs3(0L, 0L, current.c)
                } else {
                    bs3((current.a - last.a).coerceAtLeast(0L), (current.b - last.b).coerceAtLeast(0L), current.c)
                }
                capturedL = null
                capturedM = current
                label = 6
                if (owner.h(false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                step = 2
            }
        }
        14 -> {
            val scope: r50
            if (label == 0) {
                result.getOrThrow()
                scope = capturedL as r50
                val job = capturedN as ai1
                capturedL = scope
                label = 1
                // Waits for job.H before running the block; scope is kept in capturedL to survive
                // that wait.
                if (job.H(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                scope = capturedL as r50
                result.getOrThrow()
            } else if (label == 2) {
                // Label 2 means the block already ran, so the resumed value is checked and the
                // branch ends.
                result.getOrThrow()
                return Unit
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            val block = capturedM as Function2<Any?, Any?, Any?>
            capturedL = null
            label = 2
            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            Unit
        }
        15 -> {
            val owner = capturedM as xi3
            val state = label
            // Labels 1 and 2 skip the entry check because their result is unwrapped inside the try
            // below, where a failure still triggers the closing callback.
            when (state) {
                0 -> result.getOrThrow()
                1, 2 -> {}
                3 -> {
                    result.getOrThrow()
                    return Unit
                }
                4 -> {
                    // Label 4 means the closing callback ran after a failure; the saved error is
                    // rethrown once it finishes. A failure of the callback itself replaces that
                    // error.
                    val error = capturedL as Throwable
                    result.getOrThrow()
                    throw error
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // owner.w runs first when present, then the action, so the action never starts
                // before that call has completed.
                if (state == 0) {
                    val before = owner.w
                    if (before != null) {
                        label = 1
                        if (before.k(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else {
                    result.getOrThrow()
                }
                // State 2 means the action has just completed, so it is not run again.
                if (state != 2) {
                    val action = capturedN as ri3
                    label = 2
                    if (action.a(owner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            } catch (e: Throwable) {
                // The closing callback also runs on failure before the error is rethrown.
                val after = owner.x
                if (after != null) {
                    capturedL = e
                    label = 4
                    if (after.k(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                throw e
            }
            // On success, owner.x runs outside the try, so its own failure does not trigger it a
            // second time.
            val after = owner.x
            if (after != null) {
                label = 3
                if (after.k(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        16 -> {
            if (label == 0) {
                result.getOrThrow()
                val owner = capturedL as em3
                val scope = capturedM as pk2
                val handler = capturedN as dl1
                label = 1
                // Both callbacks built for qf0.n share owner and handler; the branch ends when
                // that call returns.
                if (qf0.n(scope, tl3(owner, handler), ul3(owner, handler), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        17 -> {
            val jobRef: AtomicReference<Any?>
            val outcome: Any?
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as r50
                // The reference is shared with the g8 block, which may store a job in it; it is
                // saved in capturedL so it can be read after resuming.
                jobRef = AtomicReference<Any?>(null)
                val block = g8(capturedM as Function2<Any?, Any?, Any?>, capturedN as bl1, scope, jobRef, null, 11)
                capturedL = jobRef
                label = 1
                outcome = ru3.y(this, block)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                jobRef = capturedL as AtomicReference<Any?>
                outcome = result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // After ru3.y completes normally, any job stored in the reference receives f(null),
            // and the branch returns the outcome of ru3.y.
            val job = jobRef.get() as ai1?
            if (job != null) {
                job.f(null)
            }
            outcome
        }
        18 -> {
            var owner = capturedN as s00
            val mutex: t32
            if (label == 0) {
                result.getOrThrow()
                val state = owner as d13
                val handler = state.h
                // The handler is notified with state.g before the lock is requested.
                if (handler != null) {
                    handler.d(state, ay1.o, state.g)
                }
                val lock = state.k
                capturedL = lock
                capturedM = owner
                label = 1
                // Lock and owner are saved in the slots so the resume path can restore both after
                // the lock call suspends.
                if (lock.f(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                mutex = lock
            } else if (label == 1) {
                owner = capturedM as s00
                mutex = capturedL as v32
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            try {
                val state = owner as d13
                // Copies the current value of state.b into state.d, passes it to any pending
                // target and then clears that target. The finally block below runs mutex.b(null)
                // even when g throws.
                state.d = state.b.value
                val pending = state.j
                if (pending != null) {
                    pending.g(state.b.value)
                }
                state.j = null
            } finally {
                mutex.b(null)
            }
            Unit
        }
        19 -> {
            val states: q82
            val lock: ReentrantLock
            // Label 2 resumes after the transactional call: both locals come from the slots, and a
            // failure resets f and releases the outer lock before propagating.
            if (label == 2) {
                lock = capturedM as ReentrantLock
                states = capturedL as q82
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    states.f = false
                    lock.unlock()
                    throw e
                }
            } else {
                val connection: ls3
                val inTransaction: Any?
                if (label == 0) {
                    result.getOrThrow()
                    connection = capturedL as ls3
                    capturedL = connection
                    label = 1
                    inTransaction = connection.d(this)
                    if (inTransaction === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    connection = capturedL as ls3
                    inTransaction = result.getOrThrow()
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                // When connection.d reports true, the branch ends at once without touching the
                // locks.
                if (inTransaction as Boolean) {
                    return Unit
                }
                val tracker = capturedN as ku3
                states = tracker.g
                lock = states.e
                // The outer lock states.e is taken first and held until the end of the branch; the
                // inner lock states.a guards only the diff below.
                lock.lock()
                val stateLock: ReentrantLock
                try {
                    states.f = true
                    stateLock = states.a
                    stateLock.lock()
                } catch (e: Throwable) {
                    lock.unlock()
                    throw e
                }
                // Computes ADD/REMOVE operations for entries whose observed state changed.
                val ops: Array<o82?>?
                try {
                    // The d flag is cleared as it is read. For example, counts [2, 0, 1] against
                    // flags [true, true, false] give [NO_OP, REMOVE, ADD], and the flags become
                    // [true, false, true].
                    if (states.d) {
                        states.d = false
                        val length = states.b.size
                        val pending = arrayOfNulls<o82>(length)
                        var changed = false
                        for (i in 0 until length) {
                            val observed = states.b[i] > 0L
                            val flags = states.c
                            val op: o82
                            if (observed != flags[i]) {
                                flags[i] = observed
                                op = if (observed) o82.ADD else o82.REMOVE
                                changed = true
                            } else {
                                op = o82.NO_OP
                            }
                            pending[i] = op
                        }
                        // When no flag changed, ops stays null and the transactional call below is
                        // skipped.
                        ops = if (changed) pending else null
                    } else {
                        ops = null
                    }
                } catch (e: Throwable) {
                    // On failure, the inner lock is released and then the outer one. If releasing
                    // the inner lock itself throws, the outer lock is still released before that
                    // error propagates.
                    try {
                        stateLock.unlock()
                    } catch (e2: Throwable) {
                        lock.unlock()
                        throw e2
                    }
                    lock.unlock()
                    throw e
                }
                try {
                    stateLock.unlock()
                } catch (e: Throwable) {
                    lock.unlock()
                    throw e
                }
                if (ops != null && ops.isNotEmpty()) {
                    val outcome: Any?
                    try {
                        // The block gets the ops, tracker and connection. states and the lock are
                        // saved in the slots because the outer lock must be released after
                        // resuming.
                        val block = p81(ops, tracker, connection, null, 1)
                        capturedL = states
                        capturedM = lock
                        label = 2
                        outcome = connection.a(js3.IMMEDIATE, block, this)
                    } catch (e: Throwable) {
                        states.f = false
                        lock.unlock()
                        throw e
                    }
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            // Reached on every successful path, whether or not ops were applied, so f is reset and
            // the outer lock released exactly once.
            states.f = false
            lock.unlock()
            Unit
        }
        20 -> {
            val context = capturedL as Context
            val pendingResult = capturedN as BroadcastReceiver.PendingResult
            val state = label
            // Labels 1 and 2 resume inside the try, so a failed awaited call is handled by the
            // same catch clauses as a direct throw.
            when (state) {
                0 -> result.getOrThrow()
                1, 2 -> {}
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                try {
                    if (state == 0) {
                        val widget = y04()
                        label = 1
                        if (zg0.J(widget, context, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        result.getOrThrow()
                    }
                    // State 2 means receiver.b has already completed, so it is not called again.
                    if (state != 2) {
                        val receiver = capturedM as WidgetUpdateReceiver
                        label = 2
                        if (receiver.b(context, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: IllegalArgumentException) {
                    la3.n()
                } catch (e: IllegalStateException) {
                    la3.n()
                } catch (e: IOException) {
                    la3.n()
                }
            } catch (e: Throwable) {
                // finish is called on both the failing and the normal path, so the broadcast
                // result is completed once in either case.
                pendingResult.finish()
                throw e
            }
            pendingResult.finish()
            Unit
        }
        21 -> {
            val target = capturedM as i04
            if (label == 0) {
                result.getOrThrow()
                val scope = capturedL as xn2
                // The listener is built from the scope and registered through target.b with ph(1).
                // The close action is built from the same target and listener.
                val listener = p14(scope)
                (target.b as k14).b(capturedN as Context, ph(1), listener)
                val onClose = dl1(22, target, listener)
                label = 1
                // qf0.k receives the scope and the close action, and the branch stays suspended in
                // that call until it returns.
                val outcome = qf0.k(scope, onClose, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        22 -> {
            val spec = capturedM as b54
            if (label == 0) {
                result.getOrThrow()
                val tracker = capturedL as rg2
                // Only entries of tracker.b that accept spec contribute a flow, each built from
                // spec.j.
                val list = tracker.b.filter { (it as x20).a(spec) }
                val flows = list.map { (it as x20).b(spec.j) }
                // The flows are merged through qb0 and af0.q, and the combined flow is collected
                // into a collector built from the capturedN object and spec.
                val combined = af0.q(qb0(6, (fx.x0(flows) as Collection<pv0>).toTypedArray()))
                val collector = jq0(11, capturedN as p92, spec)
                label = 1
                val outcome = combined.a(collector, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Unit
        }
        else -> {
            val worker = capturedM as ju1
            val wrapper = capturedL as u54
            val spec = wrapper.a
            if (label == 0) {
                result.getOrThrow()
                val context = wrapper.b
                val foregroundUpdater = capturedN as i44
                val taskExecutor = wrapper.d
                label = 1
                // outcome changes only when ah1.H suspends. A value it returns directly is
                // discarded, and work starts at once.
                var outcome: Any? = Unit
                // The preliminary step on the executor runs only when spec.q is set and the API
                // level is below S; otherwise it is skipped.
                if (spec.q && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val executor = taskExecutor.d
                    val value = ah1.H(lf0.r(executor), zr3(worker, spec, foregroundUpdater, context, null, 3), this)
                    if (value === COROUTINE_SUSPENDED) {
                        outcome = value
                    }
                }
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                result.getOrThrow()
            } else if (label == 2) {
                // Label 2 means v54.a has completed, and its value becomes the coroutine's result.
                return result.getOrThrow()
            } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            lv1.d().a(v54.a, "Starting work for " + spec.c)
            val future = worker.b()
            label = 2
            // The value of v54.a is the branch value, so a suspension marker or a direct result
            // passes straight back to the caller.
            v54.a(future, worker, this)
        }
    }
}
