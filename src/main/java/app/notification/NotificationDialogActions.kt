package app.notification

/**
 * What the push-message dialog's views ask of the dialog: close it, open the message's website in
 * the browser, show its picture full screen.
 */
interface NotificationDialogActions {
    fun dismissDialog()

    fun openWebsite(webUrl: String)

    fun openFullScreenImage(imageUrl: String)

    fun onDialogClosed()
}
