package nl.zalnefen.livelife.ui.utils.chat

/**
 * Holds the inputs that decide whether the send button is enabled and reports the computed result
 * through the callback.
 */
class SendButtonState(val callback: (Boolean) -> Unit) {
    var hasTextTyped = false
    /**
     * Starts null, so the first comparison in notifyCallbackIfButtonStateChanged always differs
     * from the computed value.
     */
    var isSendingEnabled: Boolean? = null
    var isShowingGifs = false
    var spammingDetected = false
    var waitingForConfirmation = false

    fun updateSpamBlockState(isSendingEnabled: Boolean) {
        // The argument means sending is allowed, so spam is flagged when it is false.
        spammingDetected = !isSendingEnabled
        notifyCallbackIfButtonStateChanged()
    }

    fun updateConfirmState(isWaitingForConfirmation: Boolean) {
        waitingForConfirmation = isWaitingForConfirmation
        notifyCallbackIfButtonStateChanged()
    }

    fun updateTextState(hasTypedText: Boolean) {
        hasTextTyped = hasTypedText
        notifyCallbackIfButtonStateChanged()
    }

    fun updateIsShowingGifs(isShowingGifs: Boolean) {
        this.isShowingGifs = isShowingGifs
        notifyCallbackIfButtonStateChanged()
    }

    fun notifyCallbackIfButtonStateChanged() {
        // Sending needs typed text and no spam block, no pending confirmation and no GIF panel.
        val isSendingEnabledCurrent = !spammingDetected && !waitingForConfirmation && hasTextTyped && !isShowingGifs

        if (isSendingEnabledCurrent != isSendingEnabled) {
            isSendingEnabled = isSendingEnabledCurrent
            callback(isSendingEnabledCurrent)
        }
    }

    interface OnStateChangedCallback {
        /**
         * This returns whether or not it is possible to send messages at this moment.
         * The callback is only triggered if a change is made that alters the state of whether it is possible to send.
         */
        fun onSendButtonStateChanged(enableSend: Boolean)
    }
}
