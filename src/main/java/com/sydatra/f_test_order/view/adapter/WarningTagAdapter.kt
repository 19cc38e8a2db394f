/*
 * Draws each notice string as one tag. A string equal to the current locale's female-only or
 * male-only resource text gets a colour, a gender icon and a background. Any other string gets
 * plain text only. TestProjectAdapter appends those same resource strings based on sexLimit, so
 * matching relies on exact text equality. Null or empty strings leave the holder untouched.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_test_order.R

/**
 * 测试项目注意事项adapter
 */

class WarningTagAdapter(context: Context?, list: MutableList<String>?)
    : BaseCommonAdapter<String>(context, R.layout.dr2_item_warning_tag, list) {

    override fun setContent(holder: BaseCommonHolder?, t: String?, position: Int) {
        if(t != null){
            if(!TextUtils.isEmpty(t)){
                if(mContext.getString(R.string.dr2_only_female) == t){
                    holder?.setTextViewText(R.id.tv_warning_tag,t)
                    // Text colour is applied only on API 23 and up, while the icon and background
                    // need API 22 and up. On API 22 the tag therefore gets the icon with the
                    // default colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder?.setTextViewColor(R.id.tv_warning_tag,mContext,R.color.color_FF7474)
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        val femaleDrawable : Drawable? = mContext.getDrawable(R.drawable.dr_icon_female_symbol)//得到drawable对象
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is used as its box at the origin.
                        femaleDrawable?.setBounds(0, 0, femaleDrawable.minimumWidth, femaleDrawable.minimumHeight)//这一步必须要做,否则不会显示.
                        holder?.getView<TextView>(R.id.tv_warning_tag)?.setCompoundDrawables(femaleDrawable,null,null,null)
                        holder?.setBackground(R.id.tv_warning_tag,mContext.getDrawable(R.drawable.dr_bg_fff9f9_9_shape))
                    }
                }else if(mContext.getString(R.string.dr2_only_male) == t){
                    holder?.setTextViewText(R.id.tv_warning_tag,t)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder?.setTextViewColor(R.id.tv_warning_tag,mContext,R.color.color_229FFF)
                    }

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        val maleDrawable : Drawable? = mContext.getDrawable(R.drawable.dr_icon_male_symbol)//得到drawable对象
                        maleDrawable?.setBounds(0, 0, maleDrawable.minimumWidth, maleDrawable.minimumHeight)//这一步必须要做,否则不会显示.
                        holder?.getView<TextView>(R.id.tv_warning_tag)?.setCompoundDrawables(maleDrawable,null,null,null)
                       holder?.setBackground(R.id.tv_warning_tag,mContext.getDrawable(R.drawable.dr_bg_eefdf8_9_shape))
                    }
                }else{
                    // Only the text is set for plain tags. Colour, icon and background are not
                    // reset here.
                    holder?.setTextViewText(R.id.tv_warning_tag,t)
                }
            }
        }
    }

    /**
     * Tags have no click handling.
     */
    override fun setListener(holder: BaseCommonHolder?, t: String?, position: Int) {

    }

}
