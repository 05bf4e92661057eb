package unnamed

import java.time.LocalDate
import java.time.LocalTime

/** The app's date-time picker: a date field (yyyy-mm-dd) and a time field (hh:mm); a valid entry goes to [onDate] or [onTime]. */
object DateTimePickers {
    @JvmStatic
    fun dateTimePicker(date: LocalDate, time: LocalTime, dateState: DatePickerState?, timeState: TimePickerState?, modifier: Modifier?,
                       onDate: (Any?) -> Any?, onTime: (Any?) -> Any?, label: Any?, c: Composer, changed: Int, defaults: Int) = Controls.row({ _, _ ->
        Controls.textField(date.toString(), "", { value -> runCatching { LocalDate.parse(value.toString()) }.onSuccess { onDate.invoke(it) } }, c)
        Controls.textField(time.toString(), "", { value -> runCatching { LocalTime.parse(value.toString()) }.onSuccess { onTime.invoke(it) } }, c)
    }, c)
}
