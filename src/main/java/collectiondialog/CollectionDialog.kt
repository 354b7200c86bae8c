package collectiondialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A list dialog: shows the items' texts and tells [Listener] which one was picked. */
class CollectionDialog(private val context: Context, private val items: List<*>, private val listener: Listener) {
    interface Listener {
        fun onItemSelected(position: Int)
    }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setItems(items.map { it.toString() }.toTypedArray()) { _, which -> listener.onItemSelected(which) }
        .show()
}
