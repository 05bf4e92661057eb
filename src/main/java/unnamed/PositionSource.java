/*
 * Three position choices, whose declaration order fixes ordinals 0 for Local, 1 for Screen and 2
 * for Auto.
 */
package unnamed;

public enum PositionSource {
    Local,
    Screen,
    Auto;
}
