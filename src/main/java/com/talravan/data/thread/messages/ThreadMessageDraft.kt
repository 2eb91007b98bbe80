package com.talravan.data.thread.messages

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A message written on this device and not yet accepted by the server. [recipientIds] is the
 * other member's id, [sender] the account's; [pending] stays true until it is sent, [loading]
 * while a send is under way. [date] is in seconds; an audio draft names its upload [token].
 */
class ThreadMessageDraft() : RealmObject {

    /**
     * Set from System.nanoTime by the secondary constructor; the no-argument one leaves it at 0.
     */
    @PrimaryKey
    var id: Long = 0
    var threadId: Long = 0
    var recipientIds: String? = null
    var sender: String? = null
    var message: String? = null
    var type: String? = null
    var token: String? = null
    var duration: Int = 0
    var date: Long = 0
    var pending: Boolean = true
    var loading: Boolean = false

    constructor(
        recipientIds: String?,
        sender: String?,
        message: String?,
        type: String?
    ) : this() {
        // nanoTime has an arbitrary origin, so this id is not a date.
        this.id = System.nanoTime()
        this.recipientIds = recipientIds
        // A non-numeric recipient gives 0, and ThreadRepository.postThreadMessage tries again.
        this.threadId = recipientIds?.toLongOrNull() ?: 0
        this.sender = sender
        this.message = message
        this.type = type
        this.date = System.currentTimeMillis() / 1000
    }

    override fun toString(): String = "draft id:$id to:$recipientIds pending:$pending loading:$loading"
}
