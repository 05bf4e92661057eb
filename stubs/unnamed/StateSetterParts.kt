// Stand-ins for the Compose library types that StateSetter's library modes name (layout coordinates,
// a dropdown's choice, the lazy-list builder, semantics keys, packed offsets): no job of the app runs
// those modes, so these only hold what they are given.
package unnamed

interface PlacedCoordinates {
    fun localToRoot(offset: Long): Long
}

class ChoicePair(@JvmField val selected: Boolean, @JvmField val first: Any?, @JvmField val second: Any?)

class LazyListBuilder {
    companion object {
        @JvmStatic
        fun items(builder: LazyListBuilder, count: Int, content: ComposableLambdaHolder) {
        }
    }
}

class ComposableLambdaHolder(val key: Int, val tracked: Boolean, val block: Any?)

class ItemContentLambda(val kind: Int, val state: MutableState?)

class ReportContext

object SemanticsKeyTable {
    @JvmField
    val LABEL = ReportContext()
}

class PropertyRef

object SemanticsDelegates {
    @JvmField
    val PROPERTIES = arrayOf<PropertyRef>()
}

class PackedOffset(@JvmField val packed: Long)
