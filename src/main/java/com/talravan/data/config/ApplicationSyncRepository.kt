package com.talravan.data.config

import com.google.gson.Gson
import com.talravan.data.Result
import com.talravan.data.ResultState.Action
import com.talravan.data.ResultState.Status
import com.talravan.data.config.application.Application
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.config.faq.FaqConfigEntity
import com.talravan.data.config.faq.FaqDao
import com.talravan.data.config.faq.FaqLinkDto
import com.talravan.data.config.faq.FaqLinkEntity
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldConfig
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.di.jsonConfig
import com.talravan.extension.realmInsertOrUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Syncs the application config: the application object (modules and config values) is stored in
 * Realm; its etags tell whether the profile fields (Realm) and the FAQ links (Room) changed since
 * the stored ones, in which case they are fetched again and stored with the new etag.
 */
class ApplicationSyncRepository(
    private val applicationSyncDataSource: ApplicationSyncDataSource,
    private val faqDao: FaqDao
) {

    suspend fun getApplication(): Flow<Result<Application>> = flow {
        val action = Action.NONE
        val result = applicationSyncDataSource.getApplication()

        val firstItem = result.data?.firstItem
        // A failed call and an answer with no resource both emit the status as is; nothing is
        // stored or synced.
        if (result.status != Status.SUCCESS || firstItem == null) {
            emit(result.updateAndRetrieve(action = action))
            return@flow
        }

        // The resource is turned back into JSON for Application to read; its id is set from the
        // resource.
        val application = Application(Gson().toJson(firstItem))
        application.id = firstItem.id
        // Stored before the profile fields and FAQ links are synced.
        ApplicationDao.update(application) {}

        // The syncs run one after the other; the flow emits only once both are done.
        syncProfileFields(application.configEtagProfileFields)
        syncFaqLinks(application.configEtagFaqLinks)

        emit(Result.success(application, action = action, message = result.data.meta?.message))
    }.flowOn(Dispatchers.IO)

    suspend fun getFaqLink(id: String): FaqLinkEntity? = faqDao.getLink(id)

    /**
     * Fetches the profile fields with their values when the etag differs from the stored one. The
     * old fields are deleted first; the new ones and their etag are written once that is done.
     */
    private suspend fun syncProfileFields(etag: String?) {
        // A null etag skips the sync, as does one equal to the stored etag.
        if (etag == null || ProfileFieldDao.getConfig()?.etag == etag) return

        val result = applicationSyncDataSource.getProfileFields("values")
        // On failure the stored fields and their etag stay, so the next call with the same etag
        // tries again.
        if (result.status != Status.SUCCESS) return

        val includes = result.data?.included
        // Only profileField resources are kept; the included resources go along so each field
        // finds its values.
        val fields = result.data?.data?.filter { it.type.equals("profileField", ignoreCase = true) }?.map { ProfileField.fromJson(Gson().toJson(it), includes) } ?: return
        // Deleting first means fields missing from the new answer are not kept.
        ProfileFieldDao.deleteAll {
            fields.realmInsertOrUpdate()
            ProfileFieldDao.updateConfig(ProfileFieldConfig(etag))
        }
    }

    /**
     * Fetches the FAQ links when the etag differs from the stored one; the etag is stored only
     * with the links it came with.
     */
    private suspend fun syncFaqLinks(etag: String?) {
        // Same rule as the profile fields: null or unchanged etag, no fetch.
        if (etag == null || faqDao.getConfig()?.etag == etag) return

        val result = applicationSyncDataSource.getFaqLinks()
        if (result.status != Status.SUCCESS) return

        // Each resource's JSON is decoded with the shared jsonConfig into a FaqLinkDto.
        val links = result.data?.data?.map { jsonConfig.decodeFromString(FaqLinkDto.serializer(), it.toString()).toEntity() }
        // The etag and the links are saved in one call.
        faqDao.saveFullConfig(FaqConfigEntity(etag = etag), links)
    }
}
