/*
 * Shows a live poll in a chat row and sends the user's vote. subscribeToPoll must run first: it
 * hands the poll strings to the PollItemView, subscribes so that each poll update reaches the
 * view, and registers this holder as the answer listener of the poll widget. A tap then reaches
 * onPollButtonClicked, which sends the answer and marks the chosen option. dispose cancels both
 * subscriptions.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import io.reactivex.disposables.Disposable

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.PollItemView
import nl.zalnefen.livelife.ui.location_detail.poll.PollAnswerItem
import nl.zalnefen.livelife.ui.location_detail.poll.PollViewWidget_

import timber.log.Timber

open class PollMessageHolder(
        private val pollItemView: PollItemView,
        context: Context,
        listener: ChatItemClickListener,
        private var chatMessageTexts: Map<String, String>,
        stylizedUrlPreviewManager: StylizedUrlPreviewManager,
        userManager: UserManager,
        private val pollProvider: PollProvider,
        val locationId: String): BaseMessageHolder(pollItemView, context, listener, chatMessageTexts, stylizedUrlPreviewManager, userManager), PollAnswerItem.PollAnswerItemListener {

    companion object {
        /**
         * Only these keys of chatMessageTexts are handed to the poll view.
         */
        val POLL_TEXT_IDS = listOf("5211noPoll", "529amountVotes", "529activeUntil", "529endsIn","529pollEnded")
    }

    private var pollDisposable: Disposable? = null
    private var sendPollAnswerDisposable: Disposable? = null

    override val messageBalloon: ConstraintLayout? get() {
        return itemView.findViewById(R.id.messageBalloon)
    }

    override fun onPollButtonClicked(position: Int) {
        // Uses the id of the poll the view last received, or the literal "missing" if no update
        // has arrived yet. The option is marked at once, without waiting for the send to succeed.
        sendChosenPollAnswer(position, locationId, pollItemView.pollModel?.id ?: "missing")
        pollItemView.findViewById<PollViewWidget_>(R.id.pollWidget).setChosenOption(position)
    }

    fun subscribeToPoll(pollId: String) {
        pollItemView.setLanguageStrings(chatMessageTexts.filterKeys {
            it in POLL_TEXT_IDS
        })

        pollDisposable = pollProvider.subscribeToPoll(pollId, locationId)
                .subscribe({
                    pollItemView.updatePoll(it)

                    // The listener is set again on every update, after the view has been
                    // refreshed.
                    pollItemView.findViewById<PollViewWidget_>(R.id.pollWidget).setOnPollAnswerItemListen(this)
                }, { it.printStackTrace() })
    }

    override fun dispose() {
        super.dispose()

        if (pollDisposable != null) {
            pollDisposable?.dispose()
        }

        if (sendPollAnswerDisposable != null) {
            sendPollAnswerDisposable?.dispose()
        }
    }

    private fun sendChosenPollAnswer(optionIndex: Int, locationId: String, pollId: String) {

        // Each call replaces the stored disposable, so dispose cancels only the latest send. A
        // failure is logged and shows an error message in the row.
        sendPollAnswerDisposable = pollProvider.sendChatPollAnswer(optionIndex, locationId, pollId)
                .subscribe(
                        {
                            Timber.i("Sending chat poll answer success.")
                        },
                        {
                            Timber.e(it)
                            pollItemView.showSendPollAnswerFailedMessage()
                        })
    }
}
