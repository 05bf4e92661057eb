package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function1 {
    public final int actionId;
    public final PlanViewModel viewModel;
    public final ScrollTarget navigator;

    public NavigateAction(PlanViewModel planViewModel, ScrollTarget navigator, int i) {
        this.actionId = i;
        this.viewModel = planViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ScrollTarget navigator = this.navigator;
        PlanViewModel planViewModel = this.viewModel;
        ((Boolean) obj).getClass();
        // Ids 0 (the month) and 1 (the day) set the date with the flag false or true and scroll to item 21. Id 2 shows
        // the app list, and any other id shows the hour list; both scroll to the top.
        switch (i) {
            case 0:
                PlanViewModel.setDate(planViewModel, null, false, 1);
                ((LazyListState) navigator).scrollTo(21);
                return unit;
            case 1:
                PlanViewModel.setDate(planViewModel, null, true, 1);
                ((LazyListState) navigator).scrollTo(21);
                return unit;
            case 2:
                planViewModel.setListType(ListType.AppList);
                ((LazyListState) navigator).scrollTo(0);
                return unit;
            default:
                planViewModel.setListType(ListType.HourList);
                ((LazyListState) navigator).scrollTo(0);
                return unit;
        }
    }
}
