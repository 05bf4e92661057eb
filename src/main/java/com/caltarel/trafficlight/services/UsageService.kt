package com.caltarel.trafficlight.services

import android.app.Service

/** The running NotificationService, for DismissListener to stop. */
object UsageService {
    @JvmField
    var service: Service? = null
}
