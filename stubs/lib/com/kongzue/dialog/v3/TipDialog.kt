// Stands in for DialogV3's TipDialog (com.kongzue.dialog.v3, unserved here): one tip dialog with a
// message, shown over an activity until dismissed.
package com.kongzue.dialog.v3

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

object TipDialog {
    private var shown: Dialog? = null

    fun show(activity: Activity, message: CharSequence?) {
        dismiss()
        shown = AlertDialog.Builder(activity).setMessage(message).show()
    }

    /** Closes the shown dialog, if any. */
    fun dismiss() {
        shown?.dismiss()
        shown = null
    }
}
