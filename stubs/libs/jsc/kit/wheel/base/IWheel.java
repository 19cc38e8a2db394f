/*
 * Stand-in for the item type of the jsc.kit.wheel wheel views (JustinRoom's WheelView library,
 * not served by any registry). Written for the app's DateTimeWheelView: a wheel row is anything
 * that can give the text to show.
 */
package jsc.kit.wheel.base;

public interface IWheel {

    /**
     * Text drawn for this row.
     */
    String getShowText();
}
