/*
 * Function0 that opens a help destination for an Activity, chosen by a fixed actionId. Ids 0 to 6
 * pass a fixed web address to CommonControls.openUrl, with ids 0 and 4 opening the same page; id 7
 * asks the system to exempt this app from battery optimizations, and any other id opens the
 * usage-access settings screen. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpLinkAction implements Function0 {
    public final int actionId;
    public final Activity activity;

    public HelpLinkAction(Object host, Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (actionId) {
            case 0:
                CommonControls.openUrl(activity, "https://project.example/wiki/Troubleshooting#notifications");
                return unit;
            case 1:
                CommonControls.openUrl(activity, "https://project.example/wiki/Setting-up-Shizuku-for-multi%E2%80%90SIM-tracking");
                return unit;
            case 2:
                CommonControls.openUrl(activity, "https://project.example/wiki/Troubleshooting#network-usage");
                return unit;
            case 3:
                CommonControls.openUrl(activity, "https://project.example/wiki/Troubleshooting#notification-doesnt-get-silenced");
                return unit;
            case 4:
                CommonControls.openUrl(activity, "https://project.example/wiki/Troubleshooting#notifications");
                return unit;
            case 5:
                CommonControls.openUrl(activity, "https://project.example/sponsors");
                return unit;
            case 6:
                CommonControls.openUrl(activity, "https://project.example/");
                return unit;
            default:
                // Reached for ids above 6 or below 0; only 7 takes the battery path further down.
                if (actionId != 7) {
                    // A null activity makes both settings branches do nothing while still
                    // returning Unit.INSTANCE; the web branches hand activity on without this
                    // check.
                    if (activity != null) {
                        try {
                            // The package: URI aims the screen at this app's own entry; if
                            // startActivity throws, the catch retries with the general
                            // usage-access screen.
                            activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + activity.getPackageName()))));
                        } catch (Exception e) {
                            activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                        }
                    }
                    return unit;
                }
                if (activity != null) {
                    // Unlike the usage-access branch this has no fallback, so an exception from
                    // startActivity reaches the caller.
                    activity.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Objects.requireNonNull(Uri.parse("package:" + activity.getPackageName()))));
                }
                return unit;
        }
    }

    public HelpLinkAction(Activity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
