package unnamed

/** The composition local that carries the app's theme (the light one where none is provided). */
object ContentLocals {
    @JvmField
    val ConfigLocal = ProvidableCompositionLocal(0) { ThemeValues(false) }
}
