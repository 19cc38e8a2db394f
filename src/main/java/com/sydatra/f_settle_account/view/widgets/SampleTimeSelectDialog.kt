/*
 * Shows a bottom-sheet dialog for picking a time from three wheels: a day (two days ago, yesterday
 * or today), an hour and a minute. initView binds the views and fills each wheel through initData,
 * initWP, initWPShow and initWPText. It then calls initTime, which moves the wheels to the current
 * hour and minute and copies the wheel selections into mSelDay, mSelHour and mSelMinute. Wheel
 * item-selected listeners keep those three fields current and set isScroll, which show() checks
 * before resetting the wheels. The OK button passes either -1 with an empty string, or 0 with a
 * "yyyy-MM-dd HH:mm" string built by getSelectDate, to onSelectListener.
 */
package com.sydatra.f_settle_account.view.widgets

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.f_settle_account.R
import com.sydatra.libutils.DataTime
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.dialog.BaseBottomDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * maxHeight is passed unchanged to BaseBottomDialog, which uses it together with getLayoutId.
 */
class SampleTimeSelectDialog(context: Context, maxHeight: Float) : BaseBottomDialog(context, maxHeight) {
    var tvOk: TextView? = null
    var tv_close: TextView? = null
    var tv_sure: TextView? = null
    var wp_days: WheelPicker? = null
    var wp_hours: WheelPicker? = null
    var wp_minutes: WheelPicker? = null
    var cbSameTimeWithOrder:CheckBox?=null
    var ll_root_keepsame:View?=null
    var tv_title:TextView?=null
    /**
     * Set to true by the first item-selected event on any wheel and never reset here, so after
     * that show() keeps the previous selection.
     */
    var isScroll: Boolean = false
    var onSelectListener: CommonCallBack? = null

    /**
     * Number of rows each wheel shows at once, applied in initWPShow.
     */
    val MAX_COUNT = 5
    /**
     * The TYPE_ values choose which list initData fills and which selection field a wheel's
     * listener writes.
     */
    val TYPE_DAYS = 1
    val TYPE_HOURS = 2
    val TYPE_MINUTES = 3
    val SURE = 1001

    override fun getLayoutId(): Int {
        return R.layout.dr5_dialog_sampletime_select
    }
    init {
        mContext = context
    }
    /**
     * Filled in date order: two days ago, yesterday, today. Each initData(TYPE_DAYS) call appends
     * three more entries.
     */
    val days: ArrayList<Date> = ArrayList()
    val hours: ArrayList<String> = ArrayList()
    val minutes: ArrayList<String> = ArrayList()
    /**
     * These hold the displayed wheel strings: the day as an "MM月dd日" label, and the hour and
     * minute as two-digit text.
     */
    var mSelDay: String = ""
    var mSelHour: String = ""
    var mSelMinute: String = ""
    /**
     * The day label has no year, so the matching Date is found by formatting each entry in days
     * and comparing it with mSelDay. The three days in the list are consecutive, so at most one
     * entry matches. For example, "03月07日" with "09" and "05" gives that Date's year followed by
     * "-03-07 09:05". If nothing matches, the result starts with a space.
     */
    fun getSelectDate():String?{
        var date=""
        for (day in days) {
            val simpleDateFormat = SimpleDateFormat("MM月dd日")
            val str = simpleDateFormat.format(day)
            if(mSelDay==str){
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                date = sdf.format(day)
                break
            }

        }
        if (date.contains(".")){
            date.replace(".","-")
        }
        return "$date $mSelHour:$mSelMinute"
    }


