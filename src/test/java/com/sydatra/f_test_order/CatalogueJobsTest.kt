package com.sydatra.f_test_order

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sydatra.Host
import com.sydatra.backend.CatalogueApi
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_test_order.view.activity.MainActivity
import com.sydatra.f_test_order.view.fragment.CommonBusinessFragment
import com.sydatra.f_test_order.view.fragment.FavorProjectFragment
import com.sydatra.f_test_order.view.fragment.TestOrderFragment
import com.sydatra.libutils.DebounceClickListener
import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_test_order.view.activity.CombinationDetailActivity
import com.sydatra.f_test_order.view.activity.DiseaseDetailActivity
import com.sydatra.f_test_order.view.activity.Dr2ContainerDetailActivity
import com.sydatra.f_test_order.view.activity.Dr2RepeatDetailActivity
import com.sydatra.f_test_order.view.activity.ProductDetailActivity
import com.sydatra.f_test_order.view.activity.RepeatItemDetailActivity
import com.sydatra.f_test_order.view.activity.TestProjectSearchActivity
import com.sydatra.web.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The catalogue jobs and the cart, each run from its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {
    @Before
    fun setUp() {
        Host.backend
        Host.registerRoutes()
        DebounceClickListener.MIN_CLICK_INTERVAL = 0
    }

    /** A session for [phone] with an empty cart, kept the way the app keeps it. */
    private fun login(phone: String): JsonObject {
        SharedPreferenceUtil.token = Host.backend.issueToken(phone)
        SharedPreferenceUtil.setStoreId(201)
        val cart = CatalogueApi.userState(Host.backend, phone).getAsJsonObject("cart")
        cart.addProperty("brandId", 0)
        while (cart.getAsJsonArray("entries").size() > 0) cart.getAsJsonArray("entries").remove(0)
        return cart
    }

    private fun cartIds(cart: JsonObject) = cart.getAsJsonArray("entries").map { it.asJsonObject["baseProductId"].asInt }.toSet()

    /** The screen the app asked for last (ARouter may start it from its own thread). */
    private fun <T : Activity> opened(cls: Class<T>): T {
        assertTrue(Host.settle { shadowOf(Host.app).peekNextStartedActivity()?.component?.className == cls.name })
        // the screen underneath goes to the background first, as on a device
        front?.let { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
        return cls.cast(Host.next())!!.also { front = it }
    }

    private var front: Activity? = null

    private fun cartEntries(cart: JsonObject) = cart.getAsJsonArray("entries").map { it.asJsonObject["baseProductId"].asInt to it.asJsonObject["brandId"].asInt }.toSet()

    /** Types the keyword into the search box and presses the keyboard's search key. */
    private fun search(screen: TestProjectSearchActivity, keyword: String) {
        screen.binding.searchView.editTextView.setText(keyword)
        screen.binding.searchView.editTextView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * Lets a second pass: the app's client answers a request to the same URL within 1 s with the earlier
     * response (SameRequestFilterInterceptor), as it does for a double tap.
     */
    private fun pause() = Host.settle(1100) { false }

    /** Every text is on screen, alone or within a longer text. */
    private fun shows(activity: Activity, vararg texts: String) = Host.screenText(activity).let { on -> texts.all { t -> on.any { it.contains(t) } } }

    /** A search, waiting for both its answers (tests and diseases). */
    private fun searchAndWait(screen: TestProjectSearchActivity, keyword: String) {
        pause()
        search(screen, keyword)
        assertTrue(Host.settle { screen.viewModel.pageNo1 == 2 && screen.viewModel.pageNo2 == 2 })
    }

    private fun texts(group: android.view.ViewGroup, id: Int) = (0 until group.childCount).map { group.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** The confirm button of the app's confirm dialog shown last. */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(com.sydatra.common.R.id.alert_sure_button).performClick()

    @Test
    fun catalogueTabShowsFavouritesGroupsAndCategoriesAndItsRowsFillTheCart() {
        val cart = login("13800000002")
        val host = Host.launch(MainActivity::class.java)
        val tab = host.mTestOrderFragment as TestOrderFragment
        val menu = tab.binding.commodityList
        // no own groups, but favourites: the favourites page opens on its "favourite tests" tab
        assertTrue(Host.settle { tab.mMyFavoriteBusinessFragment.isAdded && tab.mMyFavoriteBusinessFragment.childFragmentManager.fragments.any { it is FavorProjectFragment && it.isVisible && it.binding.rvFavorList.recyclerView.adapter!!.itemCount >= 3 } })
        assertTrue(Host.screenText(host).containsAll(listOf("我的收藏", "推荐组合", "常规检验", "专项检测", "尿常规")))

        // a category: its second-level chips and its tests under their headers
        Host.row(menu.also { Host.settle { it.adapter!!.itemCount >= 4 } }, 2).performClick()
        val common = tab.childFragmentManager.fragments.first { it is CommonBusinessFragment } as CommonBusinessFragment
        assertTrue(Host.settle { common.binding.secondClassifyList.adapter!!.itemCount == 3 })
        assertTrue(Host.screenText(host).containsAll(listOf("血液", "生化", "尿液", "血常规")))

        // a row's cart icon adds the test, and a second tap takes it out again
        val first = Host.row(common.binding.commodityList.recyclerView, 0)
        pause()
        first.findViewById<View>(R.id.iv_select_state_layout).performClick()
        // (the tab's host refreshes the cart bar on the row's event; the row itself turns to "remove")
        assertTrue(Host.settle { cartIds(cart) == setOf(501) && common.mCommodityAdapter.datas[0].cartState == 1 })
        pause()
        Host.row(common.binding.commodityList.recyclerView, 0).findViewById<View>(R.id.iv_select_state_layout).performClick()
        assertTrue(Host.settle { cartIds(cart).isEmpty() })

        // a row's star is kept with the test, so the row shows it again when it is bound anew; a second tap puts it back
        val favourite = common.mCommodityAdapter.datas[0].favorite
        for (kept in listOf(1 - favourite, favourite)) {
            pause()
            Host.row(common.binding.commodityList.recyclerView, 0).findViewById<View>(R.id.iv_collection_state_layout).performClick()
            assertTrue(Host.settle { common.mCommodityAdapter.datas[0].favorite == kept })
        }
    }

    @Test
    fun favouritesListEachOnceAndShowOneAddedElsewhereOnReturn() {
        login("13800000002")
        val host = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        fun favourites() = (host.get().mTestOrderFragment as TestOrderFragment).mMyFavoriteBusinessFragment.takeIf { it.isAdded }?.childFragmentManager?.fragments.orEmpty().filterIsInstance<FavorProjectFragment>()
            .firstOrNull()?.viewModel?.mCommodifyList?.map { it.id }.orEmpty()
        assertTrue(Host.settle { favourites().isNotEmpty() })
        Host.settle(1500) { false }   // a second answer to the first page would have come by now
        assertEquals(listOf(501, 505, 506), favourites().sorted())

        // favourited on another screen; the user comes back
        CatalogueApi.userState(Host.backend, "13800000002").getAsJsonArray("favorites").add(502)
        host.pause().stop()
        pause()
        host.restart().start().resume()
        assertTrue(Host.settle { favourites().sorted() == listOf(501, 502, 505, 506) })
    }

    @Test
    fun searchKeepsFiveNewestKeywordsFiltersByLabSortsByPriceAndPages() {
        login("13800000001")
        SharedPreferenceUtil.test_object_search_list = ""
        RouterUtil.TestProjectSearchActivityRouter.getTestProjectSearchActivity("")
        val screen = opened(TestProjectSearchActivity::class.java)
        val b = screen.binding
        // before a search: the hot recommendations (two adverts, three best sellers)
        assertTrue(Host.settle { b.rvPopualRecommendList.adapter!!.itemCount == 5 })
        assertTrue(Host.screenText(screen).containsAll(listOf("入职体检套餐", "血常规")))

        // an empty keyword is refused: the history panel stays
        search(screen, "")
        Host.settle(1000) { false }
        assertEquals(View.VISIBLE, b.clSearch.visibility)
        assertEquals(0, screen.mTestProjectAdapter.itemCount)

        for (k in listOf("血常规", "肝", "尿", "甲状腺", "功能", "IgE")) searchAndWait(screen, k)
        // 52 allergen tests: a page of 50, the rest when the list is pulled up
        assertTrue(Host.settle { screen.mTestProjectAdapter.itemCount == 50 })
        pause()
        b.prvTestProjectList.recyclerView.scrollBy(0, 1000000)
        assertTrue(Host.settle { screen.mTestProjectAdapter.itemCount == 52 })
        assertEquals(listOf("IgE", "功能", "甲状腺", "尿", "肝"), texts(b.tlSearchRecordList, R.id.tg_name))

        // price, dearest first (tests and groups together), then one lab only
        searchAndWait(screen, "功能")
        assertEquals(5, screen.mTestProjectAdapter.itemCount)
        pause()
        b.tvPrice.performClick()
        assertTrue(Host.settle { screen.viewModel.mTestProjectList.map { it.name } == listOf("入职体检套餐", "糖尿病随访组合", "甲状腺功能", "肝功能", "肾功能") })
        b.tvLabSort.performClick()
        assertTrue(Host.settle { screen.mLabSortPopWindow?.isShowing == true })
        pause()
        Host.row(screen.mLabSortPopWindow!!.contentView.findViewById(R.id.rv_lab_list), 3).performClick()
        assertTrue(Host.settle { screen.viewModel.mTestProjectList.map { it.name } == listOf("甲状腺功能", "肝功能") })
        assertEquals("Clearview Lab", b.tvLabSort.text.toString())
        // sorting by price again keeps to the chosen lab
        pause()
        b.tvPrice.performClick()
        Host.settle(1500) { false }
        assertEquals(setOf("甲状腺功能", "肝功能"), screen.viewModel.mTestProjectList.map { it.name }.toSet())

        // a favourite star in the results: the answer is shown and the star follows it
        val liver = screen.viewModel.mTestProjectList.indexOfFirst { it.name == "肝功能" }
        Host.row(b.prvTestProjectList.recyclerView, liver).findViewById<View>(R.id.iv_favorite).performClick()
        assertTrue(Host.settle { Host.toastText() == "已取消收藏" && screen.viewModel.mTestProjectList[liver].favorite == 0 })
        assertFalse(CatalogueApi.userState(Host.backend, "13800000001").getAsJsonArray("favorites").any { it.asInt == 502 })
        pause()
        Host.row(b.prvTestProjectList.recyclerView, liver).findViewById<View>(R.id.iv_favorite).performClick()
        assertTrue(Host.settle { Host.toastText() == "收藏成功" && screen.viewModel.mTestProjectList[liver].favorite == 1 })
    }

    @Test
    fun productDetailShowsLabsPricesContainersAndItemsTogglesTheFavouriteAndAdds() {
        val cart = login("13800000002")
        RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(502)
        val screen = opened(ProductDetailActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.gvSelectLab.childCount == 3 && b.tvMoney.text.toString() == "￥60.00" })
        assertTrue(Host.screenText(screen).containsAll(listOf("肝功能", "Sunrise Lab", "Harbor Diagnostics", "Clearview Lab", "黄头管", "丙氨酸氨基转移酶", "总胆红素")))
        b.gvSelectLab.getChildAt(1).performClick()
        assertEquals("￥55.00", b.tvMoney.text.toString())

        val favourites = CatalogueApi.userState(Host.backend, "13800000002").getAsJsonArray("favorites")
        pause()
        b.ivCollect.performClick()
        assertTrue(Host.settle { favourites.any { it.asInt == 502 } })
        pause()
        b.ivCollect.performClick()
        assertTrue(Host.settle { favourites.none { it.asInt == 502 } })

        // added under the chosen lab; the cart bar comes up with it and the button turns to "remove"
        pause()
        b.tvPurchase.performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(502 to 2) && b.shoppingCartLayout.visibility == View.VISIBLE })
        assertTrue(Host.screenText(screen).containsAll(listOf("移出购物车", "￥55.0", "1")))

        // "just show": the same page without buying
        RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(502, true)
        val shown = opened(ProductDetailActivity::class.java)
        assertTrue(Host.settle { shown.binding.tvProductName.text.toString() == "肝功能" })
        assertEquals(View.GONE, shown.binding.tvPurchase.visibility)
    }

    @Test
    fun groupDetailPlaysItsVideoListsItsTestsOpensItsPageAndIsAddedWhole() {
        val cart = login("13800000002")
        RouterUtil.CombinationDetailActivityRouter.startActivityWithProductIdAndType(901, 1)
        val screen = opened(CombinationDetailActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.rvRelativeTest.adapter!!.itemCount == 4 })
        assertEquals(View.VISIBLE, b.svpVideoView.visibility)
        assertTrue(Host.screenText(screen).containsAll(listOf("入职体检套餐", "健康体检", "血常规、肝肾功能、血糖与尿常规", "加入购物车")))

        b.clDetailIntroduction.performClick()
        val page = shadowOf(Host.app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra(RouterUtil.WebViewRouter.EXTRA_URL)!!
        assertTrue(URL(url).readText().contains("<li>空腹血糖</li>"))

        pause()
        b.tvPurchase.performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(501 to 1, 502 to 1, 503 to 1, 504 to 1) })
        assertTrue(Host.settle { b.tvPurchase.text.toString() == "移出购物车" })
    }

    @Test
    fun diseaseDetailSumsTheChosenLabsTestsAndBuysThem() {
        val cart = login("13800000002")
        RouterUtil.DiseaseDetailActivityRouter.startDiseaseDatailActivity(801)
        val screen = opened(DiseaseDetailActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.gvTestLab.childCount == 3 && b.rvRelativeTest.adapter!!.itemCount == 3 })
        assertTrue(shows(screen, "糖尿病", "多饮", "价格￥100.00", "二甲双胍"))
        // untick one test: the lab's price is the sum of the rest
        Host.row(b.rvRelativeTest, 1).performClick()
        assertTrue(Host.settle { shows(screen, "价格￥50.00") })
        pause()
        b.tvPurchase.performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(504 to 1, 503 to 1) })
    }

    @Test
    fun searchOffersTheOneTapDiseasePurchaseAndTheQuickProductPurchase() {
        val cart = login("13800000002")
        RouterUtil.TestProjectSearchActivityRouter.getTestProjectSearchActivity("")
        val screen = opened(TestProjectSearchActivity::class.java)
        searchAndWait(screen, "甲亢")
        assertTrue(Host.settle { screen.binding.tvDiseaseName.text.toString() == "甲状腺功能亢进" })
        // the dialog is made once and reused: it shows the disease it is opened for
        searchAndWait(screen, "糖尿病")
        assertTrue(Host.settle { screen.binding.tvDiseaseName.text.toString() == "糖尿病" })
        screen.binding.ivAddCart.performClick()
        assertTrue(Host.settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_disease_name)?.text.toString() == "糖尿病" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        searchAndWait(screen, "甲亢")
        assertTrue(Host.settle { screen.binding.tvDiseaseName.text.toString() == "甲状腺功能亢进" })
        screen.binding.ivAddCart.performClick()
        val diseaseDialog = ShadowDialog.getLatestDialog()
        assertTrue(Host.settle { diseaseDialog.findViewById<TextView>(R.id.tv_disease_name).text.toString() == "甲状腺功能亢进" })
        pause()
        diseaseDialog.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(506 to 2, 501 to 2) && !diseaseDialog.isShowing })

        // a test chip of the first disease opens the quick purchase of that test
        searchAndWait(screen, "肝炎")
        assertTrue(Host.settle { screen.binding.rvTestProject.adapter!!.itemCount == 2 })
        Host.row(screen.binding.rvTestProject, 0).performClick()
        val productDialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(Host.settle { productDialog.findViewById<TextView>(R.id.tv_product_name).text.toString() == "肝功能" })
        // the cart is Harbor's: pick that lab, then confirm
        assertTrue(Host.settle { productDialog.findViewById<android.widget.GridView>(R.id.gv_select_lab).childCount == 3 })
        productDialog.findViewById<android.widget.GridView>(R.id.gv_select_lab).getChildAt(1).performClick()
        pause()
        productDialog.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(506 to 2, 501 to 2, 502 to 2) })
    }

    @Test
    fun containerAndTestItemDetails() {
        login("13800000002")
        RouterUtil.Dr2ContainerDetailActivityRouter.startDr2ContainerDetailActivity(2)
        val container = opened(Dr2ContainerDetailActivity::class.java)
        assertTrue(Host.settle { container.binding.rvContainerList.adapter!!.itemCount == 8 })
        assertTrue(shows(container, "黄头管", "容量单位", "5ml", "促凝剂和分离胶", "空腹8小时"))

        RouterUtil.Dr2RepeatDetailActivityRouter.startDr2RepeatDetailActivity(105)
        val item = opened(Dr2RepeatDetailActivity::class.java)
        assertTrue(Host.settle { shows(item, "丙氨酸氨基转移酶", "ALT", "肝细胞损伤的敏感指标") })
    }

    @Test
    fun cartBarAndSheetCountTotalSwitchLabDeleteAndListRepeats() {
        val cart = login("13800000001")
        RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(501)
        val blood = opened(ProductDetailActivity::class.java)
        assertTrue(Host.settle { blood.binding.tvMoney.text.toString() == "￥25.00" })
        pause()
        blood.binding.tvPurchase.performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(501 to 1) && blood.binding.tvPurchase.text.toString() == "移出购物车" })
        pause()
        RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(507)
        val a1c = opened(ProductDetailActivity::class.java)
        assertTrue(Host.settle { a1c.binding.tvMoney.text.toString() == "￥50.00" })
        pause()
        a1c.binding.tvPurchase.performClick()
        // the bar: two tests of Sunrise Lab, 75 in all
        assertTrue(Host.settle { cartEntries(cart).size == 2 && Host.screenText(a1c).containsAll(listOf("2", "￥75.0", "Sunrise Lab")) })

        // both share a test item: the sheet lists them as repeated, and their pair is listed in detail
        a1c.binding.shoppingCartLayout.findViewById<View>(com.sydatra.common.R.id.cl_shopping_cart).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(Host.settle { sheet.findViewById<RecyclerView>(com.sydatra.f_settle_account.R.id.rv_repeat_item_list).adapter!!.itemCount == 2 })
        sheet.findViewById<View>(com.sydatra.f_settle_account.R.id.check_detail_layout).performClick()
        val repeats = opened(RepeatItemDetailActivity::class.java)
        assertTrue(Host.settle { shows(repeats, "血常规", "糖化血红蛋白", "血红蛋白") })

        // a test of another lab: the app asks before switching, then adds it under that lab
        RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(504)
        val sugar = opened(ProductDetailActivity::class.java)
        assertTrue(Host.settle { sugar.binding.gvSelectLab.childCount == 3 })
        sugar.binding.gvSelectLab.getChildAt(1).performClick()
        pause()
        sugar.binding.tvPurchase.performClick()
        assertTrue(Host.settle { (ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.sydatra.common.R.id.alert_dialog_content)?.text ?: "").contains("切换为Harbor Diagnostics") })
        pause()
        confirm()
        assertTrue(Host.settle { cartEntries(cart) == setOf(501 to 1, 507 to 1, 504 to 2) && cart["brandId"].asInt == 2 })
        assertTrue(Host.settle { Host.screenText(sugar).containsAll(listOf("1", "￥9.0", "Harbor Diagnostics")) })

        // deleting the one Harbor test keeps the Sunrise ones
        sugar.binding.shoppingCartLayout.findViewById<View>(com.sydatra.common.R.id.cl_shopping_cart).performClick()
        val sheet2 = ShadowDialog.getLatestDialog()
        val valid = sheet2.findViewById<RecyclerView>(com.sydatra.f_settle_account.R.id.rv_other_order_project_list)
        assertTrue(Host.settle { valid.adapter!!.itemCount == 1 })
        pause()
        Host.row(valid, 0).findViewById<View>(com.sydatra.f_settle_account.R.id.iv_project_delete).performClick()
        assertTrue(Host.settle { cartEntries(cart) == setOf(501 to 1, 507 to 1) && cart["brandId"].asInt == 1 })
    }
}
