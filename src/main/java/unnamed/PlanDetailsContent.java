/*
 * A composable body that lays out a data plan's details form inside a vertically scrolling column
 * spaced 6 apart. The column holds an amount label and a row with a text field and a unit button,
 * a usage label and the same kind of row, then start and expiry labels, each followed by a
 * combined date and time picker. Every value shown comes from the state objects held in fields.
 * Edits therefore flow back through the text field states, the unit stepper actions and the
 * date-time callbacks rather than through this class. Layout nodes are opened and closed by hand,
 * so each startReusableNode must stay paired with its endNode in the same order.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.time.LocalDate;
import java.time.LocalTime;

public final class PlanDetailsContent implements ComposableLambda3 {
  /**
   * The two MutableState fields hold the amount and usage units; each is handed to both the button
   * action and the button label of its row.
   */
  public final MutableState amountUnit;
  public final MutableState usageUnit;
  /**
   * The plan's start and expiry instants are stored as longs; the pickers show them converted
   * through PlanTypesKt.toLocalDateTime and write back through DateTimeUpdateLambda callbacks.
   */
  public final MutableLongState startDateTime;
  public final MutableLongState expiryDateTime;
  public final DatePickerState startDatePicker;
  public final TimePickerState startTimePicker;
  public final DatePickerState expiryDatePicker;
  public final TimePickerState expiryTimePicker;
  public final TextFieldState amountField;
  public final TextFieldState usageField;
  public final UnitStepper unitStepper;

  /**
   * Parameters arrive in a different order from the field declarations, so callers must follow
   * this parameter list, not the field list.
   */
  public PlanDetailsContent(DatePickerState startDatePicker, TimePickerState startTimePicker, DatePickerState expiryDatePicker, TimePickerState expiryTimePicker, TextFieldState amountField, UnitStepper unitStepper, MutableState amountUnit, TextFieldState usageField, MutableState usageUnit, MutableLongState startDateTime, MutableLongState expiryDateTime) {
    this.amountUnit = amountUnit;
    this.usageUnit = usageUnit;
    this.startDateTime = startDateTime;
    this.expiryDateTime = expiryDateTime;
    this.startDatePicker = startDatePicker;
    this.startTimePicker = startTimePicker;
    this.expiryDatePicker = expiryDatePicker;
    this.expiryTimePicker = expiryTimePicker;
    this.amountField = amountField;
    this.usageField = usageField;
    this.unitStepper = unitStepper;
  }

  /**
   * Runs the form for one composition pass. When shouldExecute reports no work, it skips to the
   * group end and the previously emitted UI stays unchanged. Always returns Unit.
   */
  @Override
  public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
    ColumnScope column = (ColumnScope) receiver;
    Composer composer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    // Fails fast on a null receiver.
    column.getClass();
    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
      // The scroll position is remembered in the composition, so it survives recomposition; it
      // drives the verticalScroll modifier of the outer column.
      ScrollState scrollPosition = ScrollKt.rememberScrollState(0, composer, 0, 1);
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      Modifier scrollModifier = ScrollKt.verticalScroll(emptyModifier, scrollPosition, true);
      // Children are stacked from the start edge with 6 units between them; the rows below use 8.
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(6.0F, true, new SharedLambda(2)), Alignment.Start, composer, 6);
      int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
      Modifier columnModifier = ArrayBounds.materialize(composer, scrollModifier);
      // Opens the outer column node, which the final endNode closes; createNode builds a new
      // LayoutNode on first insertion, and useNode reuses the existing one.
      composer.startReusableNode();
      boolean inserting = composer.inserting;
      NodeFactory nodeConstructor = LayoutNode.CONSTRUCTOR;
      if (inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }

      // The measure policy, composition locals, key hash and modifier are pushed onto the node in
      // this order; the setters are kept in locals and reused for both rows.
      NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
      Updater.set(setMeasurePolicy, composer, columnPolicy);

      NodeSetter setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
      Updater.set(setLocalMap, composer, columnLocals);

      NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
      Updater.set(setKeyHash, composer, columnKeyHash);
      Updater.applyKeyHash(composer);

      NodeSetter setModifier = ComposeUiNode.SetModifier;
      Updater.set(setModifier, composer, columnModifier);

      String label = ResourceStrings.stringResource(R.string.amount, composer);
      TextStyle labelStyle = MaterialTheme.typography(composer).labelStyle;
      TextKt.Text(label, null, MaterialTheme.colors(composer).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
      VerticalAlignment horizontal = Alignment.CenterVertically;
      // Rows centre their children vertically and keep 8 units between the field and the button.
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SharedLambda(2)), horizontal, composer, 54);
      int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
      Modifier rowModifier = ArrayBounds.materialize(composer, emptyModifier);
      // Opens the amount row, nested inside the column and closed after its button.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }

      Updater.set(setMeasurePolicy, composer, rowPolicy);
      Updater.set(setLocalMap, composer, rowLocals);
      Updater.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
      Updater.set(setModifier, composer, rowModifier);

      // The field takes the row's remaining width through the weight modifier, then gets a rounded
      // background in the field colour and padding of 8 inside it.
      Modifier fieldBase = UiDefaults.styled(RowModifiers.weighted(), 0L, composer, 1);
      long fieldBackground = MaterialTheme.colors(composer).fieldBackground;
      RoundedCornerShape roundedShape = ShapeConstants.ROUNDED;
      Modifier amountFieldModifier = Defaults.padding(BackgroundKt.background(fieldBase, fieldBackground, roundedShape), 8.0F);
      KeyboardOptions keyboardConfig = new KeyboardOptions(123);
      // The body text style is recoloured to the field content colour; the cursor brush uses that
      // same colour, so both stay in sync.
      TextStyle fieldStyle = TextStyle.copy(MaterialTheme.typography(composer).bodyStyle, MaterialTheme.colors(composer).fieldContent, 0L, null, null, 0L, 0L, null, 16777214);
      SolidColor cursorBrush = new SolidColor(MaterialTheme.colors(composer).fieldContent);
      TextFieldLineLimits singleLine = TextFieldLineLimits.SINGLE;
      // The amount field edits amountField and is limited to a single line.
      BasicTextFieldKt.BasicTextField(amountField, amountFieldModifier, false, null, fieldStyle, keyboardConfig, singleLine, cursorBrush, null, null, composer, 102236160, 30364);

      boolean handlerChanged = composer.changed(unitStepper);
      // Remembered slots are read in a fixed sequence: the amount action, the usage action, then
      // four date-time callbacks. Adding or reordering one shifts every later slot.
      Object remembered = composer.rememberedValue();
      // Marks a remembered slot that has never been written; it is compared by identity throughout
      // this body.
      Object empty = Sentinels.EMPTY;
      // The button action is rebuilt only when unitStepper changed or the slot is still empty.
      // Mode 1 marks the amount button and mode 2 the usage button.
      if (handlerChanged || remembered == empty) {
        remembered = new ButtonAction(unitStepper, amountUnit, 1);
        composer.updateRememberedValue(remembered);
      }

      // The remembered ButtonAction is the click handler; the content is a separate composable
      // lambda built from amountUnit.
      ButtonKt.Button((Function0) remembered, null, false, MaterialTheme.shapes(composer).smallShape, null, null, PaddingHelpers.horizontalPadding(12.0F, 2), ComposableLambdaKt.composableLambda(1296514620, new ButtonLabelLambda(2, amountUnit), composer), composer, 817889280, 374);
      // Closes the amount row; the column stays open.
      composer.endNode(true);

      // The usage section repeats the amount section node for node, swapping in usageField and
      // usageUnit.
      label = ResourceStrings.stringResource(R.string.usage, composer);
      labelStyle = MaterialTheme.typography(composer).labelStyle;
      TextKt.Text(label, null, MaterialTheme.colors(composer).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
      MeasurePolicy usageRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SharedLambda(2)), horizontal, composer, 54);
      int usageKeyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap usageLocals = composer.currentCompositionLocalMap();
      Modifier usageRowModifier = ArrayBounds.materialize(composer, emptyModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }

      Updater.set(setMeasurePolicy, composer, usageRowPolicy);
      Updater.set(setLocalMap, composer, usageLocals);
      Updater.applyKeyHash(usageKeyHash, composer, setKeyHash, composer);
      Updater.set(setModifier, composer, usageRowModifier);

      Modifier usageFieldModifier = Defaults.padding(BackgroundKt.background(UiDefaults.styled(RowModifiers.weighted(), 0L, composer, 1), MaterialTheme.colors(composer).fieldBackground, roundedShape), 8.0F);

      KeyboardOptions usageKeyboardConfig = new KeyboardOptions(123);
      TextStyle usageFieldStyle = TextStyle.copy(MaterialTheme.typography(composer).bodyStyle, MaterialTheme.colors(composer).fieldContent, 0L, null, null, 0L, 0L, null, 16777214);
      SolidColor usageCursorBrush = new SolidColor(MaterialTheme.colors(composer).fieldContent);
      BasicTextFieldKt.BasicTextField(usageField, usageFieldModifier, false, null, usageFieldStyle, usageKeyboardConfig, singleLine, usageCursorBrush, null, null, composer, 102236160, 30364);
      // unitStepper is checked again because each remembered slot tracks its own change.
      boolean usageHandlerChanged = composer.changed(unitStepper);
      Object usageRemembered = composer.rememberedValue();
      if (usageHandlerChanged || usageRemembered == empty) {
        usageRemembered = new ButtonAction(unitStepper, usageUnit, 2);
        composer.updateRememberedValue(usageRemembered);
      }

      ButtonKt.Button((Function0) usageRemembered, null, false, MaterialTheme.shapes(composer).smallShape, null, null, PaddingHelpers.horizontalPadding(12.0F, 2), ComposableLambdaKt.composableLambda(410015205, new ButtonLabelLambda(3, usageUnit), composer), composer, 817889280, 374);
      // Closes the usage row.
      composer.endNode(true);

      label = ResourceStrings.stringResource(R.string.start, composer);
      labelStyle = MaterialTheme.typography(composer).labelStyle;
      TextKt.Text(label, null, MaterialTheme.colors(composer).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
      // The stored long is converted twice, once for the date part and once for the time part,
      // each time the body runs.
      LocalDate startDate = PlanTypesKt.toLocalDateTime(startDateTime.getLongValue()).toLocalDate();
      LocalTime startTime = PlanTypesKt.toLocalDateTime(startDateTime.getLongValue()).toLocalTime();
      // Created only on the first pass and never rebuilt, because the callback holds the state
      // object itself rather than its current value; modes 0 and 1 become the picker's date and
      // time callbacks.
      Object startDateCallback = composer.rememberedValue();
      if (startDateCallback == empty) {
        startDateCallback = new DateTimeUpdateLambda(startDateTime, 0);
        composer.updateRememberedValue(startDateCallback);
      }

      Function1 onStartDate = (Function1) startDateCallback;
      Object startTimeCallback = composer.rememberedValue();
      if (startTimeCallback == empty) {
        startTimeCallback = new DateTimeUpdateLambda(startDateTime, 1);
        composer.updateRememberedValue(startTimeCallback);
      }

      Function1 onStartTime = (Function1) startTimeCallback;
      // The start pickers get their own picker states, so the expiry pickers below keep separate
      // picker state.
      DateTimePickers.dateTimePicker(startDate, startTime, this.startDatePicker, this.startTimePicker, null, onStartDate, onStartTime, null, composer, 1769472, 144);

      label = ResourceStrings.stringResource(R.string.expiry, composer);
      labelStyle = MaterialTheme.typography(composer).labelStyle;
      TextKt.Text(label, null, MaterialTheme.colors(composer).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
      LocalDate expiryDate = PlanTypesKt.toLocalDateTime(expiryDateTime.getLongValue()).toLocalDate();
      LocalTime expiryTime = PlanTypesKt.toLocalDateTime(expiryDateTime.getLongValue()).toLocalTime();
      Object expiryDateCallback = composer.rememberedValue();
      if (expiryDateCallback == empty) {
        // Modes 2 and 3 mirror 0 and 1 for expiryDateTime.
        expiryDateCallback = new DateTimeUpdateLambda(expiryDateTime, 2);
        composer.updateRememberedValue(expiryDateCallback);
      }

      Function1 onExpiryDate = (Function1) expiryDateCallback;
      Object expiryTimeCallback = composer.rememberedValue();
      if (expiryTimeCallback == empty) {
        expiryTimeCallback = new DateTimeUpdateLambda(expiryDateTime, 3);
        composer.updateRememberedValue(expiryTimeCallback);
      }

      Function1 onExpiryTime = (Function1) expiryTimeCallback;
      DateTimePickers.dateTimePicker(expiryDate, expiryTime, this.expiryDatePicker, this.expiryTimePicker, null, onExpiryDate, onExpiryTime, null, composer, 1769472, 144);
      // Closes the outer column opened before the amount section.
      composer.endNode(true);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
