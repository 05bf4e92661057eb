package unnamed

/** The plan editor's rows. */
object PlanViews {
    /** A period other than a month: a row with the interval's editor ([content]). */
    @JvmStatic
    fun intervalEditor(plan: DataPlan, content: ComposableLambda3, c: Composer, changed: Int) = Controls.row({ _, _ -> content.invoke(plan, c, 0) }, c)
}
