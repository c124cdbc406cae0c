/*
 * Nests three callback interfaces a pin view can notify: pin entered, pin mismatch and re-entry
 * started.
 */
package com.ralrirel.devs.pincodeview.core

class Listeners {
    interface PinEnteredListener {
        fun onPinEntered(pinCode: String?)
    }

    interface PinMismatchListener {
        fun onPinMismatch()
    }

    interface PinReEnterListener {
        fun onPinReEnterStarted()
    }
}
