/*
 * Shows a patient's details for editing, or read-only when mCanModify is false. The form is filled
 * from intent extras in setExtraDatas, and also from a patient fetched by id that arrives through
 * mPatient and goes to setDatas. The age fields work in two modes that tvExchange switches
 * between: an age in years and months, or a birth year and month. patientBirth turns either mode
 * into the birth-date string that is sent. Saving checks the input and builds an
 * EditPatientReqBaseModel. The model is either returned straight to the caller or sent through the
 * view model, and the screen closes when the view model's LiveData reports the result.
 */
package com.sydatra.f_settle_account.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.widgets.drawable.GradientDrawableWrapper
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.AgeUtils
import com.sydatra.common.utils.SystemUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.doctor.viewmodel.EditPatientViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.data.Patient
import com.sydatra.f_settle_account.databinding.Dr5ActivityEditPatientBinding
import com.sydatra.f_settle_account.view.widgets.HistoryPatientsDialog
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DateUtil
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.StringUtil
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.span.SpannableBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Opened through ARouter at this path; callers supply the extras read in initData.
 */
@Route(path = "/settle/editpatientactivity")
class EditPatientActivity :
    BaseViewBindingActivity<EditPatientViewModel, Dr5ActivityEditPatientBinding>() {

    /**
     * Decides what saving does. Only PAGE_TYPE_CONFRIM_ORDER returns the request to the caller;
     * any other value, this default included, saves through the view model.
     */
    private var mPageType: Int =
        RouterUtil.EditPatientActivityRouter.PAGE_TYPE_ORDER_DETAIL
    /**
     * When non-empty, saving calls editOrderPatientInfo instead of createPatient or editPatient.
     */
    private var mOrderId: String? = null
    private var mName: String? = null
    /**
     * Read with a default of -1, so a missing extra leaves both sex buttons unchecked in
     * setExtraDatas; only 0 (man) and 1 (woman) select one.
     */
    private var mSex: Int? = null
    /**
     * Birth date from the caller; setExtraDatas shows it as an age and copies it into the Patient
     * it places on mPatient.
     */
    private var mBirthDate: String? = null
    private var mPhone: String? = null
    private var mIdentity: String? = null
    private var mAdmissionNo: String? = null
    private var mBedNo: String? = null
    private var mDiagnose: String? = null
    private var mComplains: String? = null
    private var mMedicalHistory: String? = null
    /**
     * False makes the screen read-only: initView disables every input and clears the hints, and
     * the save button only closes the screen.
     */
    private var mCanModify = true

    lateinit var patientsDialog: HistoryPatientsDialog

    private var mListPop: ListPopupWindow? = null


    override fun initData() {
        super.initData()
        // getInt gives 0 when the bundle exists but lacks the key; a null bundle leaves id null.
        this.viewModel?.id = intent.extras?.getInt("patientID")

        // Only a non-zero id fetches the stored patient; the result comes back through mPatient,
        // which initViewObservable observes.
        this.viewModel?.id?.let {
            if (it == 0) return@let
            viewModel?.getPatientForEdit(it)
        }

        intent.extras?.let {
            mPageType = it.getInt("mPageType", RouterUtil.EditPatientActivityRouter.PAGE_TYPE_ORDER_DETAIL)
            mOrderId = it.getString("orderId")
            mName = it.getString("name")
            mSex = it.getInt("sex", -1)
            mBirthDate = it.getString("birthDate")
            mPhone = it.getString("phone")
            mIdentity = it.getString("identity")
            mAdmissionNo = it.getString("admissionNo")
            mBedNo = it.getString("bedNo")
            mDiagnose = it.getString("diagnose")
            mComplains = it.getString("complains")
            mMedicalHistory = it.getString("medicalHistory")
            mMedicalHistory = it.getString("medicalHistory")
            mCanModify = it.getBoolean("canModify", true)
        }

        // Both sex buttons start with the unselected icon at 19dp square. setCompoundDrawables
        // uses the drawable's bounds, so they are set first, with 0 when dip2px gives null.
        val drawable = getDrawable(R.drawable.dr_icon_select_off)
        drawable!!.setBounds(0, 0, DensityUtil.dip2px(19f) ?: 0, DensityUtil.dip2px(19f) ?: 0)
        binding?.btnMan?.setCompoundDrawables(drawable, null, null, null)
        binding?.btnWoman?.setCompoundDrawables(drawable, null, null, null)

    }

    override fun initEvent() {
        super.initEvent()

        // Swaps the icons so only the checked button shows the selected one; new drawables with
        // the same 19dp bounds are built on every change.
        binding?.radioGroup?.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                val drawableOn = getDrawable(R.drawable.dr_icon_select_on)
                drawableOn!!.setBounds(0, 0, DensityUtil.dip2px(19f) ?: 0, DensityUtil.dip2px(19f) ?: 0)
                val drawableOff = getDrawable(R.drawable.dr_icon_select_off)
                drawableOff!!.setBounds(0, 0, DensityUtil.dip2px(19f) ?: 0, DensityUtil.dip2px(19f) ?: 0)

                if (checkedId == R.id.btnMan) {
                    binding?.btnMan?.setCompoundDrawables(drawableOn, null, null, null)
                    binding?.btnWoman?.setCompoundDrawables(drawableOff, null, null, null)
                } else if (checkedId == R.id.btnWoman) {
                    binding?.btnMan?.setCompoundDrawables(drawableOff, null, null, null)
                    binding?.btnWoman?.setCompoundDrawables(drawableOn, null, null, null)
                }
            }
        })

        binding?.tvSave?.setOnClickListener {

            // In read-only mode the button reads OK and only closes the screen, with no checks and
            // no save.
            if (!mCanModify) {
                finish()
                return@setOnClickListener
            }

            // Checks stop at the first failure and show a toast. The order is name, year field,
            // month field (birth-date mode only), sex, and then the phone and ID formats, which
            // are checked only when filled.
            if (TextUtils.isEmpty(binding?.edPatientName?.text.toString())) {
                CenterToast.showText(this@EditPatientActivity, getString(R.string.dr5_patient_edit_hint1))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding?.edPatientageYear?.text.toString())) {
                CenterToast.showText(this@EditPatientActivity, getString(R.string.dr5_patient_edit_hint3))
                return@setOnClickListener
            }
            // An unchecked tvExchange means birth-date mode, where the month is required; in age
            // mode an empty month is allowed and patientBirth counts it as 0.
            if (binding?.tvExchange?.isChecked == false && TextUtils.isEmpty(binding?.edPatientageMonth?.text.toString())) {
                CenterToast.showText(this@EditPatientActivity, getString(R.string.dr5_patient_edit_hint4))
                return@setOnClickListener
            }
            if (binding?.btnMan?.isChecked == false && binding?.btnWoman?.isChecked == false) {
                CenterToast.showText(this@EditPatientActivity, getString(R.string.dr5_confrimorder_hint_3))
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(binding?.edPatientPhone?.text.toString()) && !SystemUtils.isPhoneNumber(binding?.edPatientPhone?.text.toString())) {
                CenterToast.showText(this@EditPatientActivity, getString(R.string.dr5_patient_edit_hint_phone_regex))
                return@setOnClickListener
            }

            // The ID number is optional; when typed, it has to match the same pattern that
            // isIDCardNoV2 compiles.
            if (!TextUtils.isEmpty(binding?.edIdno?.text.toString()) && !StringUtil.isMatches("(\\d{17}[\\d|x|X]|\\d{15})", binding?.edIdno?.text.toString())) {
                CenterToast.showText(this@EditPatientActivity, getString(R.string.dr5_patient_edit_hint_id_regex))
                return@setOnClickListener
            }

            // A new request object is built on each save, so no values from an earlier attempt
            // carry over.
            viewModel?.createOrUpdatePatientParamModel = EditPatientReqBaseModel()
            viewModel?.createOrUpdatePatientParamModel?.id = viewModel?.id
            viewModel?.createOrUpdatePatientParamModel?.orderId = mOrderId
            // Bed, admission number, diagnosis and complaints are trimmed; name, phone, ID and
            // history are sent as typed.
            viewModel?.createOrUpdatePatientParamModel?.bedNo = binding?.tBedno?.text.toString().trim()
            viewModel?.createOrUpdatePatientParamModel?.admissionNo = binding?.edTvHospitalno?.text.toString().trim()
            viewModel?.createOrUpdatePatientParamModel?.diagnose = binding?.edDiagnose?.text.toString().trim()
            viewModel?.createOrUpdatePatientParamModel?.complains = binding?.edMainrequire?.text.toString().trim()
            viewModel?.createOrUpdatePatientParamModel?.fullName = binding?.edPatientName?.text.toString()
            viewModel?.createOrUpdatePatientParamModel?.phone = binding?.edPatientPhone?.text.toString()
            // patientBirth is the only way the age or birth-date fields reach the request.
            viewModel?.createOrUpdatePatientParamModel?.birthDate = patientBirth
            // 男为 0，女为 1
            viewModel?.createOrUpdatePatientParamModel?.sex = if (binding?.btnMan?.isChecked == true) 0 else 1
            viewModel?.createOrUpdatePatientParamModel?.identity = binding?.edIdno?.text.toString()
            // latestTreatTime and remark are always sent empty from this screen.
            viewModel?.createOrUpdatePatientParamModel?.latestTreatTime = ""
            viewModel?.createOrUpdatePatientParamModel?.medicalHistory = binding?.edHistory?.text.toString()
            viewModel?.createOrUpdatePatientParamModel?.remark = ""

            // 判断 从哪个页面进入
            if (mPageType == RouterUtil.EditPatientActivityRouter.PAGE_TYPE_CONFRIM_ORDER) {
                // Nothing is saved from order confirmation: the request goes back to the caller
                // under "result" with result code 10001, and the screen closes.
                val intent = Intent()
                viewModel?.createOrUpdatePatientParamModel?.let {
                    it.id = viewModel?.createOrUpdatePatientParamModel?.id
                }

                intent.putExtra("result", viewModel?.createOrUpdatePatientParamModel)
                setResult(10001, intent)
                finish()
            } else {
                // Otherwise the view model saves, and the observers in initViewObservable close
                // the screen when it reports back.
                viewModel?.let { viewModel ->
                    if (mOrderId.isNullOrEmpty()) {
                        // An id of null or 0 means a new patient; the id is set to null so that
                        // createPatient receives none.
                        if (viewModel.id == null || viewModel.id == 0) {
                            viewModel.createOrUpdatePatientParamModel?.id = null
                            viewModel.createPatient(viewModel.createOrUpdatePatientParamModel!!)
                        } else {
                            viewModel.editPatient(viewModel.createOrUpdatePatientParamModel!!)
                        }
                    } else {
                        // With an order id, the order's patient info is edited whatever the
                        // patient id is.
                        viewModel.editOrderPatientInfo(viewModel.createOrUpdatePatientParamModel)
                    }
                }
            }

        }

        //初始化上方的切换
       binding?.tvExchange?.setOnClickListener{
            // The branch follows tvExchange's state before toggle() flips it. Checked means the
            // fields hold an age; after the flip they carry birth-date labels, so the age is
            // turned into a birth year and month.
            if(binding?.tvExchange?.isChecked==true){
                toggle()

                // With no year typed, both fields are cleared for the new mode.
                if(TextUtils.isEmpty("""${binding?.edPatientageYear?.text}""")){
                    binding?.edPatientageYear?.setText("")
                    binding?.edPatientageMonth?.setText("")
                }else{
                    //年份不为空，那么两个数字求好
                    var year=if(("""${binding?.edPatientageYear?.text}""".trim().isEmpty())) 0 else{
                        """${binding?.edPatientageYear?.text}""".trim().toInt()
                    }
                    // An empty month counts as 0; for example, 5 years and no months calls
                    // getBirthYear(5, 0).
                    var month=if(("""${binding?.edPatientageMonth?.text}""".trim().isEmpty())) 0 else{
                        """${binding?.edPatientageMonth?.text}""".trim().toInt()
                    }
                    //算出出生年月
                    var oldYear= AgeUtils.INSTANCE.getBirthYear(year,month)
                    var oldMonth=AgeUtils.INSTANCE.getBirthMonth(month)

                    // A field that was empty stays empty; only filled fields get the converted
                    // value.
                    if(("""${binding?.edPatientageYear?.text}""".trim().isEmpty())){
                        binding?.edPatientageYear?.setText("")
                    }else{
                        binding?.edPatientageYear?.setText("${oldYear}")
                    }
                    if(("""${binding?.edPatientageMonth?.text}""".trim().isEmpty())){
                        binding?.edPatientageMonth?.setText("")
                    }else{
                        binding?.edPatientageMonth?.setText("${oldMonth}")
                    }

                }
            }else{
                // Unchecked means the fields hold a birth year and month; after the flip they are
                // age fields.
                toggle()

                // Conversion runs only when both fields are filled; otherwise the typed numbers
                // stay as they are under the new labels.
                if(!TextUtils.isEmpty("""${binding?.edPatientageYear?.text}""")&&!TextUtils.isEmpty("""${binding?.edPatientageMonth?.text}""")){
                    var patientBirth=patientBirth
                    // The result is stored on mPatient's value, whose birthDate later toggle()
                    // calls check to decide whether the month field is hidden.
                    viewModel?.mPatient?.value?.birthDate=patientBirth


                    // 2. 计算年龄
                    //格式化
                    DateUtil.String2Date(patientBirth, "yyyy-MM-dd HH:mm:ss")
                    //年
                    var year=("""${binding?.edPatientageYear?.text}""".trim().toInt())
                    //月份
                    var month=("""${binding?.edPatientageMonth?.text}""".trim().toInt())

                    // formatBirthDate builds a birth-date string from the year and month, and
                    // getAgeYear and getAgeMonth turn it back into the age written to the two
                    // fields.
                    var oldYear= AgeUtils.INSTANCE.getAgeYear(AgeUtils.INSTANCE.formatBirthDate("""${year}""","""${month}"""))
                    var oldMonth=AgeUtils.INSTANCE.getAgeMonth(AgeUtils.INSTANCE.formatBirthDate("""${year}""","""${month}"""))
                    //根据出生年月算出年龄

                    binding?.edPatientageYear?.setText("${oldYear}")
                    binding?.edPatientageMonth?.setText("${oldMonth}")

                }
            }
        }

        // Year changes control whether the month field is visible; month changes are capped at 12.
        binding?.edPatientageYear?.addTextChangedListener(mYearTextWatcher)
        binding?.edPatientageMonth?.addTextChangedListener(mPatientTextWatcher)

    }

    override fun initView() {
        super.initView()

        // px2dip converts the screen height to dp before 80% of it is taken as the dialog height.
        val screenHeight = DensityUtil.getScreenHeight(this)
        //高度为屏幕80 %
        patientsDialog = HistoryPatientsDialog(this, DensityUtil.px2dip(this, screenHeight) * 0.8f)

        mListPop = ListPopupWindow(this)
        binding?.apply {
            // The save button gets a left-to-right gradient between two fixed colours, built with
            // a 26dp value.
            tvSave.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(-13323777, -15692545), GradientDrawable.Orientation.LEFT_RIGHT,
                    DensityUtil.dip2px(mContext, 26f))

            // The pen icon goes in front of each existing hint; in read-only mode, the hints
            // cleared further down replace these.
            setPenDrawable(edPatientName, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientPhone, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientageMonth, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientageYear, "", R.drawable.dr_icon_pen)
            // Required fields get a red asterisk after the label text.
            setLabel(tvPatientName)
            setLabel(tvPatientAge)
            setLabel(tvPatientGender)

            // mCanModify must already hold the extra read in initData, because the title, the
            // button text and every enabled state are set from it here.
            toolbar.setTitleText(if (mCanModify) getString(R.string.dr5_edit_patient_info) else getString(R.string.dr5_read_patient_info))

            tvSave.text = if (mCanModify) getString(R.string.dr5_editpatient_save) else getString(R.string.dr5_ok)
            edPatientName.isEnabled = mCanModify
            edPatientPhone.isEnabled = mCanModify
            edPatientageYear.isEnabled = mCanModify
            edPatientageMonth.isEnabled = mCanModify
            edDiagnose.isEnabled = mCanModify
            edTvHospitalno.isEnabled = mCanModify
            edHistory.isEnabled = mCanModify
            edMainrequire.isEnabled = mCanModify
            tBedno.isEnabled = mCanModify
            edIdno.isEnabled = mCanModify
            btnMan.isEnabled = mCanModify
            btnWoman.isEnabled = mCanModify
            // Read-only fields get no hint, so empty values show as blank rather than as prompts.
            if (!mCanModify) {
                edPatientName.hint = null
                edPatientPhone.hint = null
                edPatientageYear.hint = null
                edPatientageMonth.hint = null
                edDiagnose.hint = null
                edTvHospitalno.hint = null
                edHistory.hint = null
                edMainrequire.hint = null
                tBedno.hint = null
                edIdno.hint = null
            }
        }
        patientsDialog.onSelectListener = CommonCallBack { which: Int, patientsDatas: Any? ->
            when (which) {
                0 -> {
                    try {
                        patientsDatas as HistoryPatient.ResultsData
                    } catch (e: Exception) {
                    }
                }

            }

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // setDatas runs only for a non-zero id and a patient with a birth date, so the birthDate!!
        // reads inside it hold.
        viewModel?.mPatient?.observe(this) {
            // the patient fetched for editing (setExtraDatas also sets one, from the extras)
            if (viewModel?.id != 0 && it.birthDate != null) setDatas(it)
        }

        //编辑和创建的时候
        viewModel?.apply {
            // After a create or edit, the returned id goes on the request, which is sent back
            // under "result" with code 10001, as in the order-confirmation path.
            idAfterSaved.observe(this@EditPatientActivity) {
                val intent = Intent()
                this.createOrUpdatePatientParamModel?.id = it
                intent.putExtra("result", this.createOrUpdatePatientParamModel)
                setResult(10001, intent)
                finish()
            }

            // Only true finishes, with RESULT_OK and an empty intent; false leaves the screen
            // open.
            this.mEditPatientInfoLiveData?.observe(this@EditPatientActivity) {
                //编辑成功
                if (it) {
                    binding?.let {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }

                }
            }
        }

    }

    /**
     * 验证身份证格式
     * @param idNo String 身份证字符串
     * @return Boolean 验证结果：true：格式正确    false：格式错误
     */
    fun isIDCardNoV2(idNo: String?): Boolean {
        //合法性验证，15位全数字或17位全数字/末位一位字母
        val p = Pattern.compile("(\\d{17}[\\d|x|X]|\\d{15})").matcher(idNo)
        println("""${p.matches()}---""")
        return p.matches();
    }

    /**
     * 按 yyyy-MM-dd 格式的生日计算周岁
     */
    @Throws(Exception::class)
    fun getAge(birthday: String?): Int? {
        val df = SimpleDateFormat("yyyy-MM-dd")
        val birth: Date = df.parse(birthday)
        val now = Calendar.getInstance()
        val born = Calendar.getInstance()
        now.time = Date()
        born.time = birth
        require(!born.after(now)) { "Can't be born in the future" }
        val age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        return if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age - 1 else age
    }

    override fun loadData() {
        super.loadData()
        // Fills the form from the extras and publishes the matching Patient on mPatient.
        setExtraDatas()

    }

    /**
     * Caps the month at 12. Once two or more characters are typed and the number is above 12, the
     * text is replaced; for example, "15" becomes "12". The replacement fires this watcher again,
     * and "12" passes unchanged.
     */
    var mPatientTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.length!! >= 2) {

                val toInt = s?.toString()!!.toInt()
                if (toInt > 12) {
                    binding?.edPatientageMonth?.setText("12")
                    binding?.edPatientageMonth?.setSelection(s?.length!!)
                }

            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
    /**
     * In age mode, an age of 7 years or more hides the month field and its label; INVISIBLE keeps
     * their space. A younger age or birth-date mode shows them. Empty text returns early, and
     * non-numeric text leaves the visibility as it is.
     */
    var mYearTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(s)) {

                return
            }
            if (s != null) {
                // Keeps the cursor at the end after each change.
                binding?.edPatientageYear?.setSelection(s.length)
                try {
                    val age = s.toString().toInt()
                    if (age >= 7) {
                        if (binding?.tvExchange?.isChecked==true) {
                            binding?.edPatientageMonth?.visibility = View.INVISIBLE
                            binding?.tvPatientageMonthLabel?.visibility = View.INVISIBLE
                        } else {
                            binding?.edPatientageMonth?.visibility = View.VISIBLE
                            binding?.tvPatientageMonthLabel?.visibility = View.VISIBLE
                        }

                    } else {
                        binding?.edPatientageMonth?.visibility = View.VISIBLE
                        binding?.tvPatientageMonthLabel?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Fills the form from a fetched Patient. A sex of 0 checks the man button; any other value,
     * null included, checks the woman button.
     */
    fun setDatas(data: Patient?) {
        data?.let {
            binding?.edPatientName?.setText(it.fullName)
            binding?.edPatientPhone?.setText(it.phone)
            binding?.btnMan?.isChecked = if (it.sex == 0) true else false

            if(it.sex!=0){
                binding?.btnMan?.isChecked=false
                binding?.btnWoman?.isChecked=true
            }else{
                binding?.btnMan?.isChecked=true
                binding?.btnWoman?.isChecked=false
            }

            binding?.edIdno?.setText(it.identity)
            binding?.edDiagnose?.setText(it.diagnose)
            // The complaints field is filled from the patient's remark.
            binding?.edMainrequire?.setText(it.remark)

            //设置年龄与出生年月
            if(binding?.tvExchange?.isChecked==true){
                binding?.edPatientageYear?.setText("${AgeUtils.INSTANCE.getAgeYear(it.birthDate!!)}")
                binding?.edPatientageMonth?.setText("${AgeUtils.INSTANCE.getAgeMonth(it.birthDate!!)}")
            }else{
                val birthday = DateUtil.String2Date(it.birthDate, "yyyy-MM-dd HH:mm:ss")
                // The year field receives the birth year and the month field the birth month.
                val birthYear = DateUtil.getYear(birthday)
                val birthMonth = DateUtil.getMonth(birthday) + 1
                binding?.edPatientageYear?.setText("$birthYear")
                binding?.edPatientageMonth?.setText("$birthMonth")
            }
        }
    }

    /**
     * Copies each non-null extra into its field. The Patient gets only name, sex, birth date and
     * phone; admission, bed, ID, diagnosis, complaints and history go to the fields alone.
     */
    fun setExtraDatas() {
        binding?.apply {
            val patient = Patient()
            mName?.apply {
                edPatientName.setText(mName)
                patient.fullName = mName
            }

            mSex?.apply {
                if (mSex == 0) {
                    btnMan.isChecked = true
                    btnWoman.isChecked = false
                    patient.sex = 0
                } else if (mSex == 1) {
                    btnMan.isChecked = false
                    btnWoman.isChecked = true
                    patient.sex = 1
                }
            }
            // The birth date is shown as an age, and a zero part is left blank; for example, 0
            // years 4 months leaves the year empty and shows 4.
            mBirthDate?.apply {
                //出生年月存在，展示年龄
                if("${AgeUtils.INSTANCE.getAgeYear(mBirthDate!!)}"=="0"){
                    edPatientageYear.setText("")
                }else{
                    edPatientageYear.setText("${AgeUtils.INSTANCE.getAgeYear(mBirthDate!!)}")
                }

                if("${AgeUtils.INSTANCE.getAgeMonth(mBirthDate!!)}"=="0"){
                    edPatientageMonth.setText("")
                }else{
                    edPatientageMonth.setText("${AgeUtils.INSTANCE.getAgeMonth(mBirthDate!!)}")
                }
                patient.birthDate = mBirthDate
            }

            mPhone?.apply {
                edPatientPhone.setText(mPhone)
                patient.phone = mPhone
            }
            mAdmissionNo?.apply {
                edTvHospitalno.setText(mAdmissionNo)
            }
            mBedNo?.apply {
                tBedno.setText(mBedNo)
            }
            mIdentity?.apply {
                edIdno.setText(mIdentity)
            }
            mDiagnose?.apply {
                edDiagnose.setText(mDiagnose)
            }
            mComplains?.apply {
                edMainrequire.setText(mComplains)
            }
            mMedicalHistory?.apply {
                edHistory.setText(mMedicalHistory)
            }
            // Publishing here lets toggle() see the birth date; the observer calls setDatas only
            // when the view model's id is non-zero.
            viewModel?.mPatient?.value = patient
        }
    }

    /**
     * Builds the birth-date string for whichever mode is active. In age mode, empty fields count
     * as 0 and the age becomes a birth year and month. In birth-date mode, both fields are parsed
     * directly, so both must hold numbers.
     */
    private val patientBirth: String?
        get() {
            var year: Int
            var month: Int
            if(binding?.tvExchange?.isChecked==true){
                year=if(("""${binding?.edPatientageYear?.text}""".trim().isEmpty())) 0 else{
                    """${binding?.edPatientageYear?.text}""".trim().toInt()
                }
                month=if(("""${binding?.edPatientageMonth?.text}""".trim().isEmpty())) 0 else{
                    """${binding?.edPatientageMonth?.text}""".trim().toInt()
                }
                year=AgeUtils.INSTANCE.getBirthYear(year,month)
                month=AgeUtils.INSTANCE.getBirthMonth(month)
            }else{
                //年
                year=("""${binding?.edPatientageYear?.text}""".trim().toInt())
                //月份
                month=("""${binding?.edPatientageMonth?.text}""".trim().toInt())

                //先算出出生年月的年龄
                var oldYear= AgeUtils.INSTANCE.getAgeYear(AgeUtils.INSTANCE.formatBirthDate("""${year}""","""${month}"""))
                var oldMonth=AgeUtils.INSTANCE.getAgeMonth(AgeUtils.INSTANCE.formatBirthDate("""${year}""","""${month}"""))

                // Reading this property has a side effect: it switches to age mode and rewrites
                // both age fields with the age computed from the birth year and month. The save
                // handler reads it while building the request, so the visible fields change on save.
                toggle()
                binding?.edPatientageYear?.setText("${oldYear}")
                binding?.edPatientageMonth?.setText("${oldMonth}")
            }

            return AgeUtils.INSTANCE.formatBirthDate("""${year}""","""${month}""")
        }

    /**
     * Draws a red "*" at the label's text size into a bitmap and appends it as an image span with
     * a 1dp right margin. Each call adds one more star to whatever text the label holds.
     */
    fun setLabel(tv: TextView) {
        val tv1 = TextView(this@EditPatientActivity)
        tv1.text = "*"
        tv1.setTextColor(resources.getColor(R.color.color_FF0F0F))
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.textSize)
        val bitmap2 = BitmapUtils.loadBitmapFromView(tv1)
        val drawable = BitmapDrawable(resources, bitmap2)
        val build = SpannableBuilder()
                .addText(tv.text)
                .addDrawable(drawable)
                .setMargins(0, 0, DensityUtil.dip2px(1f), 0)
                .build()
        tv.text = build
    }

    /**
     * Puts the pen icon, with a 1dp right margin, in front of the EditText's current hint text and
     * sets the result as the hint.
     */
    fun setPenDrawable(editText: EditText, hint: String, icon: Int) {
        val build = SpannableBuilder()
                .addDrawable(resources.getDrawable(R.drawable.dr_icon_pen))
                .setMargins(0, 0, DensityUtil.dip2px(1f), 0)
                .addText(editText.hint)
                .build()
        editText.hint = build
    }

    /**
     * Flips tvExchange and relabels. Unchecked shows birth-date labels with the month field
     * visible. Checked shows age labels and hides the month field (GONE) only when mPatient holds
     * a birth date.
     */
    fun toggle() {
        binding?.tvExchange?.toggle()
        if (binding?.tvExchange?.isChecked == false) {
            binding?.tvPatientAge?.text = getString(R.string.dr5_birth_date)
            binding?.tvPatientAgeLabel?.text = getString(R.string.dr5_birth_date_year)
            binding?.tvPatientageMonthLabel?.text = getString(R.string.dr5_birth_date_month)
            binding?.tvPatientageMonthLabel?.visibility = View.VISIBLE
            binding?.edPatientageMonth?.visibility = View.VISIBLE
        } else {
            binding?.tvPatientAge?.text = getString(R.string.dr5_birth_age)
            binding?.tvPatientAgeLabel?.text = getString(R.string.dr5_birth_date_age_year)
            binding?.tvPatientageMonthLabel?.text = getString(R.string.dr5_birth_age_month)
            if (viewModel?.mPatient?.value?.birthDate != null) {
                binding?.tvPatientageMonthLabel?.visibility = View.GONE
                binding?.edPatientageMonth?.visibility = View.GONE
            } else {
                binding?.tvPatientageMonthLabel?.visibility = View.VISIBLE
                binding?.edPatientageMonth?.visibility = View.VISIBLE
            }
        }
        // The label text was just replaced, so the required star is added again and only one
        // shows.
        setLabel(binding?.tvPatientAge!!)
    }
}
