/*
 * Starts a returning member without a subscription on a server whose config has the waiting list
 * module on. The test checks that the waiting list screen opens the subscription shop sheet. It
 * then simulates a Play purchase: the server is told the token is paid, and the sheet's billing
 * listener receives the purchase. The member moves to the home tab once the account holds a
 * subscription.
 */
package com.talravan.ui.waitingList

import apiserver.ApiServer
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.ui.AppRun
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.shop.startReturningMember
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.shop.ContextualShopBSD
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaitingListScreenTest {

    // The server's config with the waiting list module on.
    private val app = AppRun(ApiServer(File.createTempFile("settings", ".json").apply {
        // A plain text replace: if the file does not hold exactly this text, nothing changes and
        // the module keeps the file's value.
        writeText(File("stubs/apiserver/application-config.json").readText().replace("\"waitinglist\": false", "\"waitinglist\": true"))
    }))

    @After
    fun tearDown() = app.close()

    @Test
    fun theWaitingListHoldsAMemberWithoutSubscriptionUntilOneIsBought() {
        app.server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        val logged = app.startReturningMember("me@test.io", "secret")
        val waitingList = app.awaitFragment(logged, "Minor_waiting_list") as WaitingListFragment
        awaitUntil { FragmentHelper.getFirstVisibleFragment(logged) is WaitingListFragment }
        app.screenshot(logged, "waiting_list")

        // Its button opens the contextual shop of subscriptions.
        waitingList.waitingListScreenViewModel.onShopButtonClick()
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.SHOP)?.view != null }
        val sheet = logged.bsdManager!!.getBSD(BSDType.SHOP) as ContextualShopBSD
        assertEquals(ContextualShopType.SUB, sheet.type)
        awaitUntil { sheet.bind.recyclerview.adapter!!.itemCount == 2 }
        app.screenshot(logged, "contextual_shop_sub", sheet.dialog!!.window!!.decorView)

        // A paid subscription: the member leaves the waiting list for the home tab.
        app.server.markPaid("tok-sub")
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // The JSON's purchaseToken is the token marked paid above; the listener is called directly
        // with an OK result instead of through the store.
        sheet.billing.onPurchasesUpdated(ok, mutableListOf(Purchase(
            """{"orderId":"GPA.1","productId":"sub_3m","purchaseTime":1,"purchaseState":0,"purchaseToken":"tok-sub"}""", "signature"
        )))
        // Polls the local account until the server's answer to the purchase has given it a
        // subscription.
        awaitUntil { AccountDao.get()!!.subscription!!.hasSub }
        awaitUntil { FragmentHelper.getFirstVisibleFragment(logged) is HomeFragment }
    }
}
