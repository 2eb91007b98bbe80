package com.talravan.data

/**
 * The state of one request as the screens observe it: how it went (status), which request it was
 * (action), and, on failure, the HTTP code and the message to show.
 */
open class ResultState(
    val status: Status,
    val httpStatusCode: Int? = null,
    val action: Action,
    val errorMessage: String? = null
) {

    /**
     * Screens branch on type, so a new status must take the type that decides loader, data or
     * error.
     */
    enum class Status(val type: StatusType) {
        SUCCESS(StatusType.TYPE_SUCCESS),
        /**
         * The three loading statuses share TYPE_LOADER, so a check on type covers all of them.
         */
        LOADING(StatusType.TYPE_LOADER),
        LOADING_MORE(StatusType.TYPE_LOADER),
        LOADING_REFRESH(StatusType.TYPE_LOADER),
        /** The server answered 402: the request needs a subscription. */
        NEED_SUB(StatusType.TYPE_ERROR),
        /** The server answered with an error code. */
        ERROR(StatusType.TYPE_ERROR),
        /** No answer: network failure, cancelled request or unreadable body. */
        FAILURE(StatusType.TYPE_ERROR)
    }

    /** What a screen does with a status: show a loader, the data, or an error. */
    enum class StatusType { TYPE_LOADER, TYPE_SUCCESS, TYPE_ERROR }

    /**
     * Screens that share one result LiveData use the action to tell which request a result
     * answers.
     */
    enum class Action {
        /** Set by the data source layer; each repository tags the result with its own action. */
        NONE,
        BLOCK_USER,
        DELETE_DEVICE,
        DELETE_NINJA,
        DELETE_PICTURE,
        EDIT_ACCOUNT,
        EDIT_ACCOUNT_PASSWORD,
        GET_ACCOUNT_TRIGGER,
        GET_AUDIO,
        GET_BOOST,
        GET_BOOST_DURATIONS,
        GET_CITIES,
        GET_CITIES_IN_REGION,
        GET_COUNTRIES,
        GET_LEGAL_TERMS,
        GET_MORE_USERS,
        GET_PICTURES,
        GET_PICTURES_FROM_UPLOAD,
        GET_PICTURE_CONFIG,
        GET_REGIONS,
        GET_REGISTRATION,
        GET_REPORT_REASONS,
        GET_SEARCH_SETTINGS,
        GET_THREAD,
        GET_THREADS,
        GET_SECRET_ADMIRERS_LIMIT,
        GET_UPLOAD_STATUS,
        GET_USERS,
        GET_USERS_FILTER_HIDDEN,
        GET_USERS_FILTER_NON_HIDDEN,
        GET_USERS_RIVALS,
        GET_USER_FILTER_HIDDEN_CLEAN_CACHE,
        GET_USER_ON_MAGICMODE_ASTROLOVE,
        GET_USER_RATED,
        GET_USER_RATINGS,
        GET_USER_RATINGS_ON_MAGICMODE,
        LOST_PASSWORD,
        POST_AUTHTOKEN,
        POST_BOOST,
        POST_CHARM,
        POST_LEGAL_TERMS,
        POST_NINJA,
        POST_PICTURE_COVER,
        POST_REGISTER,
        POST_SEARCH_SETTINGS,
        POST_SMARTCHOICE,
        POST_SURVEY_REQUEST,
        POST_THREAD_MESSAGE,
        POST_UPLOAD_AUDIO,
        POST_UPLOAD_PICTURE,
        POST_UPLOAD_PROFILE_PICTURE_REQUEST,
        POST_UPLOAD_THREAD_AUDIO_REQUEST,
        POST_USER_RATING,
        REPORT_USER,
        RESEND_CONFIRMATION_MAIL,
        GET_NEWS, GET_EMAIL_SETTINGS, POST_EMAIL_SETTINGS, GET_PUSH_SETTINGS, POST_PUSH_SETTINGS, GET_INAPP_PROMOS, POST_VOUCHER_CODE
    }
}
