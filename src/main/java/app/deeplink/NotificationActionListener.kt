package app.deeplink

import app.ui.dialog.ErrorDialogFragment
import com.welremex.calbelio.ui.MainActivity
import com.welremex.calbelio.ui.models.NotificationDto

/**
 * Listener of the push notification dialog: the primary button opens what the push is about (the
 * ECG results of its profile), the secondary one only closes the dialog.
 */
class NotificationActionListener(
    private val activity: MainActivity,
    private val notification: NotificationDto,
) : ErrorDialogFragment.ErrorDialogListener {

    override fun onPrimaryAction() {
        activity.handlePushNotificationAction(notification)
    }

    override fun onSecondaryAction() {
    }
}
