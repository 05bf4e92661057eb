/*
 * Composes the data-plan part of the usage widget in three stages selected by tag. Tag 0 wraps a
 * tag 1 instance in a ContentHost. Tag 1 reads the SIM number and carrier from the current
 * preferences and puts the carrier section around the body. Any other tag draws the body: usage
 * details for a configured plan, or a plain row otherwise.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences

class WidgetPlanBody(
    private val widget: DataUsageWidgetContent,
    private val plan: DataPlan,
    private val key: String,
    private val label: String,
    private val amount: Double,
    private val maxValue: Double,
    private val context: Context,
    private val summary: String,
    private val tag: Int
) : () -> Unit {
    /**
     * This constructor always sets tag 2. The tag 1 stage uses it to build the inner body.
     */
    constructor(
        plan: DataPlan,
        key: String,
        label: String,
        amount: Double,
        maxValue: Double,
        context: Context,
        widget: DataUsageWidgetContent,
        summary: String
    ) : this(widget, plan, key, label, amount, maxValue, context, summary, 2)

    @Composable
    override operator fun invoke() {
        when (tag) {
            0 ->
                ContentHost(null) {
                    // The same values are passed on with tag 1, so the hosted content goes through
                    // the preference-reading stage.
                    WidgetPlanBody(widget, plan, key, label, amount, maxValue, context, summary, 1)()
                }

            1 -> {
                // The widget's SIM number and carrier; missing preferences fall back to 0 and an empty label.
                val simNumber =
                    (LocalState.current as Preferences)[DataUsageWidgetContent.SIM_NUMBER_KEY]
                        ?: 0
                val carrier =
                    (LocalState.current as Preferences)[DataUsageWidgetContent.CARRIER_KEY]
                        ?: ""
                widget.carrierSection(plan, simNumber, carrier, ComposableLambda(0, true, ComposableLambda2 { _, _ ->
                    WidgetPlanBody(plan, key, label, amount, maxValue, context, widget, summary)()
                }), currentComposer, 0)
            }

            else -> {
                if (plan.configured) {
                    // maxOf keeps the divisor at 1 or more, so a zero limit cannot divide by zero.
                    // For example, amount 3.0 with maxValue 0.0 gives 3.0, and with maxValue 4.0
                    // gives 0.75.
                    val fraction = amount / maxOf(maxValue, 1.0)
                    widget.usageDetails(key, label, summary, fraction, plan.getResetText(context), maxValue, currentComposer, 0)
                }
                else
                    widget.usageRow(key, summary, currentComposer, 0)
            }
        }
    }
}
