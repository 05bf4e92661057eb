/*
 * Suspending query against Android's NetworkStatsManager for one network type, subscriber and time
 * range. Mode 0 returns a list of AppUsage with the buckets merged per uid. Any other mode returns
 * the device-wide summary bucket, or null when permission is refused. invoke always runs a fresh
 * instance from create, bound to the new continuation. Checked exceptions escape unwrapped.
 */
package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function2;

public final class NetworkSummaryQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final NetworkUsageReader host;
    public final int networkType;
    public final String subscriberId;
    public final long startTime;
    public final long endTime;

    public NetworkSummaryQuery(NetworkUsageReader host, int networkType, String subscriberId, long startTime, long endTime, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.host = host;
        this.networkType = networkType;
        this.subscriberId = subscriberId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object scope = scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (mode) {
            case 0:
                // Both branches do the same thing; the mode difference is carried by create, not
                // by invoke.
                return ((NetworkSummaryQuery) this.create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((NetworkSummaryQuery) this.create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NetworkSummaryQuery query;
        // Every query parameter is copied, so each invocation has its own instance. Mode 0 stays
        // 0, and any other mode becomes 1.
        switch (this.mode) {
            case 0:
                query = new NetworkSummaryQuery(this.host, this.networkType, this.subscriberId, this.startTime, this.endTime, continuation, 0);
                break;
            default:
                query = new NetworkSummaryQuery(this.host, this.networkType, this.subscriberId, this.startTime, this.endTime, continuation, 1);
        }
        return query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            final int mode = this.mode;
            NetworkStats.Bucket deviceBucket = null;
            NetworkUsageReader reader = this.host;
            switch (mode) {
                case 0:
                    // Rethrows if the coroutine was resumed with a failure instead of a value.
                    kotlin.ResultKt.throwOnFailure(result);
                    final ArrayList usages = new ArrayList();
                    NetworkStatsManager statsManager = reader.statsManager;
                    int type = this.networkType;
                    String subscriber = this.subscriberId;
                    long start = this.startTime;
                    long end = this.endTime;
                    // The returned NetworkStats holds a resource, so every path below closes it.
                    NetworkStats stats = statsManager.querySummary(type, subscriber, start, end);

                    try {
                        // LinkedHashMap keeps uids in first-seen order; for example, buckets for
                        // uids 1000, 2000, 1000 yield two entries, 1000 then 2000.
                        LinkedHashMap byUid = new LinkedHashMap();

                        // buckets of the same uid are merged into one entry
                        while (stats.hasNextBucket()) {
                            // A new Bucket per iteration keeps each stored AppUsage independent of
                            // the next getNextBucket call.
                            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                            stats.getNextBucket(bucket);
                            Integer uid = new Integer(bucket.getUid());
                            AppUsage usage = new AppUsage(bucket.getTxBytes(), bucket.getRxBytes(), new Integer(bucket.getUid()));
                            // The first bucket of a uid is stored as is, and later ones are added
                            // to it.
                            byUid.merge(uid, usage, (a, b) -> ((AppUsage) a).plus((AppUsage) b));
                        }

                        usages.addAll(byUid.values());
                    } catch (Throwable error) {
                        // On failure, closeFinally closes stats and attaches any close failure as
                        // a suppressed exception to the original error, which is then rethrown.
                        try {
                            throw error;
                        } finally {
                            AutoCloseableKt.closeFinally(stats, error);
                        }
                    }
                    // Normal path: closes with no pending cause before returning the list.
                    AutoCloseableKt.closeFinally(stats, null);
                    return usages;
                default:
                    kotlin.ResultKt.throwOnFailure(result);

                    try {
                        // A SecurityException is logged and deviceBucket stays null, so callers
                        // get null rather than an exception.
                        deviceBucket = reader.statsManager.querySummaryForDevice(this.networkType, this.subscriberId, this.startTime, this.endTime);
                    } catch (SecurityException e) {
                        Logger.logError();
                    }

                    return deviceBucket;
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, is rethrown as the same object without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions (such as RemoteException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass the compiler undeclared; the method
        // never returns normally.
        throw (T) thrown;
    }
}
