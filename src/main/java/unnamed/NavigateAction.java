package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function1 {
    public final int actionId;
    public final HistoryViewModel viewModel;
    public final ScrollTarget scroller;

    public NavigateAction(HistoryViewModel viewModel, ScrollTarget scroller, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.scroller = scroller;
    }

    @Override
    public final Object invoke(Object checked) {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        ScrollTarget scroller = this.scroller;
        HistoryViewModel viewModel = this.viewModel;
        ((Boolean) checked).getClass();
        // Ids 0 (the month) and 1 (the day) set the date with the flag false or true and scroll to item 21. Id 2 shows
        // the app list, and any other id shows the hour list; both scroll to the top.
        switch (actionId) {
            case 0:
                HistoryViewModel.setDate(viewModel, null, false, 1);
                ((LazyListState) scroller).scrollTo(21);
                return unit;
            case 1:
                HistoryViewModel.setDate(viewModel, null, true, 1);
                ((LazyListState) scroller).scrollTo(21);
                return unit;
            case 2:
                viewModel.setListType(ListType.AppList);
                ((LazyListState) scroller).scrollTo(0);
                return unit;
            default:
                viewModel.setListType(ListType.HourList);
                ((LazyListState) scroller).scrollTo(0);
                return unit;
        }
    }
}
