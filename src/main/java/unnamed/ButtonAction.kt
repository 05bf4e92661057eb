package unnamed

/** A unit button's press (mode 1: the amount's unit, mode 2: the usage's): hands the unit's state to [unitStepper]. */
class ButtonAction(val unitStepper: UnitStepper, val state: MutableState, val mode: Int) : () -> Any {
    override fun invoke(): Any = unitStepper.invoke(state)
}
