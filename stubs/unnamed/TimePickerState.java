// Stand-in for Material3's TimePickerState: the time picker's state (the stand-in's picker is a text field).
package unnamed;

public final class TimePickerState {
}
