/*
 * Moves the history's selections between HistoryViewModel and UsageRepository's state flows, with
 * mode picking the direction; any mode other than 0 takes the saving branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The buttons of History's filter panel: mode 0 restores the saved selections and list type, mode 1
 * saves the current ones.
 */
public final class SelectionAction implements Function0 {
    private final HistoryViewModel viewModel;
    private final UsageRepository settings;
    private final int mode;

    public SelectionAction(HistoryViewModel viewModel, UsageRepository settings, int mode) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        if (mode == 0) {
            viewModel.setQuery(1, settings.getMobileFlow().getValue());
            viewModel.setQuery(2, settings.getWifiFlow().getValue());
            viewModel.setListType(settings.getListTypeFlow().getValue());
        } else {
            // Saving reads the queries pair in the order that restoring fills it: first goes to
            // the mobile flow and second to the Wi-Fi flow, matching query slots 1 and 2.
            settings.getMobileFlow().setValue(viewModel.getQueries().getValue().getFirst());
            settings.getWifiFlow().setValue(viewModel.getQueries().getValue().getSecond());
            settings.getListTypeFlow().setValue(viewModel.getListType().getValue());
        }
        return null;
    }
}
