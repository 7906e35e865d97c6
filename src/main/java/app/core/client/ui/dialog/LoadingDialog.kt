package app.core.client.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A spinner shown over the screen while a request runs; it can't be cancelled by the user.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        // Back and outside touches do not close it, so whoever shows it must dismiss it.
        setCancelable(false)
    }
}
