/*
 * Serves picture settings and the user's picture list, and sends cover, delete and smart-choice
 * changes, returning each outcome as a cold Flow of Result that runs on Dispatchers.IO. Reads go
 * to the local store first: PictureConfigDao for the config, and AccountDao for the account and
 * its pictures. The data source is called only when that store has nothing, or when a refresh is
 * forced. Every network result passes through a parse method, which writes the change into the
 * local store before wrapping the account or config in a success Result. Non-success results are
 * passed on through updateAndRetrieve, tagged with the caller's action.
 */
package com.talravan.data.picture

import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObjectDto
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.config.picture.PictureConfigDao
import com.talravan.data.config.picture.PictureConfigEntity
import com.talravan.helper.DebugFeature
import com.talravan.helper.parser.Parser
import com.talravan.helper.parser.ParserAccountUser
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.network.APIError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class PictureEditRepository(private val pictureEditDataSource: PictureEditDataSource,
                            private val pictureConfigDao: PictureConfigDao
) {

    /**
     * A stored config ends the flow after one emission. With no stored config, a loading Result
     * comes first and then the parsed network result, whose parse step stores the config for later
     * calls.
     */
    suspend fun getPictureConfig(action: ResultState.Action) : Flow<Result<PictureConfigEntity>> = flow {
        val pictureConfig = pictureConfigDao.get()

        if(pictureConfig != null){
            emit(Result.success(pictureConfig, action = action))
        } else {
            emit(Result.loading(action = action))
            val result = pictureEditDataSource.getPictureConfig()
            val parsedResult = parsePictureConfig(result, action)
            emit(parsedResult)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * GET_PICTURES_FROM_UPLOAD always fetches, even when the stored account already has pictures.
     * Other actions fetch only when the stored picture list is null or empty.
     */
    suspend fun getPictures(action: ResultState.Action) : Flow<Result<Account>> = flow {
        val account = AccountDao.get()
        val pictures = account?.user?.summary?.pictures
        if(pictures.isNullOrEmpty() || action == ResultState.Action.GET_PICTURES_FROM_UPLOAD) {
            val result = pictureEditDataSource.getPictures()
            val parsedResult = parsePicture(result, action)
            emit(parsedResult)
        } else {
            emit(Result.success(account, action = action))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The action passed in picks the branch in parsePicture, so it must be POST_PICTURE_COVER for
     * the stored cover to change.
     */
    suspend fun postPictureCover(action: ResultState.Action, pictureId: String) : Flow<Result<Account>> = flow {
        val result = pictureEditDataSource.postPictureCover(pictureId)
        val parsedResult = parsePicture(result, action, pictureId)
        emit(parsedResult)
    }.flowOn(Dispatchers.IO)

    /**
     * The action passed in must be DELETE_PICTURE, or parsePicture leaves the stored pictures
     * untouched.
     */
    suspend fun deletePicture(action: ResultState.Action, pictureId: String) : Flow<Result<Account>> = flow {
        val result = pictureEditDataSource.deletePicture(pictureId)
        val parsedResult = parsePicture(result, action, pictureId)
        emit(parsedResult)
    }.flowOn(Dispatchers.IO)

    suspend fun postSmartChoice(action: ResultState.Action, isActive: Boolean) : Flow<Result<Account>> = flow {
        val result = pictureEditDataSource.postSmartChoice(isActive)
        val parsedResult = parseSmartChoice(result, action, isActive)
        emit(parsedResult)
    }.flowOn(Dispatchers.IO)

    /**
     * A success whose payload is missing or unparsable still gives a success Result, with null
     * data and nothing inserted. The server's meta message is carried over either way.
     */
    suspend fun parsePictureConfig(result: Result<ApiReturnObjectDto>, action: ResultState.Action) : Result<PictureConfigEntity> =
        when(result.status){
            ResultState.Status.SUCCESS -> {
                val pictureConfig = result.data?.data?.let {
                    Parser.parsePictureConfig(it)
                }
                if (pictureConfig != null) {
                    pictureConfigDao.insert(pictureConfig)
                }
                Result.success(pictureConfig, action = action, message = result.data?.meta?.message)
            }
            else -> result.updateAndRetrieve(action = action)
        }

    /**
     * The account is read again from AccountDao at parse time rather than taken from the request,
     * so the edit applies to the latest stored copy.
     */
    fun parsePicture(result: Result<ApiReturn>, action: ResultState.Action, pictureId : String? = null) : Result<Account> =
        when(result.status){
            ResultState.Status.SUCCESS -> {
                val account = AccountDao.get()
                when(action){
                    ResultState.Action.POST_PICTURE_COVER -> {
                        account?.updateCover(pictureId)
                    }
                    ResultState.Action.DELETE_PICTURE -> {
                        account?.deletePicture(pictureId)
                        // The picture is removed both from the loaded account object and directly
                        // through AccountDao.
                        pictureId?.let { AccountDao.deletePicture(it) }
                    }
                    ResultState.Action.GET_PICTURES, ResultState.Action.GET_PICTURES_FROM_UPLOAD -> {
                        // Null entries from the parsed list are dropped before the account's
                        // pictures are replaced.
                        account?.updatePictures(result.data?.data?.let {
                            with(ParserAccountUser) { it.parseUserPictures() }.filterNotNull()
                        }, true)
                    }
                    else -> APIError.logWrongResponseParsing(result)
                }
                AccountDao.update(account)
                Result.success(account, action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }

    fun parseSmartChoice(result: Result<ApiReturn>, action: ResultState.Action, isActive: Boolean) : Result<Account> =
        when(result.status){
            ResultState.Status.SUCCESS -> {
                val account = AccountDao.get()
                // Only the local flag changes here; the server response body is not read.
                account?.smartphotoEnable = isActive
                AccountDao.update(account)
                Result.success(account, action = action)
            }
            else -> result.updateAndRetrieve(action = action)
        }


    companion object {
         // Emits an error when the body exceeds the configured upload size, unless the dev bypass is enabled
         fun<T> checkPictureWeightBeforeSending(action: ResultState.Action, body: RequestBody, exceptionMessage: String, onAuthorizedPicture: Result<T>) = flow {
            // The dev bypass is off unless the preference was set.
            val isBypassLimitPicturesEnable = SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEV_SETTINGS_PICTURES_LIMIT_BYPASS.key, false)
            val isOverLimit = try {
                // With a limit of 5,000,000 and a 6,000,000-byte body, isOverLimit is true unless
                // the bypass is on. OkHttp's contentLength gives -1 when the length is unknown, so
                // such a body is never over the limit.
                body.contentLength() > ApplicationDao.configUploadMaxSize && !isBypassLimitPicturesEnable
            } catch(e : Exception){
                // Any exception thrown while sizing the body is logged and turned into
                // a generic error, so the collector never sees it as an exception.
                FirebaseCrashlyticsHelper.logError(DebugFeature.PICTURE, this.toString(), e)
                emit(Result.error<T>(action = action, message = App.getString(R.string.error)))
                return@flow
            }
            if(isOverLimit) {
                // exceptionMessage is only logged, while the user sees the generic max-size
                // string.
                FirebaseCrashlyticsHelper.logError(DebugFeature.PICTURE, this.toString(), Exception(exceptionMessage))
                emit(Result.error<T>(action = action, message = App.getString(R.string.error_picture_upload_maxsize)))
            } else {
                // The loading Result always comes before the caller-supplied result, so collectors
                // see two emissions on this path.
                emit(Result.loading<T>(false, action))
                emit(onAuthorizedPicture)
            }
        }
    }
}
