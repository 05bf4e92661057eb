package unnamed;

import com.caltarel.trafficlight.R;

/**
 * The list row of History's filter panel: app list or hour list, the app list disabled while the
 * selections allow hours only (plans holds the hour mode, state the list type).
 */
public final class SettingsRow implements ComposableLambda3 {
    private final State plans;
    private final State state;
    private final PlanViewModel viewModel;

    public SettingsRow(Object context, Object plans, Object state, Object viewModel, Object settings, int changed) {
        this.plans = (State) plans;
        this.state = (State) state;
        this.viewModel = (PlanViewModel) viewModel;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        boolean hourMode = (Boolean) plans.getValue();
        ComposeLayouts.segment(state.getValue() == ListType.AppList, ResourceStrings.stringResource(R.string.app_list, composer), !hourMode,
                () -> { viewModel.setListType(ListType.AppList); return null; }, composer);
        ComposeLayouts.segment(state.getValue() == ListType.HourList, ResourceStrings.stringResource(R.string.hour_list, composer), true,
                () -> { viewModel.setListType(ListType.HourList); return null; }, composer);
        return null;
    }
}
