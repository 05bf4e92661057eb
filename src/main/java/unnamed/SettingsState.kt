package unnamed

/** The settings holder that the plan-notification switch's handler captures; nothing of it is read yet. */
class SettingsState
