package unnamed

/** The activity-result contract that the notification card's launcher is made with (kind 11: request a permission). */
class RequestPermissionContract(val kind: Int)
