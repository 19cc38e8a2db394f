/*
 * A compound input bar, inflated from R.layout.dr_view_scan, with a code field, a scan icon, a
 * right-hand choice icon and a save button. All user actions are reported through one
 * OnScanListener. initView must run before initEvent, because the listeners attach to the views
 * that initView finds. Any exception during either step is only printed, which can leave the view
 * fields null. The listener is read each time an event fires, so it can be set at any time after
 * construction.
 */
package com.sydatra.common.view.widgets

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sydatra.common.R
import com.sydatra.common.extend.isVisible
import com.sydatra.libscan.utils.ScanKitUtil
import com.sydatra.libutils.DebounceClickListener
import com.sydatra.libutils.DensityUtil

class ScanView @JvmOverloads constructor(private val mContext: Context,
                                         attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(mContext, attrs, defStyleAttr) {

    private var tv_save: TextView? = null
    private var ll_scan_view: View? = null
    var v_scan_icon: View? = null
    var edt_scan_code: EditText? = null
    private var v_icon_choose: View? = null
    private var showSaveButton = false

    private var isEnable = true

    /**
     * Turning the view off hides the scan icon, and the click handler also checks isEnable. It
     * stops the field taking focus and swaps the outer background.
     */
    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        v_scan_icon?.isVisible(isEnable)
        edt_scan_code?.run {
            isEnabled = isEnable
            isFocusable = isEnable
            isFocusableInTouchMode = isEnable
        }
        // The enabled background is the same drawable the focus listener uses when the field loses
        // focus. A later focus change replaces whatever is set here.
        ll_scan_view?.background = ContextCompat.getDrawable(
                mContext,
                if (isEnable)
                    R.drawable.dr_bg_ecedf0_0_5_str_22_shape
                else
                    R.drawable.dr_bg_f4f5f6_0_5str_f8f9fb_22_shape
            )
    }

    /**
     * Exceptions from inflating, reading attributes or the LinearLayout.LayoutParams cast are
     * caught here, so construction itself does not fail.
     */
    init {
        try {
            initView(attrs)
            initEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initEvent() {
        edt_scan_code?.run {
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                ll_scan_view?.background = ContextCompat.getDrawable(
                        mContext,
                        if (hasFocus)
                            R.drawable.dr_bg_0c62eb_0_5_str_22_shape
                        else
                            R.drawable.dr_bg_ecedf0_0_5_str_22_shape
                    )
            }
        }
        v_scan_icon?.run {
            setOnClickListener(object : DebounceClickListener() {
                override fun performClick(view: View) {
                    //有可能现在外面点击事件被禁用
                    if(!isEnable) return
                    mOnScanListener?.onScanCode()
                    // This cast requires that the view was created with an Activity context. The
                    // scan result comes back through onScanResult, after onScanCode has already
                    // been called.
                    ScanKitUtil.getInstance(mContext).scan(mContext as Activity) { mResult ->
                        mOnScanListener?.onScanResult(mResult)
                    }
                }
            })
        }
        v_icon_choose?.setOnClickListener { mOnScanListener?.onItemChange() }
        edt_scan_code?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                mOnScanListener?.onTextChange(editable.toString())
                // The save button shows only when the showSaveButton attribute is true, the field
                // has focus, and the text is not empty. For example, setScanCode called while the
                // field is unfocused hides the button.
                tv_save?.isVisible(showSaveButton && edt_scan_code?.isFocused == true && editable.toString().isNotEmpty())
            }
        })
        tv_save?.setOnClickListener {
            mOnScanListener?.onSave(scanCode)
        }
    }

    private fun initView(set: AttributeSet?) {
        LayoutInflater.from(mContext).inflate(R.layout.dr_view_scan, this)
        ll_scan_view = findViewById(R.id.ll_scan_view)
        v_scan_icon = findViewById(R.id.v_scan_icon)
        edt_scan_code = findViewById(R.id.edt_scan_code)
        v_icon_choose = findViewById(R.id.v_icon_choose)
        tv_save = findViewById(R.id.tv_save)
        // All attributes are read before recycle. The left margin defaults to DensityUtil.dip2px
        // applied to DEFAULT_LAYOUT_TEXT_MARGIN_LEFT when the attribute is absent.
        val array = mContext.obtainStyledAttributes(set, R.styleable.ScanView)
        val hint = array.getString(R.styleable.ScanView_hint)
        val leftMargin = array.getDimension(R.styleable.ScanView_layout_text_MarginLeft,DensityUtil.dip2px(mContext, DEFAULT_LAYOUT_TEXT_MARGIN_LEFT).toFloat())
        showSaveButton = array.getBoolean(R.styleable.ScanView_showSaveButton,false)
        array.recycle()
        if (!TextUtils.isEmpty(hint)) {
            edt_scan_code?.hint = hint
        }
        // This runs during construction, before the first layout pass, so changing the margin here
        // needs no further layout request.
        val edt_scan_code_params = edt_scan_code?.layoutParams as LinearLayout.LayoutParams
        edt_scan_code_params.leftMargin = leftMargin.toInt()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    private fun setViewVisibility(view: View?, visibility: Boolean) {
        view?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The trim drops leading and trailing characters whose code is at or below space. For example,
     * " 123\n" becomes "123". When the field is missing, the result is an empty string.
     */
    val scanCode: String?
        get() = if (edt_scan_code != null) edt_scan_code?.text.toString().trim { it <= ' ' } else ""


    fun setScanCode(code: String?) {
        edt_scan_code?.setText(code)
    }

    fun setHintText(text: String?) {
        if (edt_scan_code != null) edt_scan_code!!.hint = text
    }

    private var mOnScanListener: OnScanListener? = null

    interface OnScanListener {
        fun onScanCode()

        fun onScanResult(result: String?)

        fun onItemChange()

        fun onTextChange(text:String?)

        fun onSave(text:String?)
    }

    fun setOnScanListener(mOnScanListener: OnScanListener?) {
        this.mOnScanListener = mOnScanListener
    }

    /**
     * true shows the add icon and false shows the clear icon.
     */
    fun setRightIconType(boolean: Boolean) {
        v_icon_choose?.background =
            if (boolean) mContext.resources?.getDrawable(R.drawable.dr_icon_add) else mContext.resources?.getDrawable(
                R.drawable.dr_icon_clear
            )
        // Either call makes the icon visible, and nothing in this class hides it again.
        setViewVisibility(v_icon_choose, true)
    }

    fun setSaveButtomVisibility(visible: Boolean) {
        tv_save?.isVisible(visible)
    }

    fun setTextLeftMargin(margin:Int){
        // This cast expects LinearLayout params, like the cast in initView. The margin is also
        // set without requestLayout.
        val layoutParams=edt_scan_code?.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin=margin
    }

    companion object {
        private const val DEFAULT_LAYOUT_TEXT_MARGIN_LEFT = 16.5f
    }
}
