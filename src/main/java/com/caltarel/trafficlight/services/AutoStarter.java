/*
 * Boot receiver that, on the boot-completed broadcast, runs BootTask in a coroutine scope taken
 * from a synchronized lazy. goAsync keeps the broadcast open after onReceive returns, and its
 * PendingResult goes to BootTask, which has to call finish on it.
 */
package com.caltarel.trafficlight.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BootTask;
import unnamed.ReceiverLazyFactory;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ScopeAware;

public final class AutoStarter extends BroadcastReceiver implements ScopeAware {
    public final Lazy dependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReceiverLazyFactory(this, 3));
    public final Lazy coroutineScope = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReceiverLazyFactory(this, 4));

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other or null actions return at once; areEqual accepts null.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) return;

        // goAsync is only valid while onReceive runs, so it is taken before the launch.
        PendingResult pendingResult = goAsync();
        BuildersKt.launch((CoroutineScope) coroutineScope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BootTask(this, context, pendingResult, null, 0));
    }
}
