/*
 * Checks that the news feed is fetched with a news-type filter, and that the stored feed is
 * filtered again by the news view model. The TestServer state adds two members, one visit and one
 * charm, all aimed at member 1. Each repository flow is read with firstValue. The test then waits
 * for both items to reach NewsDao before it creates the view model.
 */
package com.talravan.data.news

import com.talravan.data.ResultState
import com.talravan.data.TestServer
import com.talravan.data.TestServer.Companion.firstValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {

    // Member 2 visited member 1 and member 3 sent a charm (news types 1 and 2 of the settings).
    private val server = TestServer(TestServer.state(
        others = """, {"id": 2, "email": "a@test.org", "password": "pw", "pseudo": "Anna", "sex": 1},
                      {"id": 3, "email": "b@test.org", "password": "pw", "pseudo": "Bea", "sex": 1}""",
        extra = """, "visits": [{"id": 10, "from": 2, "to": 1, "timestamp": 1700000000000}],
                     "charms": [{"from": 3, "to": 1, "timestamp": 1700000100000}]"""
    ))

    @After
    fun tearDown() = server.stop()

    @Test
    fun theNewsFeedIsReadWithItsFilter() {
        val repository = NewsRepository(NewsDataSource(server.apiService, server.callback))

        val visits = repository.getNews(ResultState.Action.GET_NEWS, listOf(1)).firstValue()
        assertEquals(ResultState.Status.SUCCESS, visits.status)
        assertEquals(listOf(1), visits.data!!.map { it.newsType })
        assertTrue(visits.data!!.single().label.contains("Anna"))

        val all = repository.getNews(ResultState.Action.GET_NEWS, listOf(1, 2)).firstValue()
        // With both types requested, the charm (type 2, the later timestamp) is expected before
        // the visit.
        assertEquals(listOf(2, 1), all.data!!.map { it.newsType })

        // The screens read the stored feed through the filter of the news view model.
        TestServer.waitUntil { NewsDao.getAll().size == 2 }
        val viewModel = NewsDataViewModel()
        viewModel.setFilter(listOf(2))
        TestServer.waitUntil { viewModel.data.value?.news?.size == 1 }
        assertEquals("charm-3", viewModel.data.value!!.news.single().id)
    }
}
