/*
 * Renders a conversation in Compose from ThreadScreenViewModel's state, as an error view, a
 * progress indicator, or the loaded list with the composer. ThreadScreenLoaded lays out an
 * optional loading row, then confirmed messages, then local drafts. The loading row asks for older
 * messages as soon as it is composed. ThreadEdit keeps the typed text locally and hands sends and
 * recordings upward through callbacks, so the view model does all the work. A bubble aligns to the
 * end when its sender is the account returned by AccountDao.
 */
package com.talravan.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.thread.ThreadRepository
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.helper.TimestampHelper
import com.talravan.helper.error.ErrorHelper
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.CircularProgress
import com.talravan.ui.compose.composable.common.ErrorView
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * A conversation: its messages, the member's own on the end side, and the field to write a new
 * one. A thread whose member can't be written to (see User.canThread) has no field.
 */
@Composable
fun ThreadScreen(
    threadScreenViewModel: ThreadScreenViewModel,
    onError: (type: ErrorHelper.ErrorType) -> Unit
) {
    // Each new state emission recomposes the whole screen.
    val state by threadScreenViewModel.state.collectAsState()

    // Error is tested before loading, so a state that is both shows the error view.
    when {
        state.uiState.isErrorType() -> {
            // NEED_SUB maps to the payment retry, which ThreadFragment.onError turns into opening
            // the shop; every other error retries the load.
            val type = if (state.uiState.state == UiState.State.NEED_SUB) {
                ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT
            } else {
                ErrorHelper.ErrorType.ERROR_TYPE_RETRY
            }
            ErrorView(
                type,
                state.uiState.errorMessage ?: App.getString(R.string.error),
                App.getString(R.string.thread_retry_title),
                onError
            )
        }
        // Any state that is neither an error nor loading is drawn as loaded.
        state.uiState.state == UiState.State.LOADING -> CircularProgress()
        else -> ThreadScreenLoaded(
            messages = state.messages,
            canWrite = state.canWrite,
            onSend = { threadScreenViewModel.postThreadMessage(it) },
            drafts = state.drafts,
            hasNext = state.hasNext,
            onLoadNext = { threadScreenViewModel.getThreadNext() },
            canAudio = state.canAudio,
            onRecordAudio = { threadScreenViewModel.onRecordAudio() },
            onPlayAudio = { threadScreenViewModel.playAudio(it) }
        )
    }
}

@Composable
fun ThreadScreenLoaded(
    messages: List<ThreadMessage>,
    canWrite: Boolean,
    onSend: (String) -> Unit,
    drafts: List<ThreadMessageDraft> = emptyList(),
    hasNext: Boolean = false,
    onLoadNext: () -> Unit = {},
    canAudio: Boolean = false,
    onRecordAudio: () -> Unit = {},
    onPlayAudio: (ThreadMessage) -> Unit = {}
) {
    // Read again on each recomposition; bubbles are marked as mine by comparing each sender with
    // this id.
    val myId = AccountDao.get()?.id
    val listState = rememberLazyListState()

    // The newest message stays in sight when one arrives.
    val count = messages.size + drafts.size + if (hasNext) 1 else 0
    // Items run loading row, then messages, then drafts, so count - 1 is the last one. For
    // example, hasNext with 20 messages and 1 draft gives 22 items and scrolls to index 21, the
    // draft. The effect is keyed on the last message id and the draft count. Prepending older
    // messages leaves the last id unchanged and so never jumps to the bottom.
    LaunchedEffect(messages.lastOrNull()?.id, drafts.size) {
        if (count > 0) listState.scrollToItem(count - 1)
    }

    Column(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small)
        ) {
            // The older messages are read when the top of the list comes into sight.
            if (hasNext) {
                // The effect runs each time this row enters composition, and again when
                // messages.size changes while it stays composed. A loaded page therefore asks for
                // the next one as long as hasNext remains true.
                item(key = "next") {
                    LaunchedEffect(messages.size) { onLoadNext() }
                    CircularProgress()
                }
            }
            // Keying by id keeps the scroll position steady when older messages are inserted
            // above.
            items(messages, key = { it.id }) { message ->
                ThreadMessageItem(message = message, isMine = message.from == myId, onPlayAudio = onPlayAudio)
            }
            // The prefix keeps draft keys distinct from message keys, which must be unique within
            // the LazyColumn.
            items(drafts, key = { "draft" + it.id }) { draft ->
                ThreadDraftItem(draft = draft)
            }
        }
        // When the member can't be written to, no composer is shown at all.
        if (canWrite) {
            ThreadEdit(onSend = onSend, canAudio = canAudio, onRecordAudio = onRecordAudio)
        }
    }
}

