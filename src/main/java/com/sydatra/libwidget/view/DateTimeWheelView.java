/*
 * Shows up to five side-by-side wheels for year, month, day, hour and minute, and keeps the picked
 * value inside a start and end range. The constructor inflates the layout and builds the wheels.
 * Callers then use configShowUI to choose which wheels are visible, setDateArea to set the range
 * and fill the first lists, and updateSelectedDate to place the selection and install the scroll
 * listeners. State is shared through three Calendar fields: start, end and selected. When a wheel
 * settles, its listener writes selectedCalendar and reports the date to the callback; every wheel
 * except minutes then rebuilds the next visible wheel's list so it stays within the range bounds.
 */
package com.sydatra.libwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sydatra.libutils.DensityUtil;
import com.sydatra.libwidget.R;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;

import jsc.kit.wheel.base.WheelItemView;
import jsc.kit.wheel.base.WheelView;

import jsc.kit.wheel.dialog.DateItem;

/**
 * have date wheel view and time wheel view;
 * 可使用前配置是否显示年、月、日、时、分配置
 */
public class DateTimeWheelView extends LinearLayout {
	/**
	 * Levels for showConfig, in display order. Each wheel listener compares showConfig against
	 * these with >, so the numeric order matters: a wheel cascades only when a deeper level is
	 * shown.
	 */
	public static final int SHOW_YEAR = 0;
	public static final int SHOW_YEAR_MONTH = 1;
	public static final int SHOW_YEAR_MONTH_DAY = 2;
	public static final int SHOW_YEAR_MONTH_DAY_HOUR = 3;
	public static final int SHOW_YEAR_MONTH_DAY_HOUR_MINUTE = 4;
	/**
	 * log tag;
	 */
	@SuppressWarnings("unused")
	private final String TAG = "DateTimeWheelDialog";
	private Context mContext;
	/**
	 * default min month;
	 */
	private final int MIN_MONTH = 1;
	/**
	 * default max month;
	 */
	private final int MAX_MONTH = 12;
	/**
	 * default min day;
	 */
	private final int MIN_DAY = 1;
	/**
	 * default min hour;
	 */
	private final int MIN_HOUR = 0;
	/**
	 * default max hour;
	 */
	private final int MAX_HOUR = 23;
	/**
	 * default min minute;
	 */
	private final int MIN_MINUTE = 0;
	/**
	 * default max minute;
	 */
	private final int MAX_MINUTE = 59;
	/**
	 * min date value;
	 */
	private Calendar startCalendar = Calendar.getInstance();
	/**
	 * max date value;
	 */
	private Calendar endCalendar = Calendar.getInstance();
	/**
	 * selected date value;
	 */
	private Calendar selectedCalendar = Calendar.getInstance();
	/**
	 * date array of year;
	 */
	private DateItem[] yearItems;
	/**
	 * date array of month;
	 */
	private DateItem[] monthItems;
	/**
	 * date array of day;
	 */
	private DateItem[] dayItems;
	/**
	 * date array of hour;
	 */
	private DateItem[] hourItems;
	/**
	 * date array of minute;
	 */
	private DateItem[] minuteItems;
	/**
	 * yearWheelItemView;
	 */
	private WheelItemView yearWheelItemView;
	/**
	 * monthWheelItemView;
	 */
	private WheelItemView monthWheelItemView;
	/**
	 * dayWheelItemView;
	 */
	private WheelItemView dayWheelItemView;
	/**
	 * hourWheelItemView;
	 */
	private WheelItemView hourWheelItemView;
	/**
	 * minuteWheelItemView;
	 */
	private WheelItemView minuteWheelItemView;
	/**
	 * click calllback;
	 */
	private OnClickCallBack okCallBack = null;
	/**
	 * Visible row count and row spacing, passed to every wheel in initView, which the constructor
	 * runs.
	 */
	private int showCount = 8;
	private int itemVerticalSpace = 50;
	/**
	 * Set true by initView during construction. Public methods that touch the wheels check it
	 * first.
	 */
	private boolean isViewInitialized = false;
	/**
	 * 是否重新上一次的位置
	 */
	private boolean keepLastSelected = false;
	/**
	 * 控制对应UI的显示
	 */
	private int showConfig = SHOW_YEAR_MONTH_DAY_HOUR_MINUTE;
	/**
	 * 结束年份为今年时，月份只显示到结束月份
	 */
	private boolean onlyShowBefore = false;

