package com.talravan.util.event

/**
 * Wraps a value posted through LiveData so that it is acted on once: observers that consume it
 * read [contentIfNotHandled], which gives the value the first time and null afterwards, even when
 * the LiveData redelivers it to a re-attached observer. [peekContent] reads it without consuming.
 */
open class Event<out T>(private val content: T) {

    /**
     * Readable from outside so an observer can check it without consuming. Only the getter below
     * ever sets it.
     */
    var hasBeenHandled = false
        private set

    /**
     * The content on the first read, null on every later one.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            // Set before the value is returned, so every later read gets null, whichever observer
            // makes it.
            hasBeenHandled = true
            content
        }

    /**
     * The content, whether or not it has already been handled.
     */
    fun peekContent(): T = content
}
