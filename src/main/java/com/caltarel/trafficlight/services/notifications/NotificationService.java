/*
 * Foreground service that keeps a shared list of notifications and attaches the first one to
 * itself. onCreate publishes the service in UsageService.service, registers a receiver for screen
 * on and off, and launches two NotificationUpdater coroutines in its lifecycle scope. Each start
 * command calls updateForeground, which switches to the list's first entry only when the current
 * one has left the list, and stops foreground once the list is empty. onDestroy unregisters the
 * receiver, then cancels and clears every notification.
 */
package com.caltarel.trafficlight.services.notifications;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.caltarel.trafficlight.services.UsageService;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ScreenStateReceiver;
import unnamed.NotificationBase;
import unnamed.Logger;
import unnamed.LifecycleService;
import unnamed.CoroutineUtils;
import unnamed.NotificationUpdater;
import unnamed.ServiceLazyFactory;

/**
 * Main Notification Service.
 */
public final class NotificationService extends LifecycleService {
    public final Lazy settingsStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazyFactory(this, 0));
    public final Lazy dataPlanDao = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazyFactory(this, 1));
    public final AtomicInteger idCounter = new AtomicInteger(1);

    public NotificationBase currentNotification;

    /**
     * Single calls are locked by the wrapper, but iteration must hold the list's own lock, as
     * onDestroy does.
     */
    public final List<NotificationBase> notifications =
            Collections.synchronizedList(new ArrayList<NotificationBase>());

    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(1, this);

    public final void updateForeground() {
        // Example: with list [A, B] and current A nothing happens; if A is removed leaving [B], B
        // is attached and becomes current; if the list is then emptied, foreground is stopped.
        if (!notifications.contains(currentNotification)) {
            NotificationBase notificationBase = CollectionsKt.firstOrNull(notifications);
            //Update the notification displayed in foreground
            if (notificationBase != null) {
                try {
                    Logger.log();
                    notificationBase.attach(this);
                    notificationBase.update();
                    // Assigned only after attach and update succeed, so after a caught failure the
                    // next call tries again.
                    currentNotification = notificationBase;
                } catch (SecurityException e) {
                    Logger.logError();
                } catch (IllegalStateException e) {
                    Logger.logError();
                }
            } else if (currentNotification != null) {
                // Also removes the shown notification.
                stopForeground(STOP_FOREGROUND_REMOVE);
                currentNotification = null;
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        UsageService.service = this;
        Logger.log();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);

        BuildersKt.launch(CoroutineUtils.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationUpdater(this, null, 0));
        BuildersKt.launch(CoroutineUtils.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationUpdater(this, null, 1));
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(screenReceiver);
        synchronized (notifications) {
            for (NotificationBase notification : notifications) {
                notification.cancel();
            }
        }
        // Cleared after the loop, since removing while iterating would throw
        // ConcurrentModificationException.
        notifications.clear();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Logger.log();
        updateForeground();
        // START_STICKY has the system recreate the service after it is killed and call this again,
        // possibly with a null intent.
        return START_STICKY;
    }
}
