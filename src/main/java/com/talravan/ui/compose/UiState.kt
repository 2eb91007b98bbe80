package com.talravan.ui.compose

/**
 * What a Compose screen shows: a loading, success or error state, with the server message of an
 * error when there is one. [State.type] groups the states, so a screen can branch on errors first.
 */
data class UiState(
    val state: State,
    val errorMessage: String? = null
) {
    enum class Type { NONE, LOADING, SUCCESS, ERROR }

    enum class State(val type: Type) {
        NONE(Type.NONE),
        LOADING(Type.LOADING),
        LOADING_MORE(Type.LOADING),
        LOADING_REFRESH(Type.LOADING),
        SUCCESS(Type.SUCCESS),
        /**
         * EMPTY counts as an error type, so an empty result branches with the errors.
         */
        EMPTY(Type.ERROR),
        COMMON_ERROR(Type.ERROR),
        NEED_SUB(Type.ERROR)
    }

    /**
     * Also true for EMPTY and NEED_SUB.
     */
    fun isErrorType(): Boolean = state.type == Type.ERROR
}
