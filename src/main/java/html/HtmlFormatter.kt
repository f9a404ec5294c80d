/*
 * A thin wrapper over HtmlCompat.fromHtml, which parses HTML into styled text according to the
 * given flags.
 */
package html

import androidx.core.text.HtmlCompat

object HtmlFormatter {
    fun fromHtml(html: String, flags: Int) = HtmlCompat.fromHtml(html, flags)
}
