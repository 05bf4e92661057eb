/*
 * A one-argument callback whose behaviour is picked by mode, with cases 0 to 17 and a default.
 * Most modes store the argument, or a DataPlan derived from it, into state. Modes 15 and 16
 * instead call a function held in state, mode 12 reports state's text as a semantics label, and
 * mode 10 adds list items. Only mode 15 returns something other than Unit.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StateSetter implements Function1 {
  /**
   * Selects the case in invoke; an unknown value falls to the default case.
   */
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
          ChoicePair choice = (ChoicePair) it;
          // Stores second when selected is true, and first otherwise.
          state.setValue(choice.selected ? choice.second : choice.first);
          return unit;
        }
      case 3:
        {
          List list = (List) it;
          if (state != null) {
            state.setValue(list);
          }
          return unit;
        }
      case 4:
        {
          LocalDate date = (LocalDate) it;
          date.getClass();
          state.setValue(date);
          return unit;
        }
      case 5:
        {
          LocalTime time = (LocalTime) it;
          time.getClass();
          state.setValue(time);
          return unit;
        }
      case 6:
        {
          long used = (Long) it;
          // Replaces the plan in state with a copy built from the current plan and the incoming
          // used amount; state must already hold a DataPlan.
          state.setValue(DataPlan.copy((DataPlan)state.getValue(), 0, 0L, null, 0, false, null, false, false, false, false, 0, false, null, null, used, 0L, null, 0L, 0, null, 66846719));
          return unit;
        }
      case 7:
        {
          DataPlan plan = (DataPlan) it;
          plan.getClass();
          state.setValue(plan);
          return unit;
        }
      case 8:
        {
          DataPlan edited = (DataPlan) it;
          edited.getClass();
          // Copies only the extras of the edited plan into the current plan, rather than storing
          // the edited plan as mode 7 does.
          state.setValue(DataPlan.copy((DataPlan)state.getValue(), 0, 0L, null, 0, false, null, false, false, false, false, 0, false, null, null, 0L, 0L, edited.getExtras(), 0L, 0, null, 65011711));
          return unit;
        }
      case 9:
        {
          long bytes = (Long)it;
          // Wraps the incoming byte count in a ByteSize before copying it into the plan.
          state.setValue(DataPlan.copy((DataPlan)state.getValue(), 0, 0L, null, 0, false, null, false, false, false, false, 0, false, new ByteSize(bytes), null, 0L, 0L, null, 0L, 0, null, 67043327));
          return unit;
        }
      case 10:
        {
          LazyListBuilder builder = (LazyListBuilder) it;
          builder.getClass();
          // Adds one lazy item per entry of UiDefaults.ITEMS, each drawn by an item lambda that
          // receives state.
          int count = UiDefaults.ITEMS.size();
          ItemContentLambda content = new ItemContentLambda(0, state);
          LazyListBuilder.items(builder, count, new ComposableLambdaHolder(-1094895181, true, content));
          return unit;
        }
      case 11:
        {
          int removed = (Integer) it;
          DataPlan plan = (DataPlan)state.getValue();
          Iterable apps = ((DataPlan)state.getValue()).getExcludedApps();
          ArrayList destination = new ArrayList<>();
          // Drops every entry equal to removed, not just the first: excluded apps 3, 5, 3 with
          // removed 3 leave just 5.
          for (Object element : apps) {
            if (((Number) element).intValue() != removed) {
              destination.add(element);
            }
          }

          state.setValue(DataPlan.copy(plan, 0, 0L, null, 0, false, destination, false, false, false, false, 0, false, null, null, 0L, 0L, null, 0L, 0, null, 67108351));
          return unit;
        }
      case 12:
        {
          Reporter report = (Reporter) it;
          // Nothing is reported when the text is blank.
          if (!StringsKt.isBlank((CharSequence) state.getValue())) {
            String text = (String) state.getValue();
            PropertyRef[] properties = SemanticsDelegates.PROPERTIES;
            report.report(SemanticsKeyTable.LABEL, text);
          }
          return unit;
        }
      case 13:
        {
          Boolean value = (Boolean) it;
          value.getClass();
          state.setValue(value);
          return unit;
        }
      case 14:
        state.setValue((PlacedCoordinates) it);
        return unit;
      case 15:
        {
          Float value = (Float) it;
          value.getClass();
          // Passes the float through the function in state and returns that function's result as a
          // Float.
          return Float.valueOf(((Number)((Function1)state.getValue()).invoke(value)).floatValue());
        }
      case 16:
        {
          PackedOffset offset = (PackedOffset) it;
          ((Function1)state.getValue()).invoke(offset);
          return unit;
        }
      case 17:
        state.setValue((PlacedCoordinates) it);
        return unit;
      default:
        {
          // Maps the local origin to root coordinates and stores the result as a PackedOffset.
          long rootOffset = ((PlacedCoordinates)it).localToRoot(0L);
          state.setValue(new PackedOffset(rootOffset));
          return unit;
        }
    }
  }
}
