package unnamed

import java.time.LocalDate
import java.time.LocalTime

/** A date-time picker's pick: modes 0 and 2 set the date of [stamp], modes 1 and 3 its time (0/1 the start, 2/3 the expiry). */
class DateTimeUpdateLambda(val stamp: MutableLongState, val mode: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        val current = stamp.longValue.toLocalDateTime()
        stamp.longValue = (if (mode % 2 == 0) current.with(it as LocalDate) else current.with(it as LocalTime)).toStamp()
        return Unit
    }
}
