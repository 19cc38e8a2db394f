/*
 * A bottom-sheet dialog for picking an hour and a minute from two cyclic wheels. The wheels hold
 * two-digit strings 00–23 and 00–59. initView finds the views, fills both wheels, preselects the
 * current time and wires the buttons. Wheel selection events store the picked strings in mSelHour
 * and mSelMinute and set isScroll. After that, show() and show(hour, minute) no longer reset the
 * wheels, so a manual pick survives reopening. OK reports through onSelectListener with code -1
 * and an empty string when the same-time checkbox is checked, otherwise with code 0 and "HH:mm".
 */
package com.sydatra.f_main.view.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sydatra.f_main.R
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.dialog.BaseBottomDialog
import java.text.SimpleDateFormat
import java.util.Date

class TakeSampleTimeSelectDialog(context: Context, maxHeight: Float) :
    BaseBottomDialog(context, maxHeight) {
    var tv_close: TextView? = null
    var tvOk: TextView? = null
    var cbSameTimeWithOrder: CheckBox? = null
    var tv_title: TextView? = null
    var tv_sure: TextView? = null

    /**
     * The number of rows each wheel shows at once.
     */
    val MAX_COUNT = 5
    val TYPE_HOURS = 2
    val TYPE_MINUTES = 3


    val SURE = 1001
    var wp_hours: WheelPicker? = null
    var wp_minutes: WheelPicker? = null

    /**
     * Each list index equals its numeric value, so selecting position h shows hour h.
     */
    val hours: ArrayList<String> = arrayListOf()
    val minutes: ArrayList<String> = arrayListOf()
    /**
     * Pads values below 10 with a zero, e.g. 7 becomes "07". It appends to the list without
     * clearing it.
     */
    fun initData(type: Int) {
        if (type == TYPE_HOURS) {
            for (i in 0..23) {
                if (i < 10) {
                    hours.add("0$i")
                } else {
                    hours.add("" + i)
                }
            }
        } else if (type == TYPE_MINUTES) {
            for (i in 0..59) {
                if (i < 10) {
                    minutes.add("0$i")
                } else {
                    minutes.add("" + i)
                }
            }
        }
    }
    fun initHours() {
        initData(TYPE_HOURS)
        // wp_hours must already be found by initView, or the !! throws.
        val hours = wp_hours!!
        initWP(hours, this.hours, TYPE_HOURS)
        initWPShow(hours, true)
        initWPText(hours)
    }

    fun initMinutes() {
        initData(TYPE_MINUTES)
        val minute = wp_minutes!!
        initWP(minute, this.minutes, TYPE_MINUTES)
        initWPShow(minute, true)
        initWPText(minute)


    }

    /**
     * Returns the stored hour and minute joined by a colon, e.g. "09:05"; the string date plays no
     * part in the result.
     */
    val selectDate: String?
        get() {
            val date = ""
            if (date.contains(".")) {
                date.replace(".", "-")
            }
            return "$mSelHour:$mSelMinute"
        }

    /**
     * The fixed pattern places HH at characters 11–12 and mm at 14–15. For example, a time of
     * 14:07 selects wheel positions 14 and 7.
     */
    fun initTime() {
        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = Date()
        val now = format1.format(time)
        var hour = 0
        var min = 0
        if (!TextUtils.isEmpty(now)) {
            val hourStr = now.substring(11, 13)
            hour = Integer.valueOf(hourStr)
            val minStr = now.substring(14, 16)
            min = Integer.valueOf(minStr)
        }
        wp_hours!!.setSelectedItemPosition(hour, false)
        wp_minutes!!.setSelectedItemPosition(min, false)
        // Reads the strings back from the wheel data, so the stored values match the display even
        // when no selection event has fired.
        mSelHour = wp_hours!!.data[wp_hours!!.selectedItemPosition] as String
        mSelMinute = wp_minutes!!.data[wp_minutes!!.selectedItemPosition] as String
    }

    override fun initView() {
        super.initView()
        tv_title = findViewById(R.id.tv_title)
        tvOk = findViewById(R.id.tvOk)
        tv_close = findViewById(R.id.tvCancle)
        cbSameTimeWithOrder = findViewById(R.id.cbSameTimeWithOrder)

        wp_hours = findViewById(R.id.wp_hours)
        wp_minutes = findViewById(R.id.wp_minutes)
        initHours()
        initMinutes()
        initTime()
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        tv_close!!.setOnClickListener {
            dismiss()
        }
        tvOk!!.setOnClickListener {
            // A checked box sends -1 with an empty string instead of a time.
            if(cbSameTimeWithOrder?.isChecked == true) {
                onSelectListener?.onResult(-1, "")
            } else {
                onSelectListener?.onResult(0, selectDate);
            }
            dismiss()
        }
    }

    fun initWPText(wheelPicker: WheelPicker) {
        // Context.getColor(int) needs API 23; on older devices the wheel keeps its default
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wheelPicker.setItemTextColor(mContext.getColor(R.color.color_828E9C))
            wheelPicker.selectedItemTextColor = mContext.getColor(R.color.color_3B3D3F)
        }
        wheelPicker.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    /**
     * With cyclic set to true, scrolling past 23 wraps to 00, and past 59 wraps to 00.
     */
    fun initWPShow(wheelPicker: WheelPicker, cyclic: Boolean) {
        wheelPicker.visibleItemCount = MAX_COUNT
        wheelPicker.isCyclic = cyclic
        wheelPicker.setIndicator(false)
        wheelPicker.setCurtain(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wheelPicker.curtainColor = mContext.getColor(R.color.color_80EEEEEF)
        }
        wheelPicker.setAtmospheric(true)
        wheelPicker.isCurved = false
        wheelPicker.itemAlign = 0
    }

    /**
     * Only ever set to true, by the selection listener, so once the user picks a value it stays
     * true for this dialog instance.
     */
    var isScroll = false
    fun initWP(wheelPicker: WheelPicker, list: MutableList<String>, type: Int) {
        wheelPicker.data = list
        // Item data is cast to String, which holds because initData fills the lists with strings
        // only.
        wheelPicker.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            if (type == TYPE_HOURS) {
                mSelHour = data as String
            } else if (type == TYPE_MINUTES) {
                mSelMinute = data as String
            }
            isScroll = true
        })
        wheelPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {}
            override fun onWheelSelected(position: Int) {}
            override fun onWheelScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 当前选择时间
     */
    var mSelHour: String = ""
    var mSelMinute: String = ""

    init {
        // The colour lookups in initWPText and initWPShow read mContext.
        mContext = context
    }

    override fun getLayoutId(): Int {
        return R.layout.dr1_dialog_take_sample_time_select
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // BottomSheetBehavior.from throws unless the parent's layout params carry a
        // BottomSheetBehavior.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // 初始化的时候让bottomSheet 滑动到最上面
    }

    /**
     * 设置选中的时、分
     *
     * @param selectHour 小时
     * @param selectMinute 分钟
     */
    fun setTime(selectHour: String, selectMinute: String) {
        // Returns without effect until initView has found both wheels.
        if (wp_hours == null) return
        if (wp_minutes == null) return
        // Integer.valueOf accepts "9" or "09" alike and throws NumberFormatException on
        // non-numeric text.
        val h = Integer.valueOf(selectHour)
        val min = Integer.valueOf(selectMinute)
        wp_hours!!.setSelectedItemPosition(h, false)
        wp_minutes!!.setSelectedItemPosition(min, false)
        mSelHour = wp_hours!!.data[wp_hours!!.selectedItemPosition] as String
        mSelMinute = wp_minutes!!.data[wp_minutes!!.selectedItemPosition] as String
    }

    override fun show() {
        super.show()
        // Resets to the current time on each show until the user has scrolled a wheel.
        if (!isScroll) initTime()
    }

    fun show(selectHour: String, selectMinute: String) {
        show()
        // show() has already applied the current time, so this call replaces it with the given
        // hour and minute.
        if (!isScroll) setTime(selectHour, selectMinute)
    }

    var onSelectListener : CommonCallBack? = null
    /**
     * The JVM name avoids a clash with the setter generated for onSelectListener, which has the
     * same signature; Java callers use putOnSelectListener.
     */
    @JvmName("putOnSelectListener") fun setOnSelectListener(listener: CommonCallBack?) { onSelectListener = listener }
}
