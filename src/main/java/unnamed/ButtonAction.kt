package unnamed

/** A unit button's press (mode 1: the amount's unit, mode 2: the usage's): hands the unit's state to [listener]. */
class ButtonAction(val listener: UnitStepper, val state: MutableState, val mode: Int) : () -> Any {
    override fun invoke(): Any = listener.invoke(state)
}
