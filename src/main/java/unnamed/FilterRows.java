package unnamed;

/**
 * One query of History's filter panel: its label and a choice of network (mobile, Wi-Fi or none),
 * which sets the view model's selection of that index (1 mobile, 2 Wi-Fi).
 */
public final class FilterRows {
    public static void filterOption(String label, int id, UsageQuery query, Composer composer, int changed) {
        HistoryViewModel viewModel = (HistoryViewModel) KoinInjection.resolve(HistoryViewModel.class, ScopeProviders.currentScope(composer), null, composer);
        ComposeLayouts.row(composer, () -> {
            TextKt.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            for (NetworkAccount account : NetworkAccount.values()) {
                ComposeLayouts.segment(query.getNetworkType() == account, account.name(), true,
                        () -> { viewModel.setQuery(id, new UsageQuery(account, query.getMetric(), query.getAppFilter())); return null; }, composer);
            }
            return null;
        });
    }
}
