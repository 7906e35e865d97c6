package com.norreno.mangajap.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner that reports choosing the selected item again, which a plain spinner ignores.
 */
class SpinnerReselect(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {
    override fun setSelection(position: Int) {
        // Compared before super.setSelection updates selectedItemPosition. Checked after it, every
        // call would look like a reselect and the listener would fire twice.
        val reselected = position == selectedItemPosition
        super.setSelection(position)
        if (reselected) onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
