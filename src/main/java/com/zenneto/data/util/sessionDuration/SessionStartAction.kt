/*
 * Builds a callback that saves a fresh SessionDuration, passing onStartAction as performAfter.
 */
package com.zenneto.data.util.sessionDuration

@Suppress("FunctionName")
fun SessionStartAction(onStartAction: () -> Unit): () -> Unit =
    { SessionDurationDao.update(SessionDuration(), onStartAction) }
