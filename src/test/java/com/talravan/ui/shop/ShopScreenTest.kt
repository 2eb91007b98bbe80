/*
 * Drives the shop screens of a returning member against the in-process test server. Each test
 * registers a member on app.server, starts it through startReturningMember, then checks both the
 * account stored in the app (AccountDao) and the server's state. Purchases skip the store:
 * hand-built Purchase objects go straight into a billing listener's onPurchasesUpdated, so the
 * server's markPaid alone decides whether a token grants anything. Error messages are read back
 * through shown(), which reads the broadcasts the app sends to display a notification.
 */
package com.talravan.ui.shop

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import apiserver.Charm
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.shop.voucherCode.VoucherCodeBSD
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.readableAt
import com.talravan.ui.withinWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The fixed 360 by 800 dp screen gives the screenshots and the withinWindow and readableAt checks
 * one window size to measure against.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class ShopScreenTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own AppRun and
     * server, which tearDown closes.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /**
     * Returns only once the product list has rows, so callers can read selectedProduct and view
     * holders at once.
     */
    private fun openShop(logged: LoggedActivity): ShopFragment {
        val menu = logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        // A member without a subscription sees the shop tab with the server's config.
        awaitUntil { menu.findItem(R.id.bottom_navigation_shop).isVisible }
        logged.findViewById<View>(R.id.bottom_navigation_shop).performClick()
        val shop = app.awaitFragment(logged, "Shop") as ShopFragment
        // The products arrive asynchronously; without this wait the item count could still be 0.
        awaitUntil { shop.requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount > 0 }
        return shop
    }

    /**
     * Robolectric records every broadcast sent, so the list grows over the whole test. Callers
     * therefore check that a message is in it, not that it is the last one. A broadcast without a
     * MESSAGE extra gives null.
     */
    private fun shown(): List<String?> =
        shadowOf(App.context as Application).broadcastIntents
            .filter { it.action == App.context.packageName + "DISPLAY_NOTIFICATION" }
            .map { it.getStringExtra("MESSAGE") }

    /**
     * Passed as the first argument of onPurchasesUpdated, with the same OK code a completed
     * payment reports alongside its purchases.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /** A purchase as Google Play hands it to the listener once paid. */
    private fun purchase(productId: String, token: String) = Purchase(
        """{"orderId":"GPA.$token","packageName":"com.talravan","productId":"$productId","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"$token","acknowledged":false,"autoRenewing":true}""",
        "signature"
    )

    @Test
    fun theShopListsTheServersProductsAndABuyWithNoStoreStaysUnpaid() {
        val id = app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val logged = app.startReturningMember("me@test.io", "secret")
        val shop = openShop(logged)

        // The four products of the server, the first one selected.
        assertEquals(4, shop.requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertEquals("sub_1m", shop.selectedProduct!!.id)
        // Runs the pending main-thread work (binding, layout) so the screenshot and the view
        // positions below reflect the drawn list.
        ShadowLooper.idleMainLooper()
        app.screenshot(logged, "shop")
        // The first row (selected) shows its product's name within the window, readable on its colour.
        val first = shop.requireView().findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
        val name = first.findViewById<TextView>(R.id.item_shop_name_type)
        // getLocationInWindow fills at with the view's x and y in the window.
        val at = IntArray(2).also { name.getLocationInWindow(it) }
        assertTrue(name.text.isNotEmpty() && name.withinWindow())
        // The sample point is 2 px inside the name's right edge at half its height. For example, a
        // name 200 px wide at x 16 and y 100, 40 px high, gives the point (214, 120).
        assertTrue(name.readableAt(at[0] + name.width - 2, at[1] + name.height / 2, name.currentTextColor))

        shop.requireView().findViewById<View>(R.id.shop_buy).performClick()
        // The buy goes to a billing store that the test has no real connection to, so the shop's
        // error message is what the member gets.
        awaitUntil { App.getString(R.string.shop_error) in shown() }
        assertTrue(app.server.state.purchases.isEmpty())
        assertEquals(0L, app.server.state.members.single { it.id == id }.subscriptionUntil)
    }

    @Test
    fun aPurchaseIsGrantedOnlyForATokenThatWasPaid() {
        val id = app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val logged = app.startReturningMember("me@test.io", "secret")
        val shop = openShop(logged)

        // A token the store never took payment for is refused by the server and grants nothing.
        shop.billing.onPurchasesUpdated(ok, mutableListOf(purchase("sub_1m", "tok-unpaid")))
        // The same error as a failed buy, and the account stays without a subscription.
        awaitUntil { App.getString(R.string.shop_error) in shown() }
        assertEquals(0L, app.server.state.members.single { it.id == id }.subscriptionUntil)
        assertFalse(AccountDao.get()!!.subscription!!.hasSub)

        // Marked before the listener call. A token the server has not seen paid is refused, as the
        // first half of the test shows.
        app.server.markPaid("tok-paid")
        shop.billing.onPurchasesUpdated(ok, mutableListOf(purchase("sub_1m", "tok-paid")))
        // Polls until the account the app stored after the server's answer has the subscription.
        awaitUntil { AccountDao.get()!!.subscription!!.hasSub }
        assertTrue(app.server.state.members.single { it.id == id }.subscriptionUntil > System.currentTimeMillis())
        // Unlimited charms: the shop tab goes.
        val menu = logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        // The tab only hides after the stored account changes, so this waits rather than asserting
        // once.
        awaitUntil { !menu.findItem(R.id.bottom_navigation_shop).isVisible }
    }

    @Test
    fun aCharmWithNoneLeftOpensTheContextualShopOfCharmsWhichSellsThem() {
        val me = app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        app.server.registerMember("anna@test.io", "pw", "Anna", sex = 1, birthdate = "1992-02-02")
        // The free charms of the day are all sent (to others).
        repeat(5) { app.server.state.charms.add(Charm(from = me, to = 9000L + it, timestamp = System.currentTimeMillis())) }
        val logged = app.startReturningMember("me@test.io", "secret")
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        awaitUntil { !home.homeScreenViewModel.state.value.products.isNullOrEmpty() }

        // The charm button of a profile of the grid: the server answers 402.
        home.homeScreenViewModel.state.value.products!!.first().onClickOnCharm("home")
        // The 402 answer to the charm opens a SHOP sheet. It exists once its view is created.
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.SHOP)?.view != null }
        val sheet = logged.bsdManager!!.getBSD(BSDType.SHOP) as ContextualShopBSD
        assertEquals(ContextualShopType.CHARM, sheet.type)
        // The sheet's product is picked after its list loads, so it may still be null when the
        // view first appears.
        awaitUntil { sheet.selectedProduct != null }
        assertEquals(listOf("charms_10"), listOf(sheet.selectedProduct!!.id))
        assertEquals(1, sheet.bind.recyclerview.adapter!!.itemCount)
        app.screenshot(logged, "contextual_shop_charms", sheet.dialog!!.window!!.decorView)
        // Its title, its product's name and its buy button's word lie within the sheet's window.
        val product = sheet.bind.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)
        // The text is the assertion's message, so a failure names the view that overflowed or was
        // empty.
        listOf(sheet.bind.title, product, sheet.bind.confirmSelection).forEach { assertTrue("${it.text}", it.text.isNotEmpty() && it.withinWindow()) }

        // Bought through the same billing calls as the shop: the charms are granted, the sheet closes.
        app.server.markPaid("tok-charms")
        // The sheet has its own billing listener, fed the way the shop's is.
        sheet.billing.onPurchasesUpdated(ok, mutableListOf(purchase("charms_10", "tok-charms")))
        // The account read again from the server now holds the 10 extra charms of charms_10,
        // starting from none.
        awaitUntil { AccountDao.get()!!.subscription!!.charmsExtra == 10 }
        // getBSD gives null once the sheet has closed.
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.SHOP) == null }
    }

    @Test
    fun theVoucherLinkOpensItsCodeAWrongOneIsRefusedAndTheRightOneCreditsCharms() {
        app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val logged = app.startReturningMember("me@test.io", "secret", Uri.parse("https://www.example.com/discount/WELCOME"))
        // The shop opens with the voucher sheet, the link's code in its field.
        app.awaitFragment(logged, "Shop")
        // The link goes through DispatchActivity into the shop, which then queues the voucher
        // sheet. Its view appears after the Shop fragment does.
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.VOUCHER_CODE)?.view != null }
        val sheet = logged.bsdManager!!.getBSD(BSDType.VOUCHER_CODE) as VoucherCodeBSD
        val field = sheet.bind.voucherCodeEditText
        assertEquals("WELCOME", field.text.toString())

        // The keyboard sends the action the field names.
        field.setText("NOPE")
        // Masking keeps only the action bits of imeOptions. For IME_ACTION_DONE with
        // IME_FLAG_NO_EXTRACT_UI (0x10000006), the mask 0xff gives 6, the action a keyboard would
        // send.
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        // A refused code leaves the sheet open and sets an error on the field.
        awaitUntil { field.error != null }
        app.screenshot(logged, "voucher_refused", sheet.dialog!!.window!!.decorView)

        field.setText("WELCOME")
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        // An accepted code closes the sheet.
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.VOUCHER_CODE) == null }
        // The stored account holds the 5 extra charms the server credits for this code.
        assertEquals(5, AccountDao.get()!!.subscription!!.charmsExtra)
    }
}
