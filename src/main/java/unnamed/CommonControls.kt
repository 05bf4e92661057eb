package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** The app's UI helpers that the readable pieces call. */
object CommonControls {
    /** Opens a web page in the browser. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** A prompt card: its icon, title and description; pressing it runs [onClick]. */
    @JvmStatic
    fun show(title: String, description: String, icon: Painter, onClick: () -> Any?, c: Composer, changed: Int) =
        Controls.card(onClick, { _, _ ->
            IconKt.Icon(icon, c)
            text(c, title)
            text(c, description)
        }, c)

    /** An AnimatedVisibility of [content]: shown while [visible]. */
    @JvmStatic
    fun showOverlay(visible: Boolean, modifier: Modifier?, content: ComposableLambda, c: Composer, changed: Int) {
        if (visible) content.invoke(BoxScope.INSTANCE, c, 0)
    }

    /** A switch card: its icon, a row of its title and switch, its description; the switch is usable when [enabled]. */
    @JvmStatic
    fun showCard(modifier: Modifier?, title: String, icon: Painter, description: String, checked: Boolean, enabled: Boolean,
                 onChange: (Any?) -> Any?, c: Composer, changed: Int, defaults: Int) = Controls.column({ _, _ ->
        IconKt.Icon(icon, c)
        Controls.row({ _, _ ->
            text(c, title)
            Controls.switchControl(checked, enabled, onChange, c)
        }, c)
        text(c, description)
    }, c)

    /** A switch row, as showCard; bit 5 of [defaults] leaves [enabled] at its default, true. */
    @JvmStatic
    fun switchRow(modifier: Modifier?, title: String, icon: Painter, description: String, checked: Boolean, enabled: Boolean,
                  onChange: (Any?) -> Any?, c: Composer, changed: Int, defaults: Int) =
        showCard(modifier, title, icon, description, checked, enabled || defaults and 32 != 0, onChange, c, changed, defaults)

    /** A dropdown row: its icon, title and the [selected] value; pressed, it lists the options' first values, and a pick goes to [onSelect]. */
    @JvmStatic
    fun dropdownRow(modifier: Modifier?, height: Modifier?, title: String, icon: Painter, selected: Long, options: List<Pair<*, *>>,
                    open: Boolean, onSelect: (Any?) -> Any?, c: Composer, changed: Int, defaults: Int) {
        val expanded = rememberIn(c) { StateHelpers.mutableStateOf(open) }
        Controls.row({ _, _ ->
            IconKt.Icon(icon, c)
            text(c, title)
            Controls.textButton({ expanded.value = true }, selected.toString(), c)
        }, c)
        if (expanded.value == true) {
            Controls.column({ _, _ ->
                for (option in options) Controls.textButton({ expanded.value = false; onSelect.invoke(option) }, option.first.toString(), c)
            }, c)
        }
    }

    /** A segment of [receiver] with [icon] alone, selected while [checked]; a click goes to [onClick]. */
    @JvmStatic
    fun toggleRow(receiver: SingleChoiceSegmentedButtonRowScope, enabled: Boolean, checked: Boolean, onClick: (Any?) -> Any?, modifier: Modifier?,
                  icon: Painter, defaults: Int) = receiver.addSegment(checked, "", onClick, icon, 1f, enabled)

    /** The month's name in the default locale. */
    @JvmStatic
    fun monthName(month: java.time.Month, style: java.time.format.TextStyle): String = month.getDisplayName(style, java.util.Locale.getDefault())
}
