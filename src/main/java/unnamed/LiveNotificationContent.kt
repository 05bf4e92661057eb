/*
 * Draws one switch card for the edited DataPlan's liveNotification flag, with the allowed state
 * passed alongside it to the card.
 */
package unnamed

import android.app.Activity
import com.caltarel.trafficlight.R
import kotlinx.coroutines.CoroutineScope

/** The live-notification switch (kind 4), shown under the plan notification where the system has live notifications (API 36+). */
class LiveNotificationContent(val scope: CoroutineScope, val edited: State, val activity: Activity, val allowed: State, val kind: Int) : ComposableLambda3 {
    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // edited must hold a DataPlan and also be a MutableState, or the casts here and in the
        // toggle throw ClassCastException.
        val plan = edited.value as DataPlan
        // Toggling writes back a copy of the plan read at this composition, so only
        // liveNotification changes.
        CommonControls.showCard(null, ResourceStrings.stringResource(R.string.live_notification, c), ComposeResources.painterResource(R.drawable.aod, c), "",
            plan.liveNotification, allowed.value as Boolean, { (edited as MutableState).value = plan.copy(liveNotification = it as Boolean); Unit }, c, 512, 1)
        return Unit
    }
}
