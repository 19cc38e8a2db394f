/*
 * Exercises the user's own test groups and the screens around them: creating and editing a group
 * through the project picker, saving a recommended group, the add-on order search for an existing
 * order, and the apply form with its PDF. Every test runs as one fixed phone whose token and store
 * are set in setUp. tearDown empties that user's templates, because the catalogue tests expect
 * none. Groups are seeded straight into the backend's template list and read back from it after
 * saving. pick() drives the picker and hands its result to the opening screen through Robolectric,
 * and a 1.1 s sleep precedes any call that repeats one made within the last second.
 */
package com.sydatra.f_test_order

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sydatra.Host
import com.sydatra.backend.CatalogueApi
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.activity.PdfActivity
import com.sydatra.f_test_order.view.activity.AddGroupActivity
import com.sydatra.f_test_order.view.activity.AddOrderActivity
import com.sydatra.f_test_order.view.activity.CombinationDetailActivity
import com.sydatra.f_test_order.view.activity.Dr2ApplyOrderActivity
import com.sydatra.f_test_order.view.activity.EditGroupActivity
import com.sydatra.f_test_order.view.activity.MainActivity
import com.sydatra.f_test_order.view.activity.ProjectSearchActivity
import com.sydatra.f_test_order.view.adapter.AddOrderProjectsAdapter
import com.sydatra.f_test_order.view.fragment.TestOrderFragment
import com.sydatra.libutils.DebounceClickListener
import com.sydatra.libwidget.view.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My groups, the project picker, add-on order search and the apply form, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    /**
     * The single user for every test here; the templates that are seeded and cleared belong to it.
     */
    private val phone = "13800000002"

    @Before
    fun setUp() {
        Host.backend
        Host.registerRoutes()
        DebounceClickListener.MIN_CLICK_INTERVAL = 0
        // Every test starts signed in, so none calls a login step of its own.
        SharedPreferenceUtil.token = Host.backend.issueToken(phone)
        SharedPreferenceUtil.setStoreId(201)
    }

    /** This user starts without groups (the catalogue tests count on it). */
    @After
    fun tearDown() {
        // Empties the array from the front; JUnit runs this after each test, pass or fail.
        templates().let { while (it.size() > 0) it.remove(0) }
    }

    private fun templates(): JsonArray = CatalogueApi.userState(Host.backend, phone).getAsJsonArray("templates")

    /**
     * A group record as the backend keeps it: id, name, an empty remark and the product ids in the
     * given order.
     */
    private fun seed(id: Int, name: String, vararg productIds: Int) {
        val g = JsonObject()
        g.addProperty("id", id)
        g.addProperty("templateName", name)
        g.addProperty("remark", "")
        g.add("productIds", JsonArray().also { a -> productIds.forEach { a.add(it) } })
        templates().add(g)
    }

    private fun search(view: SearchView, keyword: String) {
        view.editTextView.setText(keyword)
        view.editTextView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    /** Picks the tests named in the picker the app opened from [from], and hands the choice back as the system would. */
    private fun pick(from: Activity, keyword: String, vararg names: String): ProjectSearchActivity {
        // The picker must have been asked for by route.
        assertEquals("/testorder/projectsearchactivity", Host.askedRoute())
        // The start intent is peeked before Host.next(), so it can be handed back with the result;
        // receiveResult matches the result to this request.
        val started = shadowOf(Host.app).peekNextStartedActivity()
        val picker = Host.next() as ProjectSearchActivity
        search(picker.binding.searchView, keyword)
        val list = picker.binding.rvProjectList.recyclerView
        assertTrue(Host.settle { picker.viewModel.mSearchList.isNotEmpty() })
        for (name in names) {
            val i = picker.viewModel.mSearchList.indexOfFirst { it.productName == name }
            // Each named test is ticked by its row's iv_reduce control; the row index is its
            // position in the view model's search list.
            Host.row(list, i).findViewById<View>(R.id.iv_reduce).performClick()
        }
        // Adding finishes the picker with a result, which is then delivered to from as the system
        // would deliver it.
        picker.binding.tvAddGroup.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(from).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return picker
    }

    /** Saves; the dialog naming the group with the same tests comes up, and the user goes on. */
    private fun saveAndConfirmTheSameGroupDialog(add: AddGroupActivity) {
        // The previous dialog is kept so that the wait only passes on a new one that is showing
        // and has the same-group name view.
        val before = ShadowDialog.getLatestDialog()
        add.binding.tvSaveGroup.performClick()
        assertTrue(Host.settle { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true && it.findViewById<View>(R.id.tv_same_group_name) != null } })
        sure()
    }

    private fun sure() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_sure_button).performClick()

    @Test
    fun createGroupWithPickedTestsRefusesAnExistingNameThenSaves() {
        // A group named 复诊套餐 already holds 502 and 503, the same two tests picked below.
        seed(700, "复诊套餐", 502, 503)
        val add = Host.launch(AddGroupActivity::class.java)
        add.binding.addProjectLayout.performClick()
        val picker = pick(add, "功能", "肝功能", "肾功能")
        // The add button counts the two picked tests.
        assertEquals("添加(2)", picker.binding.tvAddGroup.text.toString())
        assertEquals(listOf(502, 503), add.viewModel.baseProductIdList)
        // Rows follow pick order: 肾功能 is second, matching 503.
        assertEquals("肾功能", Host.row(add.binding.rvProjectList, 1).findViewById<TextView>(R.id.tv_project_name).text.toString())

        add.binding.edGroupName.setText("复诊套餐")
        // the same tests as "复诊套餐": the dialog names it; going on, the name is refused
        saveAndConfirmTheSameGroupDialog(add)
        // Going on past the dialog with an existing name is refused, and the backend still holds
        // only the seeded group.
        assertTrue(Host.settle { Host.toastText() == "组合名称已存在" })
        assertEquals(1, templates().size())

        // the user takes a moment to rename: GPRetrofit answers a repeat of a call within 1 s with the last answer
        Thread.sleep(1100)
        add.binding.edGroupName.setText("肝肾随访")
        add.binding.edGroupRemark.setText("三个月一次")
        saveAndConfirmTheSameGroupDialog(add)
        assertTrue(Host.settle { add.isFinishing })
        // The new group is found by name, with its remark and the two ids in pick order.
        val saved = templates().map { it.asJsonObject }.first { it["templateName"].asString == "肝肾随访" }
        assertEquals("三个月一次", saved["remark"].asString)
        assertEquals(listOf(502, 503), saved["productIds"].asJsonArray.map { it.asInt })
    }

    @Test
    fun editedGroupReloadsItsDetailAndDeletingItClosesTheDetail() {
        seed(701, "术前检查", 501, 504)
        // The seeded group's detail is opened with id 701 and type 2.
        val detail = Host.launch(CombinationDetailActivity::class.java,
            android.content.Intent(Host.app, CombinationDetailActivity::class.java).putExtra("id", 701).putExtra("type", 2))
        assertTrue(Host.settle { Host.screenText(detail).contains("术前检查") })

        detail.binding.tvEdit.performClick()
        val edit = Host.next() as EditGroupActivity
        // The editor loads the group's own tests first.
        assertTrue(Host.settle { edit.viewModel.baseProductIdList == listOf(501, 504) })
        // the picker starts from the group's tests and hands back the whole choice
        edit.binding.addProjectLayout.performClick()
        pick(edit, "尿", "尿常规")
        // The picker's choice replaces the list: 501 and 504 are kept and 505 is appended.
        assertEquals(listOf(501, 504, 505), edit.viewModel.baseProductIdList)
        edit.binding.edGroupName.setText("术前检查（全）")
        Thread.sleep(1100) // the detail reloads through the same call it opened with
        edit.binding.tvSaveGroup.performClick()
        assertTrue(Host.settle { edit.isFinishing })
        // The backend holds the edited ids, and the new name shows in the detail after its reload.
        assertEquals(listOf(501, 504, 505), templates()[0].asJsonObject["productIds"].asJsonArray.map { it.asInt })
        // the detail that opened the editor reloads instead of closing
        assertTrue(Host.settle { Host.screenText(detail).contains("术前检查（全）") })
        assertTrue(!detail.isFinishing)

        Thread.sleep(1100) // a repeat of a call within 1 s gets the last answer (GPRetrofit)
        detail.binding.tvEdit.performClick()
        val again = Host.next() as EditGroupActivity
        // The second editor shows the three saved tests before the delete.
        assertTrue(Host.settle { again.viewModel.baseProductIdList.size == 3 })
        again.binding.tvDelGroup.performClick()
        sure()
        // Deleting and confirming closes both the editor and the detail that opened it, and leaves
        // no templates.
        assertTrue(Host.settle { again.isFinishing && detail.isFinishing })
        assertEquals(0, templates().size())
    }

    @Test
    fun addOnOrderSearchesTheOrdersLabPagesWarnsOfRepeatsAndGoesOnToConfirm() {
        // order 9005 (reported, lab 1)
        val intent = android.content.Intent(Host.app, AddOrderActivity::class.java).putExtra("orderId", "9005")
            .putExtra("orderSn", "SD20240601009005").putExtra("testBrand", "Sunrise Lab")
        val add = Host.launch(AddOrderActivity::class.java, intent)
        val list = add.binding.plProjectList.recyclerView
        // The first page holds 20 projects.
        assertTrue(Host.settle { list.adapter!!.itemCount == 20 })
        // scrolling to the end asks page 2 (a second later: GPRetrofit answers a repeat of a call within 1 s with the last answer)
        Thread.sleep(1100)
        // The list is measured and laid out at a fixed size first, because a RecyclerView with no
        // layout does not scroll and page 2 would never be asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1500)
        list.scrollBy(0, 100000)
        assertTrue(Host.settle { list.adapter!!.itemCount == 40 })
        // Page 2 adds 20 more, and all 40 product ids are distinct, so no project is repeated
        // across the two pages.
        assertEquals(40, (list.adapter as AddOrderProjectsAdapter).data.map { it.productId }.toSet().size)
        Thread.sleep(1100)

        search(add.binding.searchView, "糖")
        assertTrue(Host.settle { list.adapter!!.itemCount == 2 })
        // 空腹血糖 and 糖化血红蛋白 measure different items; with 血常规 (item 103 in both) the sheet warns of repeats
        Host.row(list, 0).findViewById<View>(R.id.iv_reduce).performClick()
        Thread.sleep(1100)
        Host.row(list, 1).findViewById<View>(R.id.iv_reduce).performClick()
        // Two ticked projects that share no test item give an empty repeat list.
        assertTrue(Host.settle { add.viewModel.mProjectRepeatLiveData.value?.isEmpty() == true })
        Thread.sleep(1100)
        search(add.binding.searchView, "血常规")
        assertTrue(Host.settle { list.adapter!!.itemCount == 1 })
        Host.row(list, 0).findViewById<View>(R.id.iv_reduce).performClick()
        // Adding 血常规 makes 507 and 501 repeats, since both measure item 103; the cart count shows
        // three picks.
        assertTrue(Host.settle { add.viewModel.mProjectRepeatLiveData.value?.toSet() == setOf(507, 501) })
        assertEquals("3", add.findViewById<TextView>(R.id.tv_shopping_count).text.toString())

        add.findViewById<View>(R.id.tv_go_to_settlement).performClick()
        // Settlement goes by route to the add-on confirm screen, with the picked projects' ids in
        // the start intent.
        assertEquals("/order/addorderconfirmactivity", Host.askedRoute())
        assertEquals(listOf(5041, 5071, 5011), shadowOf(Host.app).peekNextStartedActivity().getIntegerArrayListExtra("projectIds"))
    }

    @Test
    fun aRecommendedGroupSavedAsMineBecomesOneOfMyGroups() {
        val host = Host.launch(MainActivity::class.java)
        val tab = host.mTestOrderFragment as TestOrderFragment
        assertTrue(Host.settle { tab.binding.commodityList.adapter!!.itemCount >= 2 })
        Host.row(tab.binding.commodityList, 1).performClick()   // 推荐组合
        val list = tab.mRecomCombBusinessFragment.binding.rvCommodityList.recyclerView
        assertTrue(Host.settle { list.adapter!!.itemCount >= 3 })
        // The first group's collection icon opens the group form by route.
        Host.row(list, 0).findViewById<View>(R.id.iv_collection_state_layout).performClick()
        assertEquals("/testorder/addgroupactivity", Host.askedRoute())
        val add = Host.next() as AddGroupActivity
        // the form starts from the recommended group
        assertTrue(Host.settle { add.viewModel.baseProductIdList == listOf(501, 502, 503, 504) })
        assertEquals("入职体检套餐", add.binding.edGroupName.text.toString())
        add.binding.tvSaveGroup.performClick()
        assertTrue(Host.settle { add.isFinishing })
        // Saved as it is, the group becomes the user's only template, with the same name and
        // tests.
        val saved = templates().single().asJsonObject
        assertEquals("入职体检套餐", saved["templateName"].asString)
        assertEquals(listOf(501, 502, 503, 504), saved["productIds"].asJsonArray.map { it.asInt })
    }

    @Test
    fun applyFormShowsEachTemplatePageEnlargesItOnTapAndOpensTheBlankFormAsPdf() {
        RouterUtil.Dr2ApplyOrderActivityRouter.startDr2ApplyOrderActivity(5023)
        val form = Host.next() as Dr2ApplyOrderActivity
        val list = form.binding.rvPicList
        // Two template pages; each row's image must get a drawable, so every page loads in its own
        // row.
        assertTrue(Host.settle { list.adapter!!.itemCount == 2 })
        // each page lands in its own row
        val pages = (0..1).map { Host.row(list, it).findViewById<ImageView>(R.id.iv_apply_picture) }
        assertTrue(Host.settle { pages.all { it.drawable != null } })

        // Tapping the second page shows a pop-up whose image loads that page; it is dismissed
        // before the test goes on.
        pages[1].performClick()
        val big = shadowOf(Host.app).latestPopupWindow
        assertTrue(big.isShowing)
        assertTrue(Host.settle { big.contentView.findViewById<ImageView>(com.sydatra.libwidget.R.id.show_image).drawable != null })
        big.dismiss()

        form.binding.tvGotoPdf.performClick()
        // The PDF button starts PdfActivity with the blank form's URL under paperUrl.
        val pdf = shadowOf(Host.app).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component!!.className)
        val url = pdf.getStringExtra("paperUrl")!!
        assertTrue(url.endsWith("files/apply-5023.pdf"))
        // The file served there starts with the %PDF header that every PDF file begins with.
        assertEquals("%PDF", String(java.net.URL(url).readBytes().copyOf(4)))
    }
}
