/*
 * Checks paging of the "local_products" user list. Thirty members are seeded beside the signed-in
 * one, and the first page is fetched. Once the next page's address is stored, the next page is
 * fetched, and the stored list must then hold 30 distinct users. Flows are collected through
 * collectIdling.
 */
package com.talravan.data.user.userlist

import com.talravan.data.ResultState
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.TestApiServer
import com.talravan.data.user.collectIdling
import com.talravan.data.util.utilNextUrl.UtilNextUrlDao
import com.talravan.helper.realm.TalravanRealmModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserListRepositoryTest {

    private val api = TestApiServer()
    private val repository = UserListRepository(UserListDataSource(api.apiService, api.callback))

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun aListPageAndItsNextPage() {
        api.server.registerMember("me@test.io", "secret", "Me", sex = 0)
        repeat(30) { api.server.registerMember("m$it@test.io", "secret", "Member$it", sex = 1) }
        api.signIn("me@test.io", "secret")

        val first = collectIdling { repository.getUserList(ResultState.Action.GET_USERS, "local_products", forceRefresh = false, uiRefresh = false) }.last()
        assertEquals(ResultState.Status.SUCCESS, first.status)
        // The first page holds 28 of the 30 other members.
        assertEquals(28, first.data!!.size)
        // The address of the next page is stored in the background
        awaitUntil { UtilNextUrlDao.get("local_products")?.nextUrl != null }

        // The next page is asked for under the same key the next-page address was stored under.
        val next = collectIdling { repository.getUserListNext(ResultState.Action.GET_MORE_USERS, "local_products") }.last()
        assertEquals(ResultState.Status.SUCCESS, next.status)
        // The first and next pages together: 28 + 2 = 30.
        assertEquals(30, next.data!!.size)
        // Thirty distinct stored ids means no user was stored twice across the two pages.
        assertEquals(30, UserListDao.getUsers("local_products")!!.map { it.id }.toSet().size)
    }
}
