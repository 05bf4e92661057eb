package unnamed

/** The add-on form's unit buttons: a press steps the field's unit (MB, GB, TB, then B, KB …). */
class UnitStepper : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        val state = it as MutableState
        state.value = DataUnit.entries[((state.value as DataUnit).ordinal + 1) % DataUnit.entries.size]
        return Unit
    }
}
