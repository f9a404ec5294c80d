/*
 * Formats numeric stat text with a K, M or B suffix and shows other text unchanged.
 */
package app.dispatch

import android.widget.TextView
import java.text.DecimalFormat

object StatFormatter {
    /** Shows a last.fm count compactly, e.g. "1234567" as "1.2M"; [name] names [value] when it is null. */
    fun setStat(value: String?, name: String, stat: String, view: TextView) {
        requireNotNull(value) { name }
        var n = stat.toDoubleOrNull() ?: return view.setText(stat)
        var unit = 0
        // At most three divisions: 1234567 becomes 1.234567 with unit 2, shown as "1.2M".
        while (n >= 1000 && unit < 3) {
            n /= 1000
            unit++
        }
        view.text = DecimalFormat("#.#").format(n) + listOf("", "K", "M", "B")[unit]
    }
}
