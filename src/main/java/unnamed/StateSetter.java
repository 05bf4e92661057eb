package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One callback class shared by many call sites, dispatching on mode. A wrong argument type fails
 * with ClassCastException.
 */
public final class StateSetter implements Function1 {
  public final int mode;
  public final MutableState state;

  public StateSetter(int mode, MutableState state) {
    this.mode = mode;
    this.state = state;
  }

  @Override
  public final Object invoke(Object it) {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    MutableState state = this.state;
    switch (mode) {
      case 0:
        state.setValue((PlacedCoordinates) it);
        return unit;
      case 1:
        state.setValue((PlacedCoordinates) it);
        return unit;
      case 2:
        {
          ChoicePair fDropdownState = (ChoicePair) it;
          // Stores second when selected, otherwise first.
          state.setValue(fDropdownState.selected ? fDropdownState.second : fDropdownState.first);
          return unit;
        }
      case 3:
        {
          List it3 = (List) it;
          // Only this mode tolerates a null state.
          if (state != null) {
            state.setValue(it3);
          }
          return unit;
        }
      case 4:
        {
          LocalDate it1 = (LocalDate) it;
          it1.getClass();
          state.setValue(it1);
          return unit;
        }
      case 5:
        {
          LocalTime it2 = (LocalTime) it;
          it2.getClass();
          state.setValue(it2);
          return unit;
        }
      case 6:
        {
          long it4 = (Long) it;
          ((MutableState)state).setValue(DataPlan.copy((DataPlan)state.getValue(), 0, 0L, null, 0, false, null, false, false, false, false, 0, false, null, null, it4, 0L, null, 0L, 0, null, 66846719));
          return unit;
        }
      case 7:
        {
          DataPlan it1 = (DataPlan) it;
          it1.getClass();
          state.setValue(it1);
          return unit;
        }
      case 8:
        {
          DataPlan it5 = (DataPlan) it;
          it5.getClass();
          // Only extras is taken from the argument plan. All other fields keep their current
          // values.
          state.setValue(DataPlan.copy((DataPlan)state.getValue(), 0, 0L, null, 0, false, null, false, false, false, false, 0, false, null, null, 0L, 0L, it5.getExtras(), 0L, 0, null, 65011711));
          return unit;
        }
      case 9:
        {
          long it6 = (Long)it;
          ((MutableState)state).setValue(DataPlan.copy((DataPlan)state.getValue(), 0, 0L, null, 0, false, null, false, false, false, false, 0, false, new ByteSize(it6), null, 0L, 0L, null, 0L, 0, null, 67043327));
          return unit;
        }
      case 10:
        {
          LazyListBuilder fFlowRow = (LazyListBuilder) it;
          fFlowRow.getClass();
          int it7 = UiDefaults.ITEMS.size();
          ItemContentLambda content = new ItemContentLambda(0, state);
          LazyListBuilder.items(fFlowRow, it7, new ComposableLambdaHolder(-1094895181, true, content));
          return unit;
        }
      case 11:
        {
          int removed = (Integer) it;
          DataPlan wrapper = (DataPlan)state.getValue();
          Iterable apps = ((DataPlan)state.getValue()).getExcludedApps();
          ArrayList destination = new ArrayList<>();
          // Removes every matching entry, not just the first. For example, [3, 5, 3] minus 3 gives
          // [5], and a list with no match is stored as an equal copy.
          for (Object element : apps) {
            if (((Number) element).intValue() != removed) {
              destination.add(element);
            }
          }

          ((MutableState)state).setValue(DataPlan.copy(wrapper, 0, 0L, null, 0, false, destination, false, false, false, false, 0, false, null, null, 0L, 0L, null, 0L, 0, null, 67108351));
          return unit;
        }
      case 12:
        {
          Reporter report = (Reporter) it;
          // The label is reported only for a non-blank state string.
          if (!StringsKt.isBlank((CharSequence) state.getValue())) {
            String text = (String) state.getValue();
            PropertyRef[] properties = SemanticsDelegates.PROPERTIES;
            report.report(SemanticsKeyTable.LABEL, text);
          }
          return unit;
        }
      case 13:
        {
          Boolean it10 = (Boolean) it;
          it10.getClass();
          state.setValue(it10);
          return unit;
        }
      case 14:
        state.setValue((PlacedCoordinates) it);
        return unit;
      case 15:
        {
          Float it11 = (Float) it;
          it11.getClass();
          // Unlike other modes, this returns the stored function's result as a Float instead of
          // Unit.
          return Float.valueOf(((Number)((Function1)state.getValue()).invoke(it11)).floatValue());
        }
      case 16:
        {
          PackedOffset it11 = (PackedOffset) it;
          ((Function1)state.getValue()).invoke(it11);
          return unit;
        }
      case 17:
        state.setValue((PlacedCoordinates) it);
        return unit;
      default:
        {
          // Any mode outside 0 to 17 lands here and stores the local origin in root coordinates.
          long it12 = ((PlacedCoordinates)it).localToRoot(0L);
          ((MutableState)state).setValue(new PackedOffset(it12));
          return unit;
        }
    }
  }
}
