/*
 * Stops the UsageService instance held in its static field when a broadcast arrives, then clears
 * that field.
 */
package com.caltarel.trafficlight.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DismissListener extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Service service = UsageService.service;
        if (service != null) {
            service.stopSelf();
            // Clearing the field makes a second broadcast do nothing until a new instance is
            // stored.
            UsageService.service = null;
        }
    }
}