@Composable
fun ThreadMessageItem(message: ThreadMessage, isMine: Boolean, onPlayAudio: (ThreadMessage) -> Unit = {}) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.big),
        contentAlignment = if (isMine) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // A voice message is played from its file, with its duration shown.
        if (message.type == ThreadRepository.TYPE_AUDIO) {
            // Tapping anywhere on the voice bubble hands the message to onPlayAudio.
            Row(
                Modifier
                    .background(
                        if (isMine) TalravanTheme.color.threadEditBackground else TalravanTheme.color.intermediateLightGray,
                        RoundedCornerShape(TalravanTheme.dimen.medium)
                    )
                    .clickable { onPlayAudio(message) }
                    .padding(TalravanTheme.dimen.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_audio_play),
                    contentDescription = stringResource(R.string.content_description_thread_audio_play),
                    modifier = Modifier.size(TalravanTheme.dimen.xBig)
                )
                // Duration is in seconds and becomes milliseconds for Date; the 1000L makes the
                // product a Long. For example, 75 becomes 75000 ms, which the thread duration
                // format turns into the shown length.
                Text(
                    text = TimestampHelper.getSimpleDateFormat(R.string.timestamp_thread_duration_format, true)
                        .format(java.util.Date(message.duration * 1000L)),
                    modifier = Modifier.padding(start = TalravanTheme.dimen.small)
                )
            }
            // This return skips the text bubble, so a voice message never shows its content.
            return@Box
        }
        // A null content gives an empty bubble, capped at the theme's width fraction.
        Text(
            text = message.content.orEmpty(),
            modifier = Modifier
                .fillMaxWidth(TalravanTheme.dimen.threadMessageWidthFraction)
                .background(
                    if (isMine) TalravanTheme.color.threadEditBackground else TalravanTheme.color.intermediateLightGray,
                    RoundedCornerShape(TalravanTheme.dimen.medium)
                )
                .padding(TalravanTheme.dimen.medium)
        )
    }
}

/**
 * A message of this device not yet accepted by the server: pending while it is sent, with the fail
 * mark once the send failed (it is sent again later).
 */
@Composable
fun ThreadDraftItem(draft: ThreadMessageDraft) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.big),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fail icon sits at the start of the end-aligned row, just before the bubble.
        if (!draft.loading) {
            Icon(
                painterResource(R.drawable.ic_thread_fail),
                contentDescription = stringResource(R.string.content_description_thread_send_failed),
                modifier = Modifier.size(TalravanTheme.dimen.xBig)
            )
        }
        Text(
            text = draft.message.orEmpty(),
            modifier = Modifier
                .fillMaxWidth(TalravanTheme.dimen.threadMessageWidthFraction)
                .background(TalravanTheme.color.threadEditBackground, RoundedCornerShape(TalravanTheme.dimen.medium))
                .padding(TalravanTheme.dimen.medium)
        )
    }
}

@Composable
fun ThreadEdit(onSend: (String) -> Unit, canAudio: Boolean = false, onRecordAudio: () -> Unit = {}) {
    // Both the typed text and the recording flag survive configuration changes.
    var text by rememberSaveable { mutableStateOf("") }
    var recording by rememberSaveable { mutableStateOf(false) }
    // A field holding only spaces can't be sent. Text that is sent is passed on untrimmed.
    val canSend = text.isNotBlank()

    Row(
        Modifier
            .fillMaxWidth()
            .background(TalravanTheme.color.threadEditBackground)
            .padding(TalravanTheme.dimen.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f)
        )
        // The mic shows only while the field is fully empty; typing a single space hides it even
        // though send stays disabled.
        if (canAudio && text.isEmpty()) {
            Box(
                Modifier
                    .size(48.dp)
                    .background(
                        if (recording) TalravanTheme.color.threadSendButtonEnable else TalravanTheme.color.threadSendButtonUnEnable,
                        RoundedCornerShape(24.dp)
                    )
                    .clickable {
                        // onRecordAudio gets no argument, so the same call both starts and stops a
                        // recording. The button's color follows only this local flag.
                        recording = !recording
                        onRecordAudio()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(R.drawable.ic_mic),
                    contentDescription = stringResource(R.string.content_description_thread_audio_record),
                    modifier = Modifier.size(TalravanTheme.dimen.xBig)
                )
            }
        }
        Box(
            Modifier
                .size(48.dp)
                .background(
                    if (canSend) TalravanTheme.color.threadSendButtonEnable else TalravanTheme.color.threadSendButtonUnEnable,
                    RoundedCornerShape(24.dp)
                )
                .clickable(enabled = canSend) {
                    // The field is cleared at once. A failed send then shows up as a draft in the
                    // list, not in the field.
                    onSend(text)
                    text = ""
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(R.drawable.ic_send_message),
                contentDescription = "send",
                modifier = Modifier.size(TalravanTheme.dimen.xBig)
            )
        }
    }
}
