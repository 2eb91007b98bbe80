/*
 * Shows the messages of a thread in a RecyclerView, picking a row layout for each message from its
 * flags and from a per-message kind supplied by ThreadViewHolderHelper. getItemViewType packs both
 * into one number, with the row kind in the tens and the message kind in the units.
 * onCreateViewHolder unpacks it to choose a holder, and onBindViewHolder recomputes it to cast
 * that holder back. Most holders share helpers that show or hide a header, a date and a separator
 * by comparing the row with the item at position + 1 in currentList. Click handlers look up the
 * message's position again when the click happens.
 */
package com.zenneto.ui.thread.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.thread.messages.ThreadMessage
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.MessageAudioBlocBinding
import com.zenneto.databinding.MessageAudioItemBinding
import com.zenneto.databinding.MessageAuthRequestItemBinding
import com.zenneto.databinding.MessageDateBlocBinding
import com.zenneto.databinding.MessageGifItemBinding
import com.zenneto.databinding.MessageHeaderBlocBinding
import com.zenneto.databinding.MessageLocalItemBinding
import com.zenneto.databinding.MessageMailItemBinding
import com.zenneto.databinding.MessagePrefaceItemBinding
import com.zenneto.databinding.MessageRobotFirstItemBinding
import com.zenneto.databinding.MessageRobotOtherItemBinding
import com.zenneto.databinding.MessageSeparatorBlocBinding
import com.zenneto.helper.TimestampHelper
import com.zenneto.helper.thread.ThreadViewHolderHelper

/**
 * mUserId is only handed to the authorization-request helper, and audioVisibleDuration only to the
 * audio content helper.
 */
