/*
 * Stand-in for jsc.kit.wheel.dialog.DateItem (JustinRoom's WheelView library, not served by any
 * registry). Written for the app's DateTimeWheelView, which builds one item per year, month,
 * day, hour or minute with new DateItem(type, value) and reads the number back with getValue().
 */
package jsc.kit.wheel.dialog;

import java.util.Locale;

import jsc.kit.wheel.base.IWheel;

public class DateItem implements IWheel {

    /** Types as DateTimeWheelView passes them: 0 year, 1 month, 2 day, 3 hour, 4 minute. */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final int type;
    private final int value;

    public DateItem(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The number with its unit, e.g. "2024年", "03月", "09时".
     */
    @Override
    public String getShowText() {
        String unit = type >= 0 && type < UNITS.length ? UNITS[type] : "";
        if (type == 0) {
            return value + unit;
        }
        return String.format(Locale.getDefault(), "%02d", value) + unit;
    }
}
