package com.talravan.helper.dropdown

import android.view.View
import com.talravan.ui.base.customView.SpinnerCustom
import java.util.Calendar

/**
 * Fills the year, month and day spinners of a birthdate and reads them back as a date in the
 * date_src pattern (yyyy-MM-dd).
 */
object BirthdateSpinnerHelper {
    private const val MIN_AGE = 18
    private const val MAX_AGE = 100

    /**
     * birthdate is in the date_src pattern; its year, month and day are selected.
     */
    fun init(years: SpinnerCustom, months: SpinnerCustom, days: SpinnerCustom, birthdate: String) {
        // take(10) drops any time part after the date, so "1990-04-12T10:00:00" still gives 1990,
        // 04 and 12. A missing part passes a null default.
        val parts = birthdate.take(10).split('-')
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Newest year first, from age 18 down to age 100: the current year minus 18 through the
        // current year minus 100, 83 entries.
        val yearValues = ((currentYear - MIN_AGE) downTo (currentYear - MAX_AGE)).map { it.toString() }.toMutableList()
        // A stored year outside the range is still offered, so it stays selected.
        parts.getOrNull(0)?.takeIf { it.isNotEmpty() && it !in yearValues }?.let { yearValues.add(it) }
        setSpinner(years, yearValues, parts.getOrNull(0))
        // The months and days have two digits to match the yyyy-MM-dd parts, so "04" selects the
        // fourth month.
        setSpinner(months, (1..12).map { it.toString().padStart(2, '0') }.toMutableList(), parts.getOrNull(1))
        setSpinner(days, (1..31).map { it.toString().padStart(2, '0') }.toMutableList(), parts.getOrNull(2))
    }

    /**
     * The selected date in the date_src pattern, or null while a spinner has no selection.
     */
    fun getDate(years: SpinnerCustom, months: SpinnerCustom, days: SpinnerCustom): String? {
        val year = years.selectedItem?.toString() ?: return null
        val month = months.selectedItem?.toString() ?: return null
        val day = days.selectedItem?.toString() ?: return null
        return "$year-$month-$day"
    }

    private fun setSpinner(spinner: SpinnerCustom, data: MutableList<String>, default: String?) {
        SpinnerCustom.setSpinner((spinner.parent as? View) ?: spinner, spinner, data, default) {}
    }
}