class ThreadMessageAdapter(
    private val mUserId: String, private val audioVisibleDuration: Long, private val listener: OnActionListener
) : ListAdapter<ThreadMessage, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        /**
         * These row kinds are multiplied by 10 in getItemViewType. For example, a draft whose
         * helper kind is 3 gets view type 4 * 10 + 3 = 43.
         */
        const val TYPE_MESSAGE_PREFACE = 1
        const val TYPE_MESSAGE_NORMAL = 2
        const val TYPE_MESSAGE_LOADING = 3
        const val TYPE_MESSAGE_DRAFT = 4
        const val TYPE_MESSAGE_ROBOT = 5
        const val TYPE_MESSAGE_LOCAL = 6
        const val TYPE_MESSAGE_LOCAL_RELEASE = 7
        const val TYPE_MESSAGE_AUTH_REQUEST = 8

        // A view type holds the view kind in its tens and the message kind in its units
        internal fun getTypeView(bindType: Int) = bindType.div(10)

        /**
         * For 43, div gives 4 (draft) and rem gives 3, the message kind used to choose the gif
         * layout.
         */
        internal fun getTypeMessage(bindType: Int) = bindType.rem(10)

        /**
         * Only these four row kinds may show a header or a date. LOCAL is included because
         * MessageRobotOtherViewHolder calls bindHeaderAndDate, while preface, first-robot,
         * local-release and auth-request rows never do.
         */
        fun needHeaderOrDateByType(typeView: Int) = when (typeView) {
            TYPE_MESSAGE_NORMAL -> true
            TYPE_MESSAGE_LOADING -> true
            TYPE_MESSAGE_DRAFT -> true
            TYPE_MESSAGE_LOCAL -> true
            else -> false
        }
    }

    /**
     * Read once when the adapter is built and compared with message.from to decide isFromMe. A
     * later change of account is not seen by this adapter.
     */
    private val accountId = AccountDao.get()?.id?.toString()

    /**
     * toBottom runs when the list is filled from empty, and failMessage runs when a draft row is
     * clicked. The listener itself is handed to ThreadViewHolderHelper for auth-request rows.
     */
    interface OnActionListener {
        fun toBottom()
        fun failMessage(message: ThreadMessage)
        fun featureAuth(message: ThreadMessage, featureType: String, isAccepted: Boolean)
    }

    inner class MessagePrefaceViewHolder(val bind: MessagePrefaceItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage) {
            bind.threadMessage = message
        }
    }

    inner class MessageRobotFirstViewHolder(val bind: MessageRobotFirstItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage) {
            bind.threadMessage = message
        }
    }

    inner class MessageRobotOtherViewHolder(val bind: MessageRobotOtherItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        /**
         * These rows get a header and a date but no separator. Their view kind is LOCAL, so
         * needHeaderOrDateByType lets the neighbour checks run.
         */
        fun bind(message: ThreadMessage, position: Int) {
            bind.threadMessage = message

            val typeView = getTypeView(itemViewType)
            val isFromMe = (message.from == accountId)
            bindHeaderAndDate(message, typeView, position, isFromMe, bind.messageHeader, bind.messageDate)
        }
    }

    inner class MessageLocalViewHolder(val bind: MessageLocalItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage) {
            bind.threadMessage = message
        }
    }

    inner class MessageMailViewHolder(val bind: MessageMailItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage, position: Int, isFromMe: Boolean) {
            // threadMessage is cleared first and set again only after the type and sender flags.
            // This keeps a recycled row from holding its previous message next to the new flags.
            bind.threadMessage = null

            val typeView = getTypeView(itemViewType)
            val typeMessage = getTypeMessage(itemViewType)

            bind.typeView = typeView
            bind.typeMessage = typeMessage
            bind.isFromMe = isFromMe
            bind.threadMessage = message

            // This sets the header, date and separator visibility from the neighbouring item, then
            // wires the click handlers for this position.
            bindCommon(message, typeView, position, isFromMe, bind.messageHeader, bind.messageDate, bind.messageSeparator)

            initOnClickListeners(bind.root, bind.messageMail, bind.messageHour, typeView, position)
        }
    }

    inner class MessageAudioViewHolder(val bind: MessageAudioItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage, position: Int, isFromMe: Boolean) {
            bind.threadMessage = null

            val typeView = getTypeView(itemViewType)
            bind.typeView = typeView
            bind.isFromMe = isFromMe
            bind.threadMessage = message

            // The nested audio block gets the same view kind, sender flag and message as its own
            // variables.
            bind.messageAudio.typeView = typeView
            bind.messageAudio.isFromMe = isFromMe
            bind.messageAudio.threadMessage = message

            bindCommon(message, typeView, position, isFromMe, bind.messageHeader, bind.messageDate, bind.messageSeparator)

            // The expiry text and the upload loader are updated by the helper, which also receives
            // audioVisibleDuration.
            bindAudioMessage(message, bind.messageAudio, bind.expireDuration, bind.audioUploadLoader)

            initOnClickListeners(bind.root, null, bind.messageHour, typeView, position)
        }
    }

    inner class MessageAuthRequestViewHolder(val bind: MessageAuthRequestItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage) {
            ThreadViewHolderHelper.bindAuthorizationRequest(bind, message, mUserId, listener)
        }
    }

    inner class MessageGifViewHolder(val bind: MessageGifItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage, position: Int, isFromMe: Boolean) {
            bind.threadMessage = null

            val typeView = getTypeView(itemViewType)
            bind.typeView = typeView
            bind.isFromMe = isFromMe
            bind.threadMessage = message

            bindCommon(message, typeView, position, isFromMe, bind.messageHeader, bind.messageDate, bind.messageSeparator)

            bindGifMessage(message, bind.messageGif)

            initOnClickListeners(bind.root, null, bind.messageHour, typeView, position)
        }
    }

    private fun bindGifMessage(message: ThreadMessage, bindMessageGif: ImageView) {
        ThreadViewHolderHelper.bindContentGif(bindMessageGif, message.content)
    }

    private fun bindAudioMessage(message: ThreadMessage, bindMessageAudio: MessageAudioBlocBinding, bindAudioDeleteDuration: TextView, bindAudioUploadLoader: View?) {
        ThreadViewHolderHelper.bindContentAudio(bindMessageAudio, bindAudioDeleteDuration, bindAudioUploadLoader, message, audioVisibleDuration)
    }

    /**
     * Order decides the kind. A preface wins first. A robot message directly after a preface is
     * the first robot row, and any other robot message becomes LOCAL before the local_warning
     * check is reached. Auth requests are checked before loading and draft, and everything left is
     * NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        val type = when {
            message.preface -> TYPE_MESSAGE_PREFACE
            // position > 0 keeps getItem from being called with -1 on the first row.
            message.isRobot && position > 0 && getItem(position - 1).preface -> TYPE_MESSAGE_ROBOT
            message.isRobot -> TYPE_MESSAGE_LOCAL
            message.typeMessage == "local_warning" -> {
                // The content is compared with the localized warning text, so only a message whose
                // text equals that string in the current locale becomes LOCAL. Other local
                // warnings use the release layout.
                if (message.content == AumApp.getString(ThreadMessage.LocalWarning.RESTRICTED_GIRL.stringRes)) TYPE_MESSAGE_LOCAL
                else TYPE_MESSAGE_LOCAL_RELEASE
            }
            message.isAuthRequest -> TYPE_MESSAGE_AUTH_REQUEST
            message.loading -> TYPE_MESSAGE_LOADING
            message.draft -> TYPE_MESSAGE_DRAFT
            else -> TYPE_MESSAGE_NORMAL
        }.times(10)
        // The helper's kind for this position, which may depend on the whole currentList, fills
        // the units digit.
        return type + ThreadViewHolderHelper.getMessageType(currentList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getThreadViewHolder(parent, getTypeView(viewType), getTypeMessage(viewType))
    }

    /**
     * The units digit matters only when the tens are not one of the five fixed kinds, which leaves
     * NORMAL, LOADING and DRAFT. Kind 3 gives the gif row, 4 the audio row, and any other value
     * the mail row.
     */
    fun getThreadViewHolder(parent: ViewGroup, typeView: Int, typeMessage: Int): RecyclerView.ViewHolder {
        return when (typeView) {
            TYPE_MESSAGE_ROBOT -> MessageRobotFirstViewHolder(
                MessageRobotFirstItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_MESSAGE_PREFACE -> MessagePrefaceViewHolder(
                MessagePrefaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_MESSAGE_LOCAL -> MessageRobotOtherViewHolder(
                MessageRobotOtherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_MESSAGE_LOCAL_RELEASE -> MessageLocalViewHolder(
                MessageLocalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_MESSAGE_AUTH_REQUEST -> MessageAuthRequestViewHolder(
                MessageAuthRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> when (typeMessage) {
                3 -> {
                    MessageGifViewHolder(MessageGifItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                4 -> {
                    MessageAudioViewHolder(MessageAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                else -> MessageMailViewHolder(MessageMailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * The branches here must match getThreadViewHolder case by case. If one changes without the
     * other, a holder of the wrong class reaches the cast and it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // Only the audio, gif and mail branches use this value, and the robot-other holder works
        // it out itself.
        val isFromMe = message.from == accountId

        when (getTypeView(getItemViewType(position))) {
            TYPE_MESSAGE_PREFACE -> (holder as MessagePrefaceViewHolder).bind(message)
            TYPE_MESSAGE_ROBOT -> (holder as MessageRobotFirstViewHolder).bind(message)
            TYPE_MESSAGE_LOCAL -> (holder as MessageRobotOtherViewHolder).bind(message, position)
            TYPE_MESSAGE_LOCAL_RELEASE -> (holder as MessageLocalViewHolder).bind(message)
            TYPE_MESSAGE_AUTH_REQUEST -> (holder as MessageAuthRequestViewHolder).bind(message)
            else -> when (getTypeMessage(getItemViewType(position))) {
                4 -> (holder as MessageAudioViewHolder).bind(message, position, isFromMe)
                3 -> (holder as MessageGifViewHolder).bind(message, position, isFromMe)
                else -> (holder as MessageMailViewHolder).bind(message, position, isFromMe)
            }
        }
    }

    /**
     * A linear scan by id that returns the first matching index, or -1 when no item has that id.
     */
    private fun getPosition(message: ThreadMessage): Int {
        for (i in currentList.indices) if (currentList[i].id == message.id) return i
        return -1
    }

    /**
     * The last item always has a header. Otherwise a header shows when tome or chapter differs
     * from the next item and both are nonzero on this item. For example, tome 2 chapter 1 followed
     * by tome 2 chapter 2 gives true, while any item with tome 0 gives false.
     */
    private fun needHeader(typeView: Int, position: Int): Boolean {
        if (!needHeaderOrDateByType(typeView)) return false
        if (currentList.size == position + 1) return true
        if (position + 1 < currentList.size
            && (getItem(position).tome != getItem(position + 1).tome ||
                    getItem(position).chapter != getItem(position + 1).chapter) && getItem(position).tome != 0 && getItem(position).chapter != 0
        ) return true
        return false
    }

    /**
     * The last item always shows a date. Otherwise a date shows when TimestampHelper finds this
     * item's date and the next one's unequal under the thread header format resource.
     */
    private fun needDate(typeView: Int, position: Int): Boolean {
        if (!needHeaderOrDateByType(typeView)) return false
        if (currentList.size == position + 1) return true
        if (position + 1 < currentList.size
            && !TimestampHelper.isTimestampEqual(R.string.timestamp_thread_header_format, getItem(position).date, getItem(position + 1).date)
        ) return true
        return false
    }

    /**
     * A separator shows on the last item, when the next item has a different sender, when the next
     * item is a robot message, or when a date or header is needed. For kinds outside
     * needHeaderOrDateByType, only the first three conditions can hold.
     */
    private fun needSeparator(typeView: Int, position: Int): Boolean {
        return (
                currentList.size == position + 1 ||
                        (position + 1 < currentList.size && getItem(position).from != getItem(position + 1).from) ||
                        (position + 1 < currentList.size && getItem(position + 1).isRobot) ||
                        needDate(typeView, position) ||
                        needHeader(typeView, position)
                )
    }

    private fun bindHeaderAndDate(
        message: ThreadMessage, typeView: Int, position: Int, isFromMe: Boolean,
        bindHeader: MessageHeaderBlocBinding, bindDate: MessageDateBlocBinding
    ) {
        val bindHeaderVisible = needHeader(typeView, position)
        // Visibility is a Boolean binding variable. The message and sender are bound only when the
        // block is shown.
        bindHeader.visibility = bindHeaderVisible
        if (bindHeaderVisible) {
            bindHeader.isFromMe = isFromMe
            bindHeader.threadMessage = message
        }
        // A header takes precedence, so a row never shows both a header and a date.
        val bindDateVisible = !bindHeaderVisible && needDate(typeView, position)
        bindDate.visibility = bindDateVisible
        if (bindDateVisible) {
            bindDate.isFromMe = isFromMe
            bindDate.threadMessage = message
        }
    }

    private fun bindSeparator(typeView: Int, pos: Int, isFromMe: Boolean, bind: MessageSeparatorBlocBinding) {
        val bindVisible = needSeparator(typeView, pos)
        bind.visibility = bindVisible
        // isMe is updated only for a visible separator, so a hidden one may keep the value from
        // its last use.
        if (bindVisible) bind.isMe = isFromMe
    }

    private fun bindCommon(
        message: ThreadMessage, typeView: Int, position: Int, isFromMe: Boolean,
        bindHeader: MessageHeaderBlocBinding, bindDate: MessageDateBlocBinding, bindSeparator: MessageSeparatorBlocBinding
    ) {
        bindHeaderAndDate(message, typeView, position, isFromMe, bindHeader, bindDate)
        bindSeparator(typeView, position, isFromMe, bindSeparator)
    }

    private fun initOnClickListeners(rootView: View, messageMail: View?, messageHour: View, typeView: Int, pos: Int) {
        // Drafts report a click through failMessage. Every other kind toggles the hour view, and
        // audio and gif rows pass a null messageMail, so only their root gets the handler.
        if (typeView != TYPE_MESSAGE_DRAFT) {
            // The message is taken when bound and its position looked up when the click happens.
            val message = getItem(pos)
            // If the message has left the list by the time of the click, getPosition gives -1, and
            // that value is passed to the helper unchanged.
            rootView.setOnClickListener { ThreadViewHolderHelper.setMessageHourVisibility(currentList, messageHour, getPosition(message)) }
            messageMail?.setOnClickListener { ThreadViewHolderHelper.setMessageHourVisibility(currentList, messageHour, getPosition(message)) }
        } else {
            val message = getItem(pos)
            rootView.setOnClickListener { listener.failMessage(message) }
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<ThreadMessage>, currentList: MutableList<ThreadMessage>) {
        super.onCurrentListChanged(previousList, currentList)
        // This fires whenever the previous list was empty, including the first submission and a
        // submission that is still empty.
        if (previousList.isEmpty()) listener.toBottom()
    }


    /**
     * Rebinds every ephemeral row so the audio helper can redraw its timer. Each message comes
     * from currentList, so its id lookup finds an index, and with duplicate ids only the first
     * match is notified.
     */
    fun refreshEphemeralTimers() {
        val ephemeralList = currentList.filter { it.isEphemeral }
        for (message in ephemeralList) {
            notifyItemChanged(getPosition(message))
        }
    }
}