    fun initData(type: Int) {
        if (type == TYPE_DAYS) {
            if (!TextUtils.isEmpty(DataTime.getDayBeforeNow(2))) {
                val startTime = DataTime.getDayBeforeNow(2)
                var startY = startTime.substring(5, 7)
                var endM = startY.toInt()
                var startD = DataTime.getDayBeforeNow(2).substring(8, 10)
                var endD = startD.toInt()
                val unit_M = mContext.getString(R.string.dr_calendar_month)
                val unit_D = mContext.getString(R.string.dr5_calendar_day)
                val calendar = GregorianCalendar()
                calendar.time = Date()
                // The time of day stays at the current time. Only the day part affects the label
                // and the date in getSelectDate.
                calendar.add(Calendar.DAY_OF_YEAR, -2)
                val month = SimpleDateFormat("MM月dd日").format(calendar.time)
                days.add(calendar.time)
            }
            if (!TextUtils.isEmpty(DataTime.getDayBeforeNow(1))) {
                val startTime = DataTime.getDayBeforeNow(1)
                var startY = startTime.substring(5, 7)
                var endM = startY.toInt()
                var startD = DataTime.getDayBeforeNow(1).substring(8, 10)
                var endD = startD.toInt()
                val unit_M = mContext.getString(R.string.dr_calendar_month)
                val unit_D = mContext.getString(R.string.dr5_calendar_day)
                val calendar = GregorianCalendar()
                calendar.time = Date()
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val month = SimpleDateFormat("MM月dd日").format(calendar.time)
                days.add(calendar.time)
            }
            if (!TextUtils.isEmpty(DataTime.getDayBeforeNow(0))) {
                val startTime = DataTime.getDayBeforeNow(0)
                var startY = startTime.substring(5, 7)
                var endM = startY.toInt()
                var startD = DataTime.getDayBeforeNow(0).substring(8, 10)
                var endD = startD.toInt()
                val unit_M = mContext.getString(R.string.dr_calendar_month)
                val unit_D = mContext.getString(R.string.dr5_calendar_day)
                val calendar = GregorianCalendar()
                calendar.time = Date()
                val month = SimpleDateFormat("MM月dd日").format(calendar.time)
                days.add(calendar.time)
            }
        } else if (type == TYPE_HOURS) {
            // Hours are padded to "00".."23", so each list index equals its hour value. initTime
            // relies on this when it selects a position by hour number.
            for (index in 0..23) {
                if (index < 10) {
                    hours.add("0" + index)
                } else {
                    hours.add(index.toString() + "")
                }
            }
        } else if (type == TYPE_MINUTES) {
            // Minutes are padded to "00".."59", so each position equals its minute value.
            for (index in 0..59) {
                if (index < 10) {
                    minutes.add("0" + index)
                } else {
                    minutes.add(index.toString() + "")
                }
            }

        }


    }

    /**
     * The wheel holds strings, not Dates, because the selection listener casts the selected data
     * to String.
     */
    fun initDays() {
        initData(TYPE_DAYS)
        val daysStr=ArrayList<String>()
        days.forEach {
            val simpleDateFormat = SimpleDateFormat("MM月dd日")
            val str = simpleDateFormat.format(it)
            daysStr.add(str)
        }
        // The wheels are non-null only after initView has bound them, so this must not run before
        // initView.
        initWP(wp_days!!, daysStr, TYPE_DAYS)
        // The day wheel is not cyclic, while the hour and minute wheels wrap around.
        initWPShow(wp_days!!,false)
        initWPText(wp_days!!)
    }

    fun initHours() {
        initData(TYPE_HOURS)
        initWP(wp_hours!!, hours, TYPE_HOURS)
        initWPShow(wp_hours!!,true)
        initWPText(wp_hours!!)
    }

    fun initMinutes() {
        initData(TYPE_MINUTES)
        initWP(wp_minutes!!, minutes, TYPE_MINUTES)
        initWPShow(wp_minutes!!,true)
        initWPText(wp_minutes!!)
    }

    /**
     * Reads the hour and minute from fixed positions in a "yyyy-MM-dd HH:mm:ss" string. For
     * example, at 14:37 it takes the text at 11..13 ("14") and at 14..16 ("37"), then selects
     * positions 14 and 37.
     */
    fun initTime() {
        wp_days!!.setSelectedItemPosition(3,false)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.format(Date())
        var hour =0
        var minute =0
        if (!TextUtils.isEmpty(date)) {
            hour =date.substring(11, 13).toInt()
            minute =date.substring(14, 16).toInt()
        }
        wp_hours!!.setSelectedItemPosition(hour,false)
        wp_minutes!!.setSelectedItemPosition(minute,false)
        // Each selection field is read back from its wheel's actual position, so the fields match
        // what the wheels show.
        mSelDay =wp_days!!.getData()[wp_days!!.getSelectedItemPosition()] as String
        mSelHour=wp_hours!!.getData()[wp_hours!!.getSelectedItemPosition()] as String
        mSelMinute=wp_minutes!!.getData()[wp_minutes!!.getSelectedItemPosition()] as String
    }

