package unnamed

/** A unit button's label (mode 2: the amount's, mode 3: the usage's): the unit in [state]. */
class ButtonLabelLambda(val mode: Int, val state: MutableState) : ComposableLambda3 {
    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any {
        text(composer as Composer, state.value.toString())
        return Unit
    }
}
