package unnamed

import com.caltarel.trafficlight.R
import java.text.DecimalFormat

/**
 * The plan size with its unit: the amount's field hands [onSize] the size in bytes, and the unit's
 * button hands [onUnit] the next unit (B, KB, MB, GB, TB, then B again).
 */
object UsageIndicator {
    @JvmStatic
    fun render(value: Double, unit: DataUnit, onSize: (Any?) -> Any?, onUnit: (Any?) -> Any?, c: Composer, changed: Int) {
        Controls.row({ _, _ ->
            Controls.textField(DecimalFormat("0.##").format(value), "${ResourceStrings.stringResource(R.string.plan_usage, c)} ($unit)", { text ->
                text.toString().toDoubleOrNull()?.let { onSize.invoke((it * unit.factor(1024.0)).toLong()) }
                Unit
            }, c)
            Controls.textButton({ onUnit.invoke(DataUnit.entries[(unit.ordinal + 1) % DataUnit.entries.size]) }, unit.name, c)
        }, c)
    }
}
