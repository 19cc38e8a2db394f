package com.sydatra.f_settle_account.view.activity

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.utils.AgeUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DateUtil
import com.sydatra.libutils.DensityUtil
import com.sydatra.libwidget.view.span.SpannableBuilder

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {
    /**
     * Reused across calls: setPatientBirth and setPatientInfoBySelect overwrite the "patientYear"
     * and "patientMonth" keys, so callers of setPatientBirth get this same map, not a copy.
     */
    private val birthMap: MutableMap<String, Int> = HashMap<String, Int>()

    private var selectedPatient: HistoryPatient.ResultsData? = null


    private lateinit var mDoctornameTxtWatcher: TextWatcher
    /**
     * 设置优惠相关信息
     */
    private fun setDiscountInfo(confirmOrderData: ConfirmOrderData?) {
        // Nothing to show without discount info; rows keep their current visibility.
        val discountsInfo = confirmOrderData?.discountsInfo ?: return

        // Each discount row is hidden through its parent when the amount is zero or negative, so
        // the label and the value disappear together.
        if (discountsInfo.discountPayClinic > 0) {
            binding?.tvDiscountPayClinic?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPayClinic.toString())
        } else {
            (binding?.tvDiscountPayClinic?.parent as ViewGroup).visibility = View.GONE
        }

        if (discountsInfo.discountPaySpec > 0) {
            binding?.tvDiscountPaySpec?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPaySpec.toString())
        } else {
            (binding?.tvDiscountPaySpec?.parent as ViewGroup).visibility = View.GONE
        }

        if (discountsInfo.discountPayTiming > 0) {
            binding?.tvDiscountPayTiming?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPayTiming.toString())
        } else {
            (binding?.tvDiscountPayTiming?.parent as ViewGroup).visibility = View.GONE
        }

        if (discountsInfo.discountPayVip > 0) {
            binding?.tvDiscountPayVip?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPayVip.toString())
        } else {
            (binding?.tvDiscountPayVip?.parent as ViewGroup).visibility = View.GONE
        }
    }


    /**
     * 设置医生姓名
     */
    private fun setDoctorName(doctorName: String?) {
        if (TextUtils.isEmpty(doctorName)) {
            return
        }
        // The watcher is detached while the text is set programmatically so that filling in the
        // name does not fire it, then reattached.
        binding?.edDoctorName?.removeTextChangedListener(mDoctornameTxtWatcher)
        binding?.edDoctorName?.setText(doctorName)
        binding?.edDoctorName?.text?.let {
            // Moves the cursor to the end of the filled-in name.
            binding?.edDoctorName?.setSelection(it.length)
        }

        binding?.edDoctorName?.addTextChangedListener(mDoctornameTxtWatcher)
    }

    /**
     * 设置label  添加*
     */
    private fun setLabel(textView: TextView) {
        // The red star is drawn into a bitmap at the label's own text size so it can be appended
        // as an inline drawable span.
        val star = TextView(this)
        star.text = "*"
        star.setTextColor(resources.getColor(R.color.color_FF0F0F))
        star.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize)
        val bitmap = BitmapUtils.loadBitmapFromView(star)
        val starDrawable = BitmapDrawable(resources, bitmap)

        val label: CharSequence = SpannableBuilder()
            .addText(textView.text)
            .addDrawable(starDrawable)
            .setMargins(0, 0, DensityUtil.dip2px(1f), 0)
            .build()

        textView.text = label
    }

    /**
     * 校验输入的年龄
     */
    private fun setPatientBirth(): MutableMap<String, Int>? {


        // Both fields blank: the mode still flips via toggle() but nothing is stored and null is
        // returned, so the map keeps its previous values.
        if (binding?.edPatientageMonth?.text.toString().trim().isEmpty() &&
            binding?.edPatientageYear?.text.toString().trim().isEmpty()
        ) {
            toggle()
            return null
        }
        var patientYear = 0
        var patientMonh = 0

        // When checked, the fields hold age (years, months) and are converted to a birth year and
        // month; otherwise they hold a birth year and month and are converted to an age.
        val isChoice =  binding?.tvExchange?.isChecked == true
        // Birth-date entry needs both fields; age entry below treats a blank field as 0.
        if (!isChoice) {
            if (binding?.edPatientageYear?.text.toString().trim().isEmpty()) {
                CenterToast.showText(this, "请输入完整的出身年月")
                return null
            }
            if (binding?.edPatientageMonth?.text.toString().trim().isEmpty()) {
                CenterToast.showText(this, "请输入完整的出身年月")
                return null
            }
        }

        if (!isChoice) {
            // toInt() throws on text that is not a plain integer, so the fields are expected to
            // accept digits only.
            patientYear =
                binding?.edPatientageYear?.text.toString().trim()
                    .toInt()
            patientMonh =
                binding?.edPatientageMonth?.text.toString().trim()
                    .toInt()
            // toggle() runs after the values are read and before the fields are rewritten, so the
            // fields always show the converted values in the new mode.
            toggle()
            //年龄换算 出生日期
            binding?.edPatientageYear?.setText(
                AgeUtils.getAgeYear(
                    AgeUtils.formatBirthDate(patientYear.toString(), patientMonh.toString())
                ).toString()
            )
            binding?.edPatientageMonth?.setText(
                AgeUtils.getAgeMonth(
                    AgeUtils.formatBirthDate(patientYear.toString(), patientMonh.toString())
                ).toString()
            )
        } else {
            val age =
                if (binding?.edPatientageYear?.text.toString().trim().isEmpty()) 0 else binding?.edPatientageYear?.text.toString()
                    .trim().toInt()
            val month =
                if (binding?.edPatientageMonth?.text.toString().trim().isEmpty()) 0 else binding?.edPatientageMonth?.text.toString()
                    .trim().toInt()
            toggle()
            // Both birth year and month come from AgeUtils with the months offset, so the year can
            // roll back when the months cross into the previous year.
            patientYear = AgeUtils.getBirthYear(age, month)
            patientMonh = AgeUtils.getBirthMonth(month)
            binding?.edPatientageYear?.setText(patientYear.toString())

            binding?.edPatientageMonth?.setText(patientMonh.toString())
        }
        // The map stores birth year and month in both branches, whatever the fields now show.
        birthMap["patientYear"] = patientYear
        birthMap["patientMonth"] = patientMonh

        return birthMap
    }


    /**
     * 根据搜索出来的病人信息
     *
     * @param resultsData
     */
    private fun setPatientInfoBySelect(resultsData: HistoryPatient.ResultsData) {
        selectedPatient = resultsData

        this.viewModel?.selectedPatient = resultsData
        resultsData.toString()
        setPatientName(selectedPatient?.fullName.toString())

        binding?.edPatientPhone?.setText(resultsData.phone.toString())

        selectedPatient?.let {
            // birthDate is force-unwrapped here, so a patient without a birth date throws before
            // the null check below is reached.
            val ageYear = AgeUtils.getAgeYear(it.birthDate!!)
            val ageMonth = AgeUtils.getAgeMonth(selectedPatient?.birthDate!!)

            // The map holds age here, while setPatientBirth stores birth year and month under the
            // same keys.
            this.birthMap["patientYear"] = ageYear
            this.birthMap["patientMonth"] = ageMonth
            val isToggle: Boolean =  binding?.tvExchange?.isChecked == true
            if (isToggle) {
                if (selectedPatient?.birthDate != null) {
                    binding?.edPatientageYear?.setText(ageYear.toString())
                    binding?.edPatientageMonth?.setText(ageMonth.toString())
                }
            } else {
                // Birth date is parsed with the pattern "yyyy-MM-dd HH:mm:ss"; the fields then
                // show its year and month.
                val date = DateUtil.String2Date(selectedPatient?.birthDate,
                    "yyyy-MM-dd HH:mm:ss")
                val year = DateUtil.getYear(date)
                val month = DateUtil.getMonth(date)

                binding?.edPatientageYear?.setText(year.toString())
                binding?.edPatientageMonth?.setText(month.toString())
            }
        }

        // Sex 0 selects male; any other value selects female.
        if (resultsData.sex == 0) {
            binding?.btnMan?.isChecked = true
            binding?.btnWoman?.isChecked = false
        } else {
            binding?.btnMan?.isChecked = false
            binding?.btnWoman?.isChecked = true
        }
    }



}
