/*
 * Checks the shop data read from a replacement API server whose settings add one in-app promo, for
 * sub_3m. The product list is fetched straight from ApiService and parsed with
 * InappProduct.listFromJson. The promos go through their repository and must land in
 * InappPromoDao. Voucher codes are then posted to get a refused code, an accepted code and a
 * reused code.
 */
package com.talravan.data.shop

import com.google.gson.Gson
import com.talravan.data.ResultState
import com.talravan.data.TestServer
import com.talravan.data.shop.inapp.InappProduct
import com.talravan.data.shop.inapp.promo.InappPromoDao
import com.talravan.data.shop.inapp.promo.InappPromoDataSource
import com.talravan.data.shop.inapp.promo.InappPromoRepository
import com.talravan.data.shop.voucherCode.VoucherCodeDataSource
import com.talravan.data.shop.voucherCode.VoucherCodeRepository
import com.talravan.data.TestServer.Companion.firstValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopTest {

    /**
     * extraSettings is merged key by key into the default settings file, so inapp_promos is added,
     * or replaces a key already there.
     */
    private val server = TestServer(
        TestServer.state(),
        extraSettings = """{"inapp_promos": [{"type": "inapppromo", "id": "promo-1",
            "attributes": {"product_id": "sub_3m", "discount": 30, "expire_at": 1900000000}}]}"""
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun theInappProductListAndPromosAreRead() {
        val inapp = server.apiService.getInapp().execute().body()!!
        // inapp.data is serialized back to JSON text, the form that listFromJson takes.
        val products = InappProduct.listFromJson(Gson().toJson(inapp.data))
        assertEquals(listOf("sub_1m", "sub_3m", "charms_10", "boost_1"), products.map { it.id })
        // By the order asserted above, index 1 is sub_3m and index 0 is sub_1m.
        assertTrue(products[1].needDiscount())
        assertFalse(products[0].needDiscount())
        // charms_10 must count as visible by its charm count but not by its boost count.
        assertTrue(products[2].isProductVisible(products[2].charms))
        assertFalse(products[2].isProductVisible(products[2].boosts))
        // No store price before Google Play answers: nothing is shown as payable.
        assertFalse(products[0].isCurrencyVisible || products[0].isCurrencyRtlVisible)

        val promos = InappPromoRepository(InappPromoDataSource(server.apiService, server.callback))
            .getInappPromos(ResultState.Action.GET_INAPP_PROMOS, true).firstValue()
        assertEquals("sub_3m", promos.data!!.single().productId)
        assertEquals(30, InappPromoDao.getAll().single().discount)
    }

    @Test
    fun aVoucherCodeIsRefusedThenOneIsAccepted() {
        val repository = VoucherCodeRepository(VoucherCodeDataSource(server.apiService, server.callback))

        val refused = repository.postVoucherCode(ResultState.Action.POST_VOUCHER_CODE, "NOPE").firstValue()
        assertEquals(ResultState.Status.ERROR, refused.status)

        // The code is sent with spaces around it, and it must still be accepted.
        val accepted = repository.postVoucherCode(ResultState.Action.POST_VOUCHER_CODE, " WELCOME ").firstValue()
        assertEquals(ResultState.Status.SUCCESS, accepted.status)
        assertEquals(true, accepted.data)

        // The same code posted a second time must be refused.
        val again = repository.postVoucherCode(ResultState.Action.POST_VOUCHER_CODE, "WELCOME").firstValue()
        assertEquals(ResultState.Status.ERROR, again.status)
    }
}
