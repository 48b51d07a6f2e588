/*
 * Shows a date dialog preset to a given date or to today, lets the user pick a day no later than
 * now, and hands the chosen date to a callback. Callers set dateListener and may pass a Date under
 * the "date" argument. onAttach copies that argument into date and injects i18n before
 * onCreateDialog reads both. The listener is cleared on destroy.
 */
package app.demographic.listeners

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import app.common.ui.BaseDialogFragment
import app.i18n2.I18n
import ralleno.esd.bag.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DatePickerFragment :
    BaseDialogFragment(),
    DatePickerDialog.OnDateSetListener {
    companion object {
        const val requestCode = 0
    }

    var date: Date? = null
    var dateListener: ((Date) -> Unit)? = null

    @Inject
    lateinit var i18n: I18n

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        date?.let { c.time = it }
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        return DatePickerDialog(requireContext(), this, year, month, day).apply {
            // maxDate is in epoch milliseconds, so future days cannot be selected.
            datePicker.maxDate = System.currentTimeMillis()
            // The cancel button's handler does nothing beyond the dialog's own dismissal.
            setButton(DialogInterface.BUTTON_NEGATIVE, i18n.translate(getString(R.string.common_cancel))) { _, _ -> }
        }
    }

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month and day are set, so the hour, minute and second of the returned Date
        // keep the current time of day.
        val calendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }
        if (dateListener == null) {
            timber.log.Timber.e("Need to set datePickListener for the dialog")
        }
        dateListener?.invoke(calendar.time)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            date = requireArguments().getSerializable("date") as Date
        }
        dagger.android.support.AndroidSupportInjection.inject(this)
    }

    override fun onDestroy() {
        dateListener = null
        super.onDestroy()
    }
}
