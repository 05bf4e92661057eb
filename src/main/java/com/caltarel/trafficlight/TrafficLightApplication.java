/*
 * Process start-up that registers four notification channels and then starts one global Koin
 * container. The Koin start holds a lock on KoinGlobal.INSTANCE and checks KoinGlobal.koin for
 * null, so only the first start succeeds and any later one throws. KoinAndroidBootstrap.start runs
 * last, outside the lock. Any throwable raised here, checked or not, is passed on unchanged
 * through sneakyThrow.
 */
package com.caltarel.trafficlight;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import kotlin.collections.CollectionsKt;
import org.koin.core.KoinApplication;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

import unnamed.KoinAndroidBootstrap;
import unnamed.KoinGlobal;
import unnamed.KoinStarter;

public final class TrafficLightApplication extends Application {
    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            NotificationChannel[] channels = new NotificationChannel[4];

            NotificationChannel persistent = new NotificationChannel("Persistent Notification",
                    getString(R.string.persistent_notification), NotificationManager.IMPORTANCE_DEFAULT);
            channels[0] = persistent;
            persistent.setShowBadge(false);

            NotificationChannel persistentSilent = new NotificationChannel("Persistent Notification Silent",
                    getString(R.string.persistent_notification_silent), NotificationManager.IMPORTANCE_LOW);
            channels[1] = persistentSilent;
            persistentSilent.setShowBadge(false);

            NotificationChannel plan = new NotificationChannel("PlanNotification",
                    getString(R.string.plan_notification), NotificationManager.IMPORTANCE_DEFAULT);
            channels[2] = plan;
            plan.setShowBadge(false);

            // Only this channel uses high importance, lights, vibration and a badge; the other
            // three hide their badge.
            NotificationChannel planWarning = new NotificationChannel("PlanWarningNotification",
                    getString(R.string.plan_warning_notification), NotificationManager.IMPORTANCE_HIGH);
            channels[3] = planWarning;
            planWarning.enableLights(true);
            planWarning.enableVibration(true);
            planWarning.setShowBadge(true);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists keeps the importance the user set, so
            // repeating this on every start leaves user changes in place.
            notificationManager.createNotificationChannels(CollectionsKt.listOf(channels));

            KoinStarter starter = new KoinStarter(25, this);
            synchronized (KoinGlobal.INSTANCE) {
                KoinApplication builder = KoinApplication.Companion.init();
                // Checked after init but before the builder is stored, so a second start throws
                // and the first container stays in place.
                if (KoinGlobal.koin != null) {
                    throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
                }
                // Stored before the starter configures it; eager instances are built last, once
                // the configuration is loaded.
                KoinGlobal.koin = builder;
                starter.invoke(builder);
                builder.createEagerInstances();
            }
            KoinAndroidBootstrap.start(this);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; its return type only lets it sit in a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows exceptions from Kotlin code without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
