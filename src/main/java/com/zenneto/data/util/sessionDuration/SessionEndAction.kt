/*
 * Builds a callback that runs onEndAction, then deletes the stored session duration.
 */
package com.zenneto.data.util.sessionDuration

@Suppress("FunctionName")
fun SessionEndAction(onEndAction: () -> Unit): () -> Unit = {
    onEndAction()
    SessionDurationDao.delete()
}
