package unnamed

/** One bar of the usage bar chart (UsageListContent body 0): its label and its size in bytes. */
class BucketEntry(@JvmField val label: String, @JvmField val size: Size) {
    class Size(private val bytes: Long) {
        fun value() = bytes
    }
}
