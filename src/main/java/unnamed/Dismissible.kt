package unnamed

/** What a chosen option closes (a menu or sheet); PeriodSelectHandler calls it after a choice. */
fun interface Dismissible {
    fun dismiss(flags: Int)
}
