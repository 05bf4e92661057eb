/*
 * Each value given to o goes through one of 22 numbered branches or a final else branch, chosen by
 * the label that was fixed at construction. The chosen branch then sends zero or one result to the
 * delegate. Most branches cast the value to w22, read a single SettingsStore or UsageSource key
 * with c and use a default when the key is absent. Enum settings are stored as names and turned
 * back into constants. Other branches filter lists, unwrap oc3 results, drop some values or build
 * a UsageQuery.
 */
package unnamed

/**
 * Collector that converts each received value according to [label] and
 * passes the result on to [delegate].
 */
class MappingCollector(
    val delegate: qv0<Any?>,
    val label: Int
) : qv0<Any?> {

    /**
     * label never changes, so an instance always takes the same branch; any label outside 0 to 21,
     * negatives included, falls to the else branch. A value of the wrong type for its branch fails
     * with ClassCastException at the cast.
     */
    override suspend fun o(value: Any?) {
        when (label) {
            0 -> {
                val items = (value as e34).a
                // Elements that are not v51 are dropped and the rest keep their order; an empty
                // list is still forwarded.
                val valid = items.filterIsInstance<v51>()
                delegate.o(valid)
            }
            1 -> {
                val prefs = value as w22
                // An absent key gives false here. Defaults differ between branches: branches 4, 6
                // and 16 use true and branch 15 uses -1L.
                val collected = prefs.c(SettingsStore.COLLECTED) ?: false
                delegate.o(collected)
            }
            2 -> {
                val prefs = value as w22
                val selected = prefs.c(SettingsStore.SELECTED) ?: false
                delegate.o(selected)
            }
            3 -> {
                val prefs = value as w22
                val name = prefs.c(SettingsStore.THEME_MODE)
                // Names are matched exactly, so a stored name that matches no ThemeMode constant
                // gives AutoMaterial, the same as an absent key.
                val theme = name?.let { ThemeMode.entries.find { mode -> mode.name == it } }
                    ?: ThemeMode.AutoMaterial
                delegate.o(theme)
            }
            4 -> {
                val prefs = value as w22
                val loaded = prefs.c(SettingsStore.LOADED) ?: true
                delegate.o(loaded)
            }
            5 -> {
                val prefs = value as w22
                val collected = prefs.c(SettingsStore.COLLECTED_ALT) ?: false
                delegate.o(collected)
            }
            6 -> {
                val prefs = value as w22
                val broken = prefs.c(SettingsStore.BROKEN) ?: true
                delegate.o(broken)
            }
            7 -> {
                val prefs = value as w22
                val hasData = prefs.c(SettingsStore.HAS_DATA) ?: false
                delegate.o(hasData)
            }
            8 -> {
                val prefs = value as w22
                val name = prefs.c(SettingsStore.NETWORK_ACCOUNT)
                // This local label hides the constructor property inside this block only. An
                // unmatched or absent name gives Mobile.
                val label = name?.let { NetworkAccount.entries.find { acc -> acc.name == it } }
                    ?: NetworkAccount.Mobile
                delegate.o(label)
            }
            9 -> {
                val prefs = value as w22
                val showHidden = prefs.c(SettingsStore.SHOW_HIDDEN) ?: false
                delegate.o(showHidden)
            }
            10 -> {
                val prefs = value as w22
                val hideSystem = prefs.c(SettingsStore.HIDE_SYSTEM) ?: false
                delegate.o(hideSystem)
            }
            11 -> {
                val prefs = value as w22
                val hideSettings = prefs.c(SettingsStore.HIDE_SETTINGS) ?: false
                delegate.o(hideSettings)
            }
            12 -> {
                val prefs = value as w22
                val hideHidden = prefs.c(SettingsStore.HIDE_HIDDEN) ?: false
                delegate.o(hideHidden)
            }
            13 -> {
                val prefs = value as w22
                val hideZero = prefs.c(SettingsStore.HIDE_ZERO) ?: false
                delegate.o(hideZero)
            }
            14 -> {
                val prefs = value as w22
                val hideThrottled = prefs.c(SettingsStore.HIDE_THROTTLED) ?: false
                delegate.o(hideThrottled)
            }
            15 -> {
                val prefs = value as w22
                val cutoff = prefs.c(SettingsStore.CUTOFF) ?: -1L
                delegate.o(cutoff)
            }
            16 -> {
                val prefs = value as w22
                val summary = prefs.c(SettingsStore.SUMMARY) ?: true
                delegate.o(summary)
            }
            17 -> {
                val result = value as oc3
                // An mp2 rethrows its b, and a g70 forwards its b. The three listed subtypes raise
                // IllegalStateException through error.
                when (result) {
                    is mp2 -> throw result.b
                    is g70 -> delegate.o(result.b)
                    is su0, is nv3, is r62 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            18 -> {
                // null is swallowed, so the delegate never gets null from this branch.
                if (value != null) {
                    delegate.o(value)
                }
            }
            19 -> {
                val prefs = value as w22
                val filterName = prefs.c(UsageSource.APP_LIST_KIND)
                // An unknown or absent name gives AppList.
                val kind = filterName?.let { AppListKind.entries.find { k -> k.name == it } }
                    ?: AppListKind.AppList
                delegate.o(kind)
            }
            20 -> {
                val pair = value as kf2<*, *>
                val first = pair.f as UsageQuery
                val second = pair.g as UsageQuery
                // The result is true if either query's reading has a non-null value(); it is false
                // only when both are null.
                val hasActivity = first.reading.value() != null || second.reading.value() != null
                delegate.o(hasActivity)
            }
            21 -> {
                val noActivity = value as Boolean
                // Only false is forwarded; true produces no emission.
                if (!noActivity) {
                    delegate.o(value)
                }
            }
            else -> {
                val account = value as NetworkAccount
                // Each incoming account builds a new UsageQuery, so repeated values give separate
                // instances.
                val sample = UsageQuery(account)
                delegate.o(sample)
            }
        }
    }
}