	public DateTimeWheelView(Context context) {
		this(context, null);
		mContext = context;
	}

	public DateTimeWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context, attrs);
	}

	/**
	 * Called first by setDateArea, setSelectListener, updateSelectedDate and configShowUI.
	 */
	private void ensureIsViewInitialized() {
		if (!isViewInitialized) {
			throw new IllegalStateException("View wasn't initialized, call show() first.");
		}
	}

	/**
	 * Linear search for the first item whose value equals selected. When nothing matches it
	 * returns 0, so the wheel falls back to its first item: day 5 searched in a list 15..31 gives
	 * index 0, which shows 15.
	 */
	private int findSelectedIndexByValue(DateItem[] rangeArray, int selected) {
		int selectedIndex = 0;
		for (int i = 0; i < rangeArray.length; i++) {
			if (isSameValue(selected, rangeArray[i].getValue())) {
				selectedIndex = i;
				break;
			}
		}

		return selectedIndex;
	}

	/**
	 * initAreaDate
	 */
	private void initAreaDate() {
		// The lists are built as if the start date were selected. Each field runs from the start
		// value up to its natural maximum, whatever the end date is.
		int startYear = startCalendar.get(Calendar.YEAR);
		int endYear = endCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding MIN_MONTH gives 1..12; March gives 2 + 1 = 3.
		int startMonth = startCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
		int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
		int startMinute = startCalendar.get(Calendar.MINUTE);

		// 更新时间数组
		yearItems = updateItems(0, startYear, endYear);
		monthItems = updateItems(1, startMonth, MAX_MONTH);
		// The upper bound is the length of the start month, so a start on day 15 of March gives
		// days 15..31, 17 items.
		dayItems = updateItems(2, startDay, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		hourItems = updateItems(3, startHour, MAX_HOUR);
		minuteItems = updateItems(4, startMinute, MAX_MINUTE);

		// 添加数据到控件
		yearWheelItemView.setItems(yearItems);
		// Setting the items only fills the wheels; initSelectedDate places the selection later.
		monthWheelItemView.setItems(monthItems);
		dayWheelItemView.setItems(dayItems);
		hourWheelItemView.setItems(hourItems);
		minuteWheelItemView.setItems(minuteItems);
	}

	/**
	 * init滚动监听
	 */
	private void initOnScrollListener() {
		// 年份yearWheelItemView滚动监听
		yearWheelItemView.setOnSelectedListener(new WheelView.OnSelectedListener() {
			@Override
			public void onSelected(Context context, int selectedIndex) {
				// The index maps back to a year through yearItems, which must be the list
				// currently shown on the wheel.
				selectedCalendar.set(Calendar.YEAR, yearItems[selectedIndex].getValue());
				// The callback gets the full selected date after every wheel change; its boolean
				// result is not read.
				if (null != okCallBack) {
					okCallBack.callBack(selectedCalendar.getTime());
				}
				// Months are rebuilt only when the month wheel is shown. Deeper wheels are not
				// rebuilt here directly.
				if (showConfig > SHOW_YEAR) {
					onYearChanged();
				}
			}
		});

		// 时间monthWheelItemView滚动监听
		monthWheelItemView.setOnSelectedListener(new WheelView.OnSelectedListener() {
			@Override
			public void onSelected(Context context, int selectedIndex) {
				// Wheel values are 1..12, so MIN_MONTH is subtracted to get Calendar's zero-based
				// month.
				selectedCalendar.set(Calendar.MONTH, monthItems[selectedIndex].getValue() - MIN_MONTH);
				if (null != okCallBack) {
					okCallBack.callBack(selectedCalendar.getTime());
				}
				if (showConfig > SHOW_YEAR_MONTH) {
					onMonthChanged();
				}
			}
		});

		// 时间dayWheelItemView滚动监听
		dayWheelItemView.setOnSelectedListener(new WheelView.OnSelectedListener() {
			@Override
			public void onSelected(Context context, int selectedIndex) {
				// Calendar.DATE is the same field as DAY_OF_MONTH, which the other methods read.
				selectedCalendar.set(Calendar.DATE, dayItems[selectedIndex].getValue());
				if (null != okCallBack) {
					okCallBack.callBack(selectedCalendar.getTime());
				}
				if (showConfig > SHOW_YEAR_MONTH_DAY) {
					onDayChanged();
				}
			}
		});

		hourWheelItemView.setOnSelectedListener(new WheelView.OnSelectedListener() {
			@Override
			public void onSelected(Context context, int selectedIndex) {
				selectedCalendar.set(Calendar.HOUR_OF_DAY, hourItems[selectedIndex].getValue());
				if (null != okCallBack) {
					okCallBack.callBack(selectedCalendar.getTime());
				}
				if (showConfig > SHOW_YEAR_MONTH_DAY_HOUR) {
					onHourChanged();
				}
			}
		});

		minuteWheelItemView.setOnSelectedListener(new WheelView.OnSelectedListener() {
			@Override
			public void onSelected(Context context, int selectedIndex) {

				// The minute listener updates selectedCalendar and notifies okCallBack. It does
				// not cascade.
				selectedCalendar.set(Calendar.MINUTE, minuteItems[selectedIndex].getValue());
				if (null != okCallBack) {
					okCallBack.callBack(selectedCalendar.getTime());
				}

			}
		});
	}

	/**
	 * init选择date
	 */
	private void initSelectedDate() {
		// The selection is read back as a 1-based month and a 24-hour hour so it matches the
		// values stored in the item arrays.
		int selectedYear = selectedCalendar.get(Calendar.YEAR);
		int selectedMonth = selectedCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int selectedDay = selectedCalendar.get(Calendar.DATE);
		int selectedHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
		int selectedMinute = selectedCalendar.get(Calendar.MINUTE);

		// 选择年、月、日、时、分
		// 将选择日期转换为滚动的日期位置
		int yearIndex = findSelectedIndexByValue(yearItems, selectedYear);
		yearWheelItemView.setSelectedIndex(yearIndex, false);

		int monthIndex = findSelectedIndexByValue(monthItems, selectedMonth);
		monthWheelItemView.setSelectedIndex(monthIndex, false);

		int dayIndex = findSelectedIndexByValue(dayItems, selectedDay);
		dayWheelItemView.setSelectedIndex(dayIndex, false);

		int hourIndex = findSelectedIndexByValue(hourItems, selectedHour);
		hourWheelItemView.setSelectedIndex(hourIndex, false);

		int minuteIndex = findSelectedIndexByValue(minuteItems, selectedMinute);
		minuteWheelItemView.setSelectedIndex(minuteIndex, false);
	}

	/**
	 * init控件
	 */
	private void initView(Context context, AttributeSet attrs) {
		// Inflated with no parent and then added explicitly, so it fills this layout.
		View view = LayoutInflater.from(context).inflate(R.layout.date_wheel_view, null);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		isViewInitialized = true;
		LinearLayout wheelViewPickerContainer = view.findViewById(R.id.wheel_picker_container);

		// Each wheel is built the same way and added with zero width and weight 1, so visible
		// wheels share the container width equally. Wheels that configShowUI sets to GONE take no
		// share.
		yearWheelItemView = new WheelItemView(wheelViewPickerContainer.getContext());
		yearWheelItemView.setItemVerticalSpace(itemVerticalSpace);
		yearWheelItemView.setShowCount(showCount);
		// The text size is 14dp converted to pixels.
		yearWheelItemView.setTextSize(DensityUtil.dip2px(context, 14));
		yearWheelItemView.setTextColor(context.getResources().getColor(R.color.color_676b70));
		yearWheelItemView.setMaskLineColor(context.getResources().getColor(R.color.color_e5e5e5));
		wheelViewPickerContainer.addView(yearWheelItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		monthWheelItemView = new WheelItemView(wheelViewPickerContainer.getContext());
		monthWheelItemView.setItemVerticalSpace(itemVerticalSpace);
		monthWheelItemView.setShowCount(showCount);
		monthWheelItemView.setTextSize(DensityUtil.dip2px(context, 14));
		monthWheelItemView.setTextColor(context.getResources().getColor(R.color.color_676b70));
		monthWheelItemView.setMaskLineColor(context.getResources().getColor(R.color.color_e5e5e5));
		wheelViewPickerContainer.addView(monthWheelItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		dayWheelItemView = new WheelItemView(wheelViewPickerContainer.getContext());
		dayWheelItemView.setItemVerticalSpace(itemVerticalSpace);
		dayWheelItemView.setShowCount(showCount);
		dayWheelItemView.setTextSize(DensityUtil.dip2px(context, 14));
		dayWheelItemView.setTextColor(context.getResources().getColor(R.color.color_676b70));
		dayWheelItemView.setMaskLineColor(context.getResources().getColor(R.color.color_e5e5e5));
		wheelViewPickerContainer.addView(dayWheelItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		hourWheelItemView = new WheelItemView(wheelViewPickerContainer.getContext());
		hourWheelItemView.setItemVerticalSpace(itemVerticalSpace);
		hourWheelItemView.setShowCount(showCount);
		hourWheelItemView.setTextSize(DensityUtil.dip2px(context, 14));
		hourWheelItemView.setTextColor(context.getResources().getColor(R.color.color_676b70));
		hourWheelItemView.setMaskLineColor(context.getResources().getColor(R.color.color_e5e5e5));
		wheelViewPickerContainer.addView(hourWheelItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		minuteWheelItemView = new WheelItemView(wheelViewPickerContainer.getContext());
		minuteWheelItemView.setItemVerticalSpace(itemVerticalSpace);
		minuteWheelItemView.setShowCount(showCount);
		minuteWheelItemView.setTextSize(DensityUtil.dip2px(context, 14));
		minuteWheelItemView.setTextColor(context.getResources().getColor(R.color.color_676b70));
		minuteWheelItemView.setMaskLineColor(context.getResources().getColor(R.color.color_e5e5e5));
		wheelViewPickerContainer.addView(minuteWheelItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * 判断当前滚动状态;
	 *
	 * @return true表示正在滚动，false表示未在滚动;
	 */
	private boolean isScrolling() {
		// Only the wheels shown by showConfig are checked. Any unknown config value falls to the
		// last branch, which checks all five.
		if (showConfig == SHOW_YEAR) {
			return yearWheelItemView.isScrolling();
		} else if (showConfig == SHOW_YEAR_MONTH) {
			return yearWheelItemView.isScrolling() || monthWheelItemView.isScrolling();
		} else if (showConfig == SHOW_YEAR_MONTH_DAY) {
			return yearWheelItemView.isScrolling() || monthWheelItemView.isScrolling() || dayWheelItemView.isScrolling();
		} else if (showConfig == SHOW_YEAR_MONTH_DAY_HOUR) {
			return yearWheelItemView.isScrolling() || monthWheelItemView.isScrolling() || dayWheelItemView.isScrolling() || hourWheelItemView.isScrolling();
		} else {
			return yearWheelItemView.isScrolling() || monthWheelItemView.isScrolling() || dayWheelItemView.isScrolling() || hourWheelItemView.isScrolling() || minuteWheelItemView.isScrolling();
		}
	}

	/**
	 * 日期改变，重新设置时间列表数据
	 */
	private void onDayChanged() {
		// All bounds are read fresh from the three calendars, so this must run after the listener
		// has written the new day into selectedCalendar.
		int startYear = startCalendar.get(Calendar.YEAR);
		int endYear = endCalendar.get(Calendar.YEAR);
		int selectedYear = selectedCalendar.get(Calendar.YEAR);

		int startMonth = startCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int endMonth = endCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int selectedMonth = selectedCalendar.get(Calendar.MONTH) + MIN_MONTH;

		int startDay = startCalendar.get(Calendar.DATE);
		int endDay = endCalendar.get(Calendar.DATE);
		int selectedDay = selectedCalendar.get(Calendar.DATE);

		int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
		int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
		int selectedHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);

		// The start day gets startHour..23, the end day gets 0..endHour, and any other day gets
		// 0..23. Example: with a start at 10:30 on day 15 of a month, selecting that day gives
		// hours 10..23, 14 items. The start test comes first, so when start and end fall on the
		// same day the list runs to 23.
		if (isSameValue(selectedYear, startYear) && isSameValue(selectedMonth, startMonth)
			&& isSameValue(selectedDay, startDay)) {
			startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
			endHour = MAX_HOUR;
		} else if (isSameValue(selectedYear, endYear) && isSameValue(selectedMonth, endMonth)
			&& isSameValue(selectedDay, endDay)) {
			startHour = MIN_HOUR;
			endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
		} else {
			startHour = MIN_HOUR;
			endHour = MAX_HOUR;
		}
		// The size is endHour - startHour + 1 because both ends are included.
		hourItems = new DateItem[endHour - startHour + 1];

		int index = -1;
		int lastIndex = -1;
		for (int i = startHour; i <= endHour; i++) {
			index++;
			hourItems[index] = new DateItem(3, i);

			if (isSameValue(selectedHour, i)) {
				lastIndex = index;
			}
		}

		// Without keepLastSelected, or when the previous hour is no longer in range, the wheel
		// jumps to its first entry. For example, keeping hour 8 after moving onto the start day
		// above fails, so 10 is selected.
		if (!keepLastSelected || lastIndex == -1) {
			lastIndex = 0;
		}
		// The list must be set before the index so that the index refers to the new items.
		hourWheelItemView.setItems(hourItems);
		hourWheelItemView.setSelectedIndex(lastIndex);
	}

	/**
	 * 小时改变，重新设置分钟列表数据
	 */
	private void onHourChanged() {
		int startYear = startCalendar.get(Calendar.YEAR);
		int endYear = endCalendar.get(Calendar.YEAR);
		int selectedYear = selectedCalendar.get(Calendar.YEAR);

		int startMonth = startCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int endMonth = endCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int selectedMonth = selectedCalendar.get(Calendar.MONTH) + MIN_MONTH;

		int startDay = startCalendar.get(Calendar.DATE);
		int endDay = endCalendar.get(Calendar.DATE);
		int selectedDay = selectedCalendar.get(Calendar.DATE);

		int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
		int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
		int selectedHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);

		int startMinute = startCalendar.get(Calendar.MINUTE);
		int endMinute = endCalendar.get(Calendar.MINUTE);
		int selectedMinute = selectedCalendar.get(Calendar.MINUTE);

		// Minutes narrow only when year, month, day and hour all match one bound. Example: with an
		// end at 18:45, selecting the end day and hour 18 gives minutes 0..45, 46 items; any other
		// hour gives 0..59.
		if (isSameValue(selectedYear, startYear) && isSameValue(selectedMonth, startMonth)
			&& isSameValue(selectedDay, startDay) && isSameValue(selectedHour, startHour)) {
			startMinute = startCalendar.get(Calendar.MINUTE);
			endMinute = MAX_MINUTE;
		} else if (selectedYear == endYear && selectedMonth == endMonth && selectedDay == endDay
			&& selectedHour == endHour) {
			startMinute = MIN_MINUTE;
			endMinute = endCalendar.get(Calendar.MINUTE);
		} else {
			startMinute = MIN_MINUTE;
			endMinute = MAX_MINUTE;
		}
		minuteItems = new DateItem[endMinute - startMinute + 1];

		int index = -1;
		int lastIndex = -1;
		for (int i = startMinute; i <= endMinute; i++) {
			index++;
			minuteItems[index] = new DateItem(4, i);

			if (isSameValue(selectedMinute, i)) {
				lastIndex = index;
			}
		}

		// Same fallback as the other rebuilds: index 0 unless keepLastSelected is set and the old
		// minute is still listed.
		if (!keepLastSelected || lastIndex == -1) {
			lastIndex = 0;
		}
		minuteWheelItemView.setItems(minuteItems);
		minuteWheelItemView.setSelectedIndex(lastIndex);
	}

	/**
	 * 月份改变，重新设置日期列表数据
	 */
	private void onMonthChanged() {
		int startYear = startCalendar.get(Calendar.YEAR);
		int endYear = endCalendar.get(Calendar.YEAR);
		int selectedYear = selectedCalendar.get(Calendar.YEAR);

		int startMonth = startCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int endMonth = endCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int selectedMonth = selectedCalendar.get(Calendar.MONTH) + MIN_MONTH;

		int startDay = startCalendar.get(Calendar.DATE);
		int endDay = endCalendar.get(Calendar.DATE);
		int selectedDay = selectedCalendar.get(Calendar.DATE);

		// The top of the day list comes from selectedCalendar, whose month has just been set, so
		// it follows month length and leap years: February gives 29 in a leap year and 28
		// otherwise. In the end month the list stops at the end day instead.
		if (isSameValue(selectedYear, startYear) && isSameValue(selectedMonth, startMonth)) {
			startDay = startCalendar.get(Calendar.DATE);
			endDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else if (isSameValue(selectedYear, endYear) && isSameValue(selectedMonth, endMonth)) {
			startDay = MIN_DAY;
			endDay = endCalendar.get(Calendar.DATE);
		} else {
			startDay = MIN_DAY;
			endDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		dayItems = new DateItem[endDay - startDay + 1];

		int index = -1;
		int lastIndex = -1;
		for (int i = startDay; i <= endDay; i++) {
			index++;
			dayItems[index] = new DateItem(2, i);

			if (isSameValue(selectedDay, i)) {
				lastIndex = index;
			}
		}

		if (!keepLastSelected || lastIndex == -1) {
			lastIndex = 0;
		}
		dayWheelItemView.setItems(dayItems);
		dayWheelItemView.setSelectedIndex(lastIndex);
	}

	/**
	 * 年份改变，重新设置月份列表数据
	 */
	private void onYearChanged() {
		int startYear = startCalendar.get(Calendar.YEAR);
		int endYear = endCalendar.get(Calendar.YEAR);
		int selectedYear = selectedCalendar.get(Calendar.YEAR);

		int startMonth = startCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int endMonth = endCalendar.get(Calendar.MONTH) + MIN_MONTH;
		int selectedMonth = selectedCalendar.get(Calendar.MONTH) + MIN_MONTH;

		// Example: start year Y in May, end year Y+3 in August. Selecting Y gives months 5..12,
		// Y+3 gives 1..8, and Y+1 gives 1..12. The start-year test comes first, so when both
		// bounds share a year the list runs from the start month to 12.
		if (isSameValue(selectedYear, startYear)) {
			startMonth = startCalendar.get(Calendar.MONTH) + MIN_MONTH;
			endMonth = MAX_MONTH;
		} else if (isSameValue(selectedYear, endYear)) {
			startMonth = MIN_MONTH;
			endMonth = endCalendar.get(Calendar.MONTH) + MIN_MONTH;
		} else {
			startMonth = MIN_MONTH;
			endMonth = MAX_MONTH;
		}
		// selectedMonth was read before the rebuild, so keepLastSelected can restore it when it is
		// still in range.
		monthItems = new DateItem[endMonth - startMonth + 1];

		int index = -1;
		int lastIndex = -1;
		for (int i = startMonth; i <= endMonth; i++) {
			index++;
			monthItems[index] = new DateItem(1, i);

			if (isSameValue(selectedMonth, i)) {
				lastIndex = index;
			}
		}

		if (!keepLastSelected || lastIndex == -1) {
			lastIndex = 0;
		}
		monthWheelItemView.setItems(monthItems);
		monthWheelItemView.setSelectedIndex(lastIndex);
	}

	/**
	 * 名称：updateItems
	 * 功能：更新时间列表数据
	 * 输入：type:DateItem类型;
	 * startValue:ItemValue起始值（包含）;
	 * endValue:ItemValue结束值（包含）;
	 *
	 * @return ItemValue数组;
	 */
	private DateItem[] updateItems(int type, int startValue, int endValue) {
		// Both ends are inclusive: (2, 15, 31) yields 17 items, 15..31. A start equal to the end
		// yields one item, and a start above the end gives a negative array size and throws.
		DateItem[] items = new DateItem[endValue - startValue + 1];
		int index = -1;
		for (int i = startValue; i <= endValue; i++) {
			index++;
			items[index] = new DateItem(type, i);
		}
		return items;
	}

	/**
	 * 配置控件的显示
	 */
	public void configShowUI(@ShowConfig int configType) {
		// -1 asks the two-argument form to use the dimens_4_dp resource as the edge offset.
		configShowUI(configType, -1);
	}

	/**
	 * Receives selectedCalendar.getTime() after each wheel selection.
	 */
	public interface OnClickCallBack {
		boolean callBack(Date date);
	}

	/**
	 * Source-only marker for the SHOW_* values; it adds no runtime check.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ShowConfig {
	}

	/**
	 * 判断是否是相同的值
	 *
	 * @param values1 数据1;
	 * @param values2 数据2（被判断的值）;
	 * @return 是否相同!
	 */
	private boolean isSameValue(int values1, int values2) {
		return values1 == values2;
	}

	/**
	 * desc：设置数据选择区域
	 *
	 * @param startDate        时间范围起始（包含）;
	 * @param endDate          时间范围结束（包含）;
	 * @param keepLastSelected 是否保持原选择时间;
	 */
	public void setDateArea(@NonNull Date startDate, @NonNull Date endDate, boolean keepLastSelected) {
		// Call this before updateSelectedDate. That method checks against these calendars and
		// looks up indices in the arrays that initAreaDate builds here, and those arrays stay null
		// until then.
		ensureIsViewInitialized();
		if (startDate.after(endDate)) {
			throw new IllegalArgumentException("start date should be before end date");
		}
		startCalendar.setTime(startDate);
		endCalendar.setTime(endDate);
		// The selection is reset to the start date, which matches the lists that initAreaDate
		// builds from the start calendar.
		selectedCalendar.setTimeInMillis(startDate.getTime());
		this.keepLastSelected = keepLastSelected;
		initAreaDate();
	}

	/**
	 * desc：设置垂直线的高度（item的高度）
	 *
	 * @param itemVerticalSpace 垂直线的高度;
	 */
	public void setItemVerticalSpace(int itemVerticalSpace) {
		this.itemVerticalSpace = itemVerticalSpace;
	}

	/**
	 * 设置为true时，若结束年份为今年，月份只显示到结束月份
	 */
	public void setOnlyShowBefore(boolean onlyShowBefore) {
		// Read only by updateSelectedDate, so it must be set before that call.
		this.onlyShowBefore = onlyShowBefore;
	}

	/**
	 * 设置选中状态监听
	 */
	public void setSelectListener(OnClickCallBack okCallBack) {
		ensureIsViewInitialized();
		// Only stored here. Listeners read it when a selection arrives, so it can be set before or
		// after updateSelectedDate.
		this.okCallBack = okCallBack;
	}

	/**
	 * desc：设置滚轮可见的item个数
	 *
	 * @param showCount 可见item个数;
	 */
	public void setShowCount(int showCount) {
		this.showCount = showCount;
	}

	/**
	 * desc：设置当前选中的时间
	 *
	 * @param date 选中的时间;
	 */
	public void updateSelectedDate(@NonNull Date date) {
		ensureIsViewInitialized();
		// The bounds are inclusive: a date equal to the start or the end passes.
		if (date.before(startCalendar.getTime()) || date.after(endCalendar.getTime())) {
			throw new IllegalArgumentException("selected date must be between start date and end date");
		}

		selectedCalendar.setTime(date);

		// The wheels keep the lists from setDateArea, so a selected field outside them falls back
		// to the first item through findSelectedIndexByValue.
		initSelectedDate();
		// Listeners are installed here rather than in the constructor, so the wheels cascade only
		// after the first updateSelectedDate call.
		initOnScrollListener();

		if (onlyShowBefore) {
			Calendar currentCalendar = Calendar.getInstance();
			// This overrides the month wheel after listeners are installed. It replaces the month
			// list up to the end month whenever the end year equals the current year, starting at the
			// start month when the start year is the same year.
			if (endCalendar.get(Calendar.YEAR) > 0 && endCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
				// Example with the current year Y and an end in September of Y: a start in an
				// earlier year gives months 1..9, and a start in June of Y gives 6..9.
				int firstMonth = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
					? startCalendar.get(Calendar.MONTH) + MIN_MONTH : MIN_MONTH;
				monthItems = updateItems(1, firstMonth, endCalendar.get(Calendar.MONTH) + MIN_MONTH);
				monthWheelItemView.setItems(monthItems);
			}
		}
	}

	/**
	 * desc：配置控件的显示
	 *
	 * @param configType 显示配置;
	 */
	public void configShowUI(@ShowConfig int configType, int currentViewRelativeOffSetX) {
		ensureIsViewInitialized();
		// -1 is the sentinel for the default offset. Any other value, including 0, is used as
		// given, in pixels.
		if (currentViewRelativeOffSetX == -1) {
			currentViewRelativeOffSetX = getContext().getResources().getDimensionPixelSize(R.dimen.dimens_4_dp);
		}
		showConfig = configType;
		// All offsets are cleared first, so switching configs leaves no offset from the previous
		// one.
		yearWheelItemView.setTotalOffsetX(0);
		monthWheelItemView.setTotalOffsetX(0);
		dayWheelItemView.setTotalOffsetX(0);
		hourWheelItemView.setTotalOffsetX(0);
		minuteWheelItemView.setTotalOffsetX(0);
		// Modes with three or more wheels shift the first visible wheel by +offset and the last by
		// -offset; the year and year-month modes keep every offset at 0. An unlisted configType
		// only clears offsets and leaves visibility as it was, though showConfig still stores it.
		switch (configType) {
			case SHOW_YEAR:
				yearWheelItemView.setVisibility(VISIBLE);
				monthWheelItemView.setVisibility(GONE);
				dayWheelItemView.setVisibility(GONE);
				hourWheelItemView.setVisibility(GONE);
				minuteWheelItemView.setVisibility(GONE);
				break;
			case SHOW_YEAR_MONTH:
				yearWheelItemView.setVisibility(VISIBLE);
				monthWheelItemView.setVisibility(VISIBLE);
				dayWheelItemView.setVisibility(GONE);
				hourWheelItemView.setVisibility(GONE);
				minuteWheelItemView.setVisibility(GONE);
				break;
			case SHOW_YEAR_MONTH_DAY:
				yearWheelItemView.setVisibility(VISIBLE);
				yearWheelItemView.setTotalOffsetX(currentViewRelativeOffSetX);
				monthWheelItemView.setVisibility(VISIBLE);
				dayWheelItemView.setVisibility(VISIBLE);
				dayWheelItemView.setTotalOffsetX(-currentViewRelativeOffSetX);
				hourWheelItemView.setVisibility(GONE);
				minuteWheelItemView.setVisibility(GONE);
				break;
			case SHOW_YEAR_MONTH_DAY_HOUR:
				yearWheelItemView.setVisibility(VISIBLE);
				yearWheelItemView.setTotalOffsetX(currentViewRelativeOffSetX);
				monthWheelItemView.setVisibility(VISIBLE);
				dayWheelItemView.setVisibility(VISIBLE);
				hourWheelItemView.setVisibility(VISIBLE);
				hourWheelItemView.setTotalOffsetX(-currentViewRelativeOffSetX);
				minuteWheelItemView.setVisibility(GONE);
				break;
			case SHOW_YEAR_MONTH_DAY_HOUR_MINUTE:
				yearWheelItemView.setVisibility(VISIBLE);
				yearWheelItemView.setTotalOffsetX(currentViewRelativeOffSetX);

				monthWheelItemView.setVisibility(VISIBLE);
				dayWheelItemView.setVisibility(VISIBLE);
				hourWheelItemView.setVisibility(VISIBLE);

				minuteWheelItemView.setVisibility(VISIBLE);
				minuteWheelItemView.setTotalOffsetX(-currentViewRelativeOffSetX);
				break;
		}
	}
}
