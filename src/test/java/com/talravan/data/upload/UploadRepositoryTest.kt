/*
 * Drives a profile picture upload through the repository against the replacement server. It asks
 * for an upload, sends the bytes with what that request returned, then polls the status until it
 * is no longer IN_PROGRESS. The picture must end DONE, and its id must equal that of the single
 * picture the server holds for the signed-in member. tearDown stops the server and deletes the
 * Realm database.
 */
package com.talravan.data.upload

import com.talravan.data.ResultState
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.realm.TalravanRealmModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadRepositoryTest {

    private val api = TestApiServer()

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun aPictureIsUploadedAndItsStatusFollowed() {
        val me = api.server.registerMember("me@test.io", "secret", "Me")
        api.signIn("me@test.io", "secret")
        val repository = UploadRepository(UploadDataSource(api.apiService, api.callback))
        // The 2048 bytes are each index as a byte, so the pattern repeats every 256 bytes, eight
        // times over. The same body is used for the request and the upload.
        val body = ByteArray(2048) { it.toByte() }.toRequestBody("image/jpeg".toMediaType())

        val request = runBlocking {
            repository.postUploadProfilePictureRequest(ResultState.Action.POST_UPLOAD_PROFILE_PICTURE_REQUEST, body).toList()
        }.last()
        assertEquals(ResultState.Status.SUCCESS, request.status)
        // The returned upload carries the token used for the status polls below.
        val upload = request.data!!

        val sent = runBlocking { repository.uploadFile(ResultState.Action.POST_UPLOAD_PICTURE, upload, body).toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, sent.status)

        // Followed until the server is done with it
        var status: UploadStatus?
        do {
            // Each poll collects a new flow and keeps its last state's data. The loop repeats only
            // while the code is IN_PROGRESS, so a null status also ends it.
            status = runBlocking { repository.getUploadStatus(upload.token, ResultState.Action.GET_UPLOAD_STATUS).toList() }.last().data
        } while (status?.code == UploadStatus.UploadStatusCode.IN_PROGRESS.code)
        assertEquals(UploadStatus.UploadStatusCode.DONE.code, status!!.code)
        assertNotNull(status.pictureId)
        // single fails unless the member has exactly one picture on the server. That picture's id
        // is compared as a string.
        assertEquals(status.pictureId, api.server.state.pictures.single { it.memberId == me }.id.toString())
    }
}
