package app.media.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.norreno.mangajap.R

/**
 * A dialog choosing one value of a list, the current one checked; the action gets the chosen
 * position.
 */
class ListSelectionDialog(context: Context, title: String, currentValue: String, values: List<String>, action: (Int) -> Unit) :
    AlertDialog.Builder(ContextThemeWrapper(context, R.style.Widget_AppTheme_Dialog_Alert)) {
    init {
        setTitle(title)
        // indexOf gives -1 when currentValue is not in values, and then no item is checked.
        setSingleChoiceItems(values.toTypedArray(), values.indexOf(currentValue)) { dialog, position ->
            dialog.dismiss()
            // The dialog closes before the action runs.
            action(position)
        }
        setNegativeButton(context.getString(R.string.cancel), null)
    }
}
