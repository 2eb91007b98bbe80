/*
 * Shows a thread's special messages in a RecyclerView as mail, audio or GIF rows, each with a
 * shared header and separator. The view type packs the preface flag together with the message
 * type, and the same decoding picks the holder class when creating a row and the cast when binding
 * it, so the two must stay in step. Each holder binds its content, then wires click listeners that
 * toggle the message hour, finding the message's current position by id when the click happens.
 * refreshEphemeralTimers redraws ephemeral rows so their timers update.
 */
package com.zenneto.ui.thread.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.data.thread.messages.ThreadMessage
import com.zenneto.databinding.MessageAudioSpecialItemBinding
import com.zenneto.databinding.MessageGifSpecialItemBinding
import com.zenneto.databinding.MessageHeaderSpecialBlocBinding
import com.zenneto.databinding.MessageMailSpecialItemBinding
import com.zenneto.databinding.MessageSeparatorBlocBinding
import com.zenneto.helper.thread.ThreadViewHolderHelper

class ThreadMessageSpecialAdapter(private val audioVisibleDuration: Long)
    : ListAdapter<ThreadMessage, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Each ephemeral message comes from currentList, so its lookup by id finds a position; with
     * duplicate ids only the first match is redrawn.
     */
    fun refreshEphemeralTimers() {
        val ephemeralMessages = currentList.filter { it.isEphemeral }
        for (message in ephemeralMessages) {
            notifyItemChanged(getPosition(message))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A preface message adds 10 and any other message adds 20 to the helper's message type, so
        // a preface audio message of type 4 gives view type 14.
        return (if (getItem(position).preface) 10 else 20) + ThreadViewHolderHelper.getMessageType(currentList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Message types: 3 = gif, 4 = audio, anything else is shown as mail
        return when (ThreadMessageAdapter.getTypeMessage(viewType)) {
            4 -> {
                val binding = MessageAudioSpecialItemBinding.inflate(layoutInflater, parent, false)
                MessageAudioSpecialViewHolder(binding)
            }
            3 -> {
                val binding = MessageGifSpecialItemBinding.inflate(layoutInflater, parent, false)
                MessageGifSpecialViewHolder(binding)
            }
            else -> {
                val binding = MessageMailSpecialItemBinding.inflate(layoutInflater, parent, false)
                MessageMailSpecialViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // Decodes the same view type used in onCreateViewHolder, so each cast matches the holder
        // class created for that type.
        when (ThreadMessageAdapter.getTypeMessage(getItemViewType(position))) {
            4 -> {
                val audioViewHolder = holder as MessageAudioSpecialViewHolder
                audioViewHolder.bind(message, position)
            }
            3 -> {
                val gifViewHolder = holder as MessageGifSpecialViewHolder
                gifViewHolder.bind(message, position)
            }
            else -> {
                val mailViewHolder = holder as MessageMailSpecialViewHolder
                mailViewHolder.bind(message, position)
            }
        }
    }

    private fun getPosition(message: ThreadMessage): Int {
        // Linear scan by id, returning the first match or -1 when the message is absent; matching
        // by id finds the same message even after the list holds new instances.
        val messages = currentList
        var index = 0
        var position = -1
        for (msg in messages) {
            if (msg.id == message.id) {
                position = index
                break
            }
            index++
        }
        return position
    }

    inner class MessageMailSpecialViewHolder(private val bind: MessageMailSpecialItemBinding): RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage, pos: Int) {
            bindCommon(bind.messageHeader, bind.messageSeparator, message, ThreadMessageAdapter.getTypeView(itemViewType))
            bind.threadMessage = message
            initOnClickListeners(bind.root, bind.messageMail, bind.messageHour, pos)
        }
    }

    inner class MessageAudioSpecialViewHolder(private val bind: MessageAudioSpecialItemBinding): RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage, pos: Int) {
            bindCommon(bind.messageHeader, bind.messageSeparator, message, ThreadMessageAdapter.getTypeView(itemViewType))
            bind.threadMessage = message
            // Audio rows pass no mail view, so only the root view toggles the hour; the adapter's
            // configured visible duration is handed to the audio binder.
            ThreadViewHolderHelper.bindContentAudio(bind.messageAudio, bind.audioDeleteDuration, null, message, audioVisibleDuration)
            initOnClickListeners(bind.root, null, bind.messageHour, pos)
        }
    }

    inner class MessageGifSpecialViewHolder(private val bind: MessageGifSpecialItemBinding): RecyclerView.ViewHolder(bind.root) {
        fun bind(message: ThreadMessage, pos: Int) {
            bindCommon(bind.messageHeader, bind.messageSeparator, message, ThreadMessageAdapter.getTypeView(itemViewType))
            bind.threadMessage = message
            ThreadViewHolderHelper.bindContentGif(bind.messageGif, message.content)
            initOnClickListeners(bind.root, null, bind.messageHour, pos)
        }
    }

    fun bindCommon(bindMessageHeader: MessageHeaderSpecialBlocBinding, bindMessageSeparator: MessageSeparatorBlocBinding, message: ThreadMessage, typeView: Int) {
        // Type view 1 is the preface variant
        bindMessageHeader.prefaceVisibility = typeView == 1
        bindMessageHeader.threadMessage = message
        // Special rows always show the separator and never render as sent by the current user.
        bindMessageSeparator.visibility = true
        bindMessageSeparator.isMe = false
    }

    /**
     * The message at pos is taken at bind time and its position is looked up in currentList when the click happens.
     */
    fun initOnClickListeners(rootView: View, messageMail: View?, messageHour: View, pos: Int) {
        // pos comes from onBindViewHolder, so it is a valid index into currentList at bind time.
        val message = currentList[pos]
        rootView.setOnClickListener { toggleMessageHour(message, messageHour) }
        messageMail?.setOnClickListener { toggleMessageHour(message, messageHour) }
    }

    private fun toggleMessageHour(message: ThreadMessage, messageHour: View) {
        val current = getPosition(message)
        // -1 means the message left the list after binding, so the click does nothing.
        if (current != -1) ThreadViewHolderHelper.setMessageHourVisibility(currentList, messageHour, current)
    }
}
