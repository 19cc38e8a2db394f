/*
 * Binds sample containers on the order confirmation screen: picture, name, count, volume, product
 * labels, temperature tags and an editable barcode field. Barcodes flow back into each item in two
 * ways. Typing goes through a per-row TextWatcher kept as a view tag. The scan icon writes its
 * result to the item and then rebinds the row. The isExpand flag decides whether the barcode
 * fields show, and each bind recomputes the name's maximum width in characters from the space the
 * count and volume texts leave free.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.ScanView
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.f_settle_account.view.activity.BaseConfirmOrderActivity
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libscan.utils.ScanKitUtil
import com.sydatra.libutils.DensityUtil
import com.sydatra.libwidget.view.ShowBigImageView
import com.sydatra.libwidget.view.span.SpannableBuilder

class ConfirmOrderSampleAdapter constructor(context: Context?)
    : BaseAdapter<ConfirmOrderData.PvDiagOrderContainerData>(context, R.layout.dr5_adapter_confirmorder_sample_item, ArrayList()) {

    /**
     * MAX_Ems_Defualt is the free-character threshold of the name-width step in setContent. At or
     * above it, the limit becomes MIN_Ems_Defualt plus the amount by which the free count exceeds
     * it, less one.
     */
    val MAX_Ems_Defualt:Int = 10
    val MIN_Ems_Defualt:Int = 7

    /**
     * 输入框是否展开
     */
    var isExpand:Boolean = false


    var onScanListener: ScanView.OnScanListener? = null


    /**
     * The icon is set at once from the given flag.
     */
    fun setPenDrawable(editText: TextView, boolean: Boolean){

        // True picks the ticked icon and false the unticked one, always on the start side with no
        // other compound drawables.
        if(boolean ){
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dr5_icon_tag_true,0,0,0)
        }else{
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dr5_icon_tag_false,0,0,0)
        }


    }

    /**
     * @param tempRangeList  0:常温  1：冷藏  2: 冻存
     */
    fun setTemperatureTags(holder: BaseHolder, tempRangeList: List<Int>){
        // An empty list hides the whole tag row. Otherwise codes 0, 1 and 2 each tick one label:
        // for example, [0, 2] ticks the normal and Frozen labels and unticks the code label.
        if(tempRangeList.size>0){
            (holder.getView(R.id.ll_tags_temp) as LinearLayout).visibility = View.VISIBLE
            setPenDrawable((holder.getView(R.id.tv_tag_temperature_normal) as TextView),  tempRangeList.contains(0))
            setPenDrawable((holder.getView(R.id.tv_tag_temperature_code) as TextView),   tempRangeList.contains(1))
            setPenDrawable((holder.getView(R.id.tv_tag_temperature_Frozen) as TextView),   tempRangeList.contains(2))
        }else{
            (holder.getView(R.id.ll_tags_temp) as LinearLayout).visibility = View.GONE
        }
    }

    override fun setContent(holder: BaseHolder, item: ConfirmOrderData.PvDiagOrderContainerData, position: Int) {

        BitmapUtils.loadRoundImage(context, DensityUtil.dip2px(context, 4f),item.containerPic
            ,holder.getView(R.id.iv_sample) as ImageView,R.drawable.dr_icon_default_container)

        holder.setTextViewText(R.id.sampleName,  item.containerName + "")

        // Empty barcodes explicitly clear the field so a recycled view does not keep another
        // item's code. The earlier item's watcher is taken off first, so setText writes into no
        // other item; setListener then adds this item's watcher.
        val scanEdit = (holder.getView(R.id.scancode) as ScanView).edt_scan_code
        (scanEdit?.getTag(R.id.scancode) as? TextWatcher)?.let { scanEdit?.removeTextChangedListener(it) }
        if (!TextUtils.isEmpty(item.barcode)) {
            (holder.getView(R.id.scancode) as ScanView).edt_scan_code?.setText( item.barcode)
        } else {
            (holder.getView(R.id.scancode) as ScanView).edt_scan_code?.setText("")
        }

        // A count of zero or below hides the count label.
        if (item.amount > 0) {
            holder.setTextViewText(R.id.sampleNum, String.format(mContext.getString(R.string.dr5_amount), item.amount))
            (holder.getView(R.id.sampleNum) as View).visibility = View.VISIBLE
        } else {
            (holder.getView(R.id.sampleNum) as View).visibility = View.GONE
        }




        holder.setTextViewText(
            R.id.sampleVolum,
            String.format(mContext.getString(R.string.dr5_sample_unit), item.containerAmount, item.containerUnit)
        )

        val drawProjectTag: ShapeDrawable = ShapeDrawable.ShapeDrawableBuilder()
            .setShape(GradientDrawable.RECTANGLE)
            .setColor(mContext.resources.getColor(R.color.color_F4F8FF))
            .setCornerRadius(DensityUtil.dip2px(context, 4f))
            .build()

        // Blank product names are skipped and every kept name is followed by a space, so ["A", "",
        // "B"] gives "A B ". productList must be non-null here.
        var projectList: StringBuilder = StringBuilder();
        item.productList!!.forEach {
            if (!TextUtils.isEmpty(it.productName)) {
                projectList.append(it.productName).append(" ")
            }
        }

        (holder.getView(R.id.tv_sampleProjectDetail) as TextView).setText(
           SpannableBuilder()
                .addDrawable(mContext!!.getDrawable(R.drawable.dr_icon_project_label))
                .setTextBackground(drawProjectTag)
                .setMargins(0, DensityUtil.dip2px(2f), DensityUtil.dip2px(5f), 0)
                .addText(projectList.toString())
                .build()
        )

        //设置温度标签
        item.tempRangeList?.let{ list ->
            setTemperatureTags(holder, list)
        }

        // Changing isExpand affects rows only when they are bound again.
        if(isExpand){
            (holder.getView(R.id.scancode) as View).visibility = View.VISIBLE
        }else{
            (holder.getView(R.id.scancode) as View).visibility = View.GONE
        }

        // Any exception while measuring is swallowed, which leaves maxEms as it was last set on
        // this view.
        try {
            // 根据剩余宽度调整名称的最大显示字数
            val sampleNametext = holder.getView(R.id.sampleName) as TextView
            val sampleNumtext = holder.getView(R.id.sampleNum) as TextView
            val sampleVolume = holder.getView(R.id.sampleVolum) as TextView
            // The free space is the screen width less 144dp, less the drawn widths of the count
            // and volume texts, divided by the width of one Chinese character. For example, (600 -
            // 60 - 90) / 30 = 15 free characters, so a name longer than 7 characters gets maxEms 7
            // + (15 - 10 - 1) = 11. Under 10 free characters it stays at 7.
            val screenwidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(144f)
            val textSize = sampleNametext.paint.measureText("测")
            val expectEmsNum = (screenwidth - sampleNumtext.paint.measureText(sampleNumtext.text.toString()) - sampleVolume.paint.measureText(sampleVolume.text.toString())) / textSize
            if (expectEmsNum >= 1 && sampleNametext.text.length > 7) {
                if (expectEmsNum >= MAX_Ems_Defualt) {
                    sampleNametext.maxEms = (MIN_Ems_Defualt + (expectEmsNum - MAX_Ems_Defualt - 1)).toInt()
                    sampleNametext.invalidate()
                } else {
                    sampleNametext.maxEms = MIN_Ems_Defualt
                    sampleNametext.invalidate()
                }
            } else {
                sampleNametext.maxEms = MIN_Ems_Defualt
                sampleNametext.invalidate()
            }
        } catch (e: java.lang.Exception) {
        }

    }


    override fun setListener(
        holder: BaseHolder,
        item: ConfirmOrderData.PvDiagOrderContainerData,
        position: Int
    ) {

        holder.setViewClick(R.id.iv_sample) {
            ShowBigImageView(context).showImage(item.containerPic)
        }

        (holder.getView(R.id.scancode) as ScanView).v_scan_icon?.setOnClickListener {
            // The cast requires mContext to be a BaseConfirmOrderActivity. The scanned code is
            // shown in a toast and stored on the item, and notifyItemChanged makes setContent
            // write it into the field.
            ScanKitUtil.getInstance(mContext).scan(mContext as BaseConfirmOrderActivity) { code ->
                CenterToast.showText(mContext, code)
                item.barcode = code
                notifyItemChanged(position)
            }
        }

        val scanEdit = (holder.getView(R.id.scancode) as ScanView).edt_scan_code
        (scanEdit?.getTag(R.id.scancode) as? TextWatcher)?.let { scanEdit?.removeTextChangedListener(it) }
        // Each text change copies the full current text into this row's item.barcode, so the item
        // holds what the field shows.
        val watcher = object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    item.barcode = it.toString()
                }

            }

        }
        scanEdit?.addTextChangedListener(watcher)
        // Storing the watcher under the scancode id lets the next bind of this view find it and
        // remove it.
        scanEdit?.setTag(R.id.scancode, watcher)


    }


}
