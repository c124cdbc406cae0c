/*
 * Shows a dialog in the activity passed to the constructor when a broadcast carries a known
 * message id. Only the party-disbanded id has an action: a removed-from-party dialog that names
 * the leader.
 */
package nl.zalnefen.livelife.data.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import nl.zalnefen.livelife.ui.base.BaseActivity

import timber.log.Timber

class NotificationBroadcastReceiver(val activity: BaseActivity<*, *>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // getStringExtra returns null for a missing extra, and a null id falls through to the else
        // branch.
        val notificationId = intent.getStringExtra("messageId")
        val partyLeaderName = intent.getStringExtra("leaderName")
        when (notificationId) {
            "partyDisbanded" -> {
                val partyDisbandedDialog = activity.dialogFactory.createRemovedFromPartyDialog(partyLeaderName) {
                    // The callback only dismisses the dialog it receives.
                    it.dismiss()
                }
                activity.showDialog(partyDisbandedDialog)
            }
            else -> {
                Timber.w("onReceive: no action implemented for notificaiton id: $notificationId")
            }
        }
    }
}
