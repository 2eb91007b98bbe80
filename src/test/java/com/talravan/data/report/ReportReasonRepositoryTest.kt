/*
 * Checks that a member is reported with a reason taken from the server's reason list. Two members
 * are registered and the first one signs in. The reasons are fetched and stored, then
 * UserRepository.reportUser sends a report against the second member. The server's single stored
 * report must name both members and the chosen reason. Flows are collected with collectIdling.
 */
package com.talravan.data.report

import com.talravan.data.ResultState
import com.talravan.data.thread.TestApiServer
import com.talravan.data.user.User
import com.talravan.data.user.UserDataSource
import com.talravan.data.user.UserRepository
import com.talravan.data.user.collectIdling
import com.talravan.data.account.awaitUntil
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.tracking.bi.BiTrackerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportReasonRepositoryTest {

    private val api = TestApiServer()
    private val reportReasonRepository = ReportReasonRepository(ReportReasonDataSource(api.apiService, api.callback))
    private val userRepository = UserRepository(UserDataSource(api.apiService, api.callback))

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun aMemberIsReportedForAReasonOfTheList() {
        val meId = api.server.registerMember("me@test.io", "secret", "Me", sex = 0)
        val otherId = api.server.registerMember("her@test.io", "secret", "Her", sex = 1)
        api.signIn("me@test.io", "secret")

        val reasons = collectIdling { reportReasonRepository.getReportReasons(ResultState.Action.GET_REPORT_REASONS) }.last()
        assertEquals(ResultState.Status.SUCCESS, reasons.status)
        val reason = reasons.data!!.first()
        // Waits until every fetched reason has reached ReportReasonDao, so the background write
        // ends before the report is sent.
        awaitUntil { ReportReasonDao.getAll().size == reasons.data!!.size }

        val track = BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLICK)
        // User.fromId gives a user built from the other member's id. The track names a profile
        // click as the source of the report.
        val report = collectIdling { userRepository.reportUser(User.fromId(otherId.toString()), reason.id, track) }.last()

        assertEquals(ResultState.Status.SUCCESS, report.status)
        val stored = api.server.state.reports.single()
        assertEquals(meId, stored.from)
        assertEquals(otherId, stored.to)
        assertEquals(reason.id, stored.reasonId)
    }
}
