package unnamed;

import com.caltarel.trafficlight.R;

/**
 * The list row of History's filter panel: app list or hour list, the app list disabled while the
 * selections allow hours only (hourMode holds the hour mode, listType the list type).
 */
public final class SettingsRow implements ComposableLambda3 {
    private final State hourMode;
    private final State listType;
    private final HistoryViewModel viewModel;

    public SettingsRow(Object context, Object hourMode, Object listType, Object viewModel, Object settings, int changed) {
        this.hourMode = (State) hourMode;
        this.listType = (State) listType;
        this.viewModel = (HistoryViewModel) viewModel;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        boolean hoursOnly = (Boolean) this.hourMode.getValue();
        ComposeLayouts.segment(listType.getValue() == ListType.AppList, ResourceStrings.stringResource(R.string.app_list, composer), !hoursOnly,
                () -> { viewModel.setListType(ListType.AppList); return null; }, composer);
        ComposeLayouts.segment(listType.getValue() == ListType.HourList, ResourceStrings.stringResource(R.string.hour_list, composer), true,
                () -> { viewModel.setListType(ListType.HourList); return null; }, composer);
        return null;
    }
}
