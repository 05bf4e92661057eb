package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.caltarel.trafficlight.R
import com.caltarel.trafficlight.widget.WidgetConfigureActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The configuration screen's root: a Scaffold whose content is the list of plans. */
class ConfigureLambda(val activity: WidgetConfigureActivity, val widgetId: Int, val resultValue: Intent, val kind: Int) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScaffoldLayout.Layout(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambda3 { padding, c, _ ->
            activity.WidgetContent(widgetId, resultValue, padding as PaddingValues?, c as Composer, 0)
        }, composer as Composer, 0, 0)
        return Unit
    }
}

/** Calls WidgetContent again with the same arguments (kind 3). */
class RestartLambda(
    val activity: WidgetConfigureActivity, val widgetId: Int, val resultValue: Intent,
    val padding: PaddingValues?, val changed: Int, val kind: Int,
) : ComposableLambda2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        activity.WidgetContent(widgetId, resultValue, padding, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * One card a stored plan, with its carrier and SIM. Picking one writes the plan into the widget's
 * state, updates the widget and ends the screen with RESULT_OK and the widget id.
 */
class WidgetContentLambda(
    val plans: State, val usageReader: NetworkUsageReader, val activity: WidgetConfigureActivity,
    val widgetId: Int, val scope: CoroutineScope, val resultValue: Intent, val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        for (plan in plans.value as List<DataPlan>) {
            list.item(plan.hashedSubscriberID, null, ComposableLambda3 { _, composer, _ ->
                CardKt.Card({ pick(plan) }, null, ComposableLambda3 { _, c, _ ->
                    text(plan.carrierName, c as Composer)
                    text(context.getString(R.string.sim_card) + " " + (plan.simIndex + 1), c)
                }, composer as Composer, 0)
            })
        }
    }

    private fun text(value: String, composer: Composer) =
        TextKt.Text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0)

    private fun pick(plan: DataPlan) = scope.launch {
        saveWidgetPlan(context, widgetId, plan)
        DataUsageWidgetContent().update(context, GlanceId(widgetId))
        activity.setResult(Activity.RESULT_OK, resultValue)
        activity.finish()
    }
}
