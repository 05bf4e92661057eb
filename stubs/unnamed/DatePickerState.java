// Stand-in for Material3's DatePickerState: the date picker's state (the stand-in's picker is a text field).
package unnamed;

public final class DatePickerState {
}
