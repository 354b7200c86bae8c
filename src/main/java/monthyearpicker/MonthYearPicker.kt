/*
 * Holds state for a month and year picker dialog. Only the content view is set at construction;
 * the builder, dialog and pickers start null, and the flag and value start false and zero.
 */
package monthyearpicker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog

import com.velrobex.irelandcalendar.R

@SuppressLint("InflateParams")
class MonthYearPicker(val activity: Activity) {

    /**
     * The InflateParams suppression on the class covers this inflate call with a null parent.
     */
    val contentView: View = activity.layoutInflater.inflate(R.layout.layout_month_year_picker, null)
    var dialogBuilder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null
    var monthPicker: NumberPicker? = null
    var yearPicker: NumberPicker? = null
    var isShowing = false
    var pickedValue = 0

}
