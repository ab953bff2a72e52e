package com.caldalia.android.ufamily.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Date

/**
 * Asks for a day (from today on); the picked day is handed on as its last second (23:59:59).
 */
object DatePickerHelper {
    @JvmStatic
    fun showDatePicker(context: Context, onPicked: (Date) -> Unit) {
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance()
            picked.set(year, month, day, 23, 59, 59)
            picked.set(Calendar.MILLISECOND, 0)
            onPicked(picked.time)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = now.timeInMillis - 1000
        dialog.show()
    }
}
