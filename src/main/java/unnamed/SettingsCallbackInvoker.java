/*
 * Stores the arguments of a CommonControls.settingsItem call and replays them when invoked with a
 * composer. Each invoke reuses the same title, subtitle, value holders, id, unit, icon, flags and
 * mask. Only the composer comes from the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SettingsCallbackInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final SettingValue onValueChange;
    public final long id;
    public final SettingValue range;
    public final String unit;
    public final Function0 icon;
    public final int flags;
    public final int mask;

    public SettingsCallbackInvoker(String title, String subtitle, SettingValue onValueChange, long id, SettingValue range, String unit, Function0 icon, int flags, int mask) {
        this.title = title;
        this.subtitle = subtitle;
        this.onValueChange = onValueChange;
        this.id = id;
        this.range = range;
        this.unit = unit;
        this.icon = icon;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 1 is always set on the stored flags before conversion. changedArg is ignored, and
        // mask is passed separately as the last argument.
        int changed = Hooks.updateChangedFlags(this.flags | 1);
        // Returns Unit after settingsItem has drawn into the caller's composer, so the result
        // carries no data.
        CommonControls.settingsItem(this.title, this.subtitle, this.onValueChange, this.id, this.range, this.unit, this.icon, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
