/*
 * A one-argument lambda that fills a single-choice segmented button row, with the layout chosen by
 * kind. Kind 5 adds a calendar toggle, then two weighted segments for the month name and the day
 * of the month of the history range. Kind 6 adds app-list and hour-list segments whose selection
 * follows the mode state. Each segment's click is a NavigateAction on the view model and scroller,
 * indexed 0 to 3, and any other kind leaves the row untouched.
 */
package unnamed;

import android.content.Context;

import java.time.Month;
import java.time.format.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    /**
     * Each kind casts these untyped fields differently. For example, fifth is a MutableState for
     * kind 5 but a ScrollTarget for kind 6, so the constructor arguments must match kind.
     */
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 5: {
                State enabledState = (State) first;
                MutableState expandedState = (MutableState) fifth;
                ScrollTarget scroller = (ScrollTarget) second;
                State historyRange = (State) third;
                HistoryViewModel viewModel = (HistoryViewModel) fourth;
                SingleChoiceSegmentedButtonRowScope receiver = (SingleChoiceSegmentedButtonRowScope) arg;
                CommonControls.toggleRow(receiver, (Boolean) enabledState.getValue(), (Boolean) expandedState.getValue(),
                        new CalendarToggle(scroller, expandedState, 5), null, SegmentIcons.toggleIcon, 17);
                // For a range with showHours false, the month segment is selected and the day
                // segment is not. With showHours true it is the reverse.
                Month month = ((HistoryRange) historyRange.getValue()).getDate().getMonth();
                String monthName = CommonControls.monthName(month, TextStyle.FULL);
                // The month segment is selected when showHours is false, the day segment when it is
                // true. Weights 3 and 1 give the month three quarters of the width.
                SingleChoiceSegmentedButtonRowScope.addSegmentDefault(receiver, !((HistoryRange) historyRange.getValue()).getShowHours(), monthName,
                        new NavigateAction(viewModel, scroller, 0), null, 3.0F, 40);
                // The day label is the plain decimal day, for example 9 rather than 09.
                String dayOfMonth = String.valueOf(((HistoryRange) historyRange.getValue()).getDate().getDayOfMonth());
                SingleChoiceSegmentedButtonRowScope.addSegmentDefault(receiver, ((HistoryRange) historyRange.getValue()).getShowHours(), dayOfMonth,
                        new NavigateAction(viewModel, scroller, 1), null, 1.0F, 40);
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) first;
                State lockedState = (State) second;
                State modeState = (State) third;
                HistoryViewModel viewModel = (HistoryViewModel) fourth;
                ScrollTarget scroller = (ScrollTarget) fifth;
                SingleChoiceSegmentedButtonRowScope receiver = (SingleChoiceSegmentedButtonRowScope) arg;
                ListType appList = ListType.AppList;
                String appListLabel = LabelResolver.label(appList, context);
                // The app-list segment is enabled only while the lock state is false. The
                // hour-list segment goes through addSegmentDefault and takes no enabled argument.
                boolean enabled = !(Boolean) lockedState.getValue();
                receiver.addSegment((ListType) modeState.getValue() == appList, appListLabel,
                        new NavigateAction(viewModel, scroller, 2), SegmentIcons.appListIcon, 1.0F, enabled);
                ListType hourList = ListType.HourList;
                String hourListLabel = LabelResolver.label(hourList, context);
                SingleChoiceSegmentedButtonRowScope.addSegmentDefault(receiver, (ListType) modeState.getValue() == hourList, hourListLabel,
                        new NavigateAction(viewModel, scroller, 3), SegmentIcons.hourListIcon, 1.0F, 32);
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 5 and 6 reach this return without adding anything to the row.
        return Unit.INSTANCE;
    }

    /**
     * id becomes kind: 5 or 6.
     */
    public SwitchLambda(Object first, MutableState fifth, Object second, Object third, Object fourth, int id) {
        kind = id;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Unlike the constructor above, which takes fifth as a MutableState in second position, this
     * one takes all five values in field order, with fifth as an untyped last argument.
     */
    public SwitchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int id) {
        kind = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

}