    override fun initView() {
        super.initView()
        tv_title = findViewById(R.id.tv_title)
        ll_root_keepsame = findViewById(R.id.ll_root_keepsame)
        tvOk =findViewById(R.id.tvOk)
        tv_close =findViewById(R.id.tvCancle)
        cbSameTimeWithOrder =findViewById(R.id.cbSameTimeWithOrder)
        wp_days = findViewById(R.id.wp_days)
        wp_hours = findViewById(R.id.wp_hours)
        wp_minutes = findViewById(R.id.wp_minutes)
        ll_root_keepsame?.setBackground(ShapeDrawable.ShapeDrawableBuilder()
            .setColor(mContext.getResources().getColor(R.color.color_F4F5F6))
            .setCornerRadius(DensityUtil.dip2px(22f))
            .build())
        // initTime indexes into each wheel's data, so the three fill calls must run before it.
        initDays()
        initHours()
        initMinutes()
        initTime()
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        tv_close!!.setOnClickListener {
            dismiss()
        }
        tvOk!!.setOnClickListener {
            // When the checkbox is ticked, no time is built and the listener gets -1 with an empty
            // string.
            if(cbSameTimeWithOrder!=null&&cbSameTimeWithOrder!!.isChecked){
                onSelectListener?.onResult(-1,"")
            }else{
                onSelectListener?.onResult(0,getSelectDate())
            }
            dismiss()
        }

    }
    /**
     * The listener writes the selected string into mSelDay, mSelHour or mSelMinute depending on
     * type, so each wheel needs a distinct TYPE_ value.
     */
    fun initWP(wheelPicker: WheelPicker,list: List<String>,type: Int) {
        wheelPicker.setData(list)
        wheelPicker.setOnItemSelectedListener { picker, data, position ->
            if(type==TYPE_DAYS){
                mSelDay = data as String
            }else if(type==TYPE_HOURS){
                mSelHour =data as String
            }else if(type==TYPE_MINUTES){
                mSelMinute = data as String
            }
            isScroll = true
        }
        wheelPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrollStateChanged(state: Int) {
            }
            override fun onWheelScrolled(offset: Int) {
            }
            override fun onWheelSelected(position: Int) {
                //选中的item位置
            }

        })
    }

    /**
     * Visual setup only; it leaves the data and the selection unchanged.
     */
    fun initWPShow(wheelPicker: WheelPicker,cyclic:Boolean ) {
        wheelPicker.setVisibleItemCount(MAX_COUNT);
        wheelPicker.setCyclic(cyclic)
        wheelPicker.setIndicator(false);
        wheelPicker.setCurtain(true)
        // Context.getColor(int) exists only from API 23, so older devices keep the default curtain
        // color.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            wheelPicker.setCurtainColor(mContext.getColor(R.color.color_1A4672DC))
        }

        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(false);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);

    }
    fun initWPText(wheelPicker: WheelPicker ) {
        // Below API 23 the wheel keeps its default item text colors.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            wheelPicker.setItemTextColor(mContext.getColor(R.color.color_676b70))
            wheelPicker.setSelectedItemTextColor(mContext.getColor(R.color.color_4672DC))
        }
        wheelPicker.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // BottomSheetBehavior.from needs the parent of the content view to have a
        // BottomSheetBehavior in its CoordinatorLayout params; otherwise it throws
        // IllegalArgumentException.
        var behavior = BottomSheetBehavior.from(view.getParent() as View)
        // 3: expanded state
        behavior.setState(3)
    }
    /**
     * Reopening the dialog before any wheel has been scrolled moves the wheels to the time of this
     * call rather than the time of the first setup.
     */
    override fun show() {
        super.show()
        if(!isScroll) {
            initTime()
        }
    }
}
