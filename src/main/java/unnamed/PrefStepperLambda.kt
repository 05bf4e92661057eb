package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences

/**
 * Renders in three stages chosen by tag: 0 wraps in ContentHost, 1 adds the carrier section, and
 * any other value draws the usage content.
 */
class PrefStepperLambda(
    private val store: DataUsageWidgetContent,
    private val settings: DataPlan,
    private val key: String,
    private val label: String,
    private val amount: Double,
    private val maxValue: Double,
    private val context: Context,
    private val summary: String,
    private val tag: Int
) {
    constructor(
        settings: DataPlan,
        key: String,
        label: String,
        amount: Double,
        maxValue: Double,
        context: Context,
        store: DataUsageWidgetContent,
        summary: String
    ) : this(store, settings, key, label, amount, maxValue, context, summary, 2)

    @Composable
    operator fun invoke() {
        when (tag) {
            0 ->
                ContentHost(null) {
                    // Re-enters with tag 1, so the host content is built first.
                    PrefStepperLambda(store, settings, key, label, amount, maxValue, context, summary, 1)()
                }

            1 -> {
                // Missing preferences fall back to 0 bytes and an empty label.
                val maxUsageBytes =
                    (LocalPreferences.current as Preferences)[DataUsageWidgetContent.LAST_MAX_KEY]
                        ?: 0
                val planLabel =
                    (LocalPreferences.current as Preferences)[DataUsageWidgetContent.LAST_UNIT_KEY]
                        ?: ""
                store.CarrierSection(settings, maxUsageBytes, planLabel) {
                    // The secondary constructor passes tag 2, which reaches the final branch.
                    PrefStepperLambda(settings, key, label, amount, maxValue, context, store, summary)()
                }
            }

            else -> {
                if (settings.configured) {
                    // The divisor is at least 1.0, so a zero or negative max cannot divide by
                    // zero; amount 5 over max 10 gives 0.5, while amount 3 over max 0 gives 3.0.
                    val fraction = amount / maxOf(maxValue, 1.0)
                    store.UsageDetails(key, label, summary, fraction, settings.getResetText(context), maxValue)
                }
                else
                    store.UsageRow(key, summary)
            }
        }
    }
}
