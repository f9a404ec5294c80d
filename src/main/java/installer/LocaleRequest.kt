/*
 * The languages are copied out of the builder when the request is made, so later changes to the
 * builder's list don't reach the request.
 */
package installer

import java.util.Locale

/** A request for app languages (also known as localeinstall.LocaleRequest). */
class LocaleRequest(builder: LocaleRequestBuilder) {
    @JvmField
    val languages: List<Locale> = ArrayList(builder.languages)

    class LocaleRequestBuilder(marker: Any?) {
        // Callers fill this list before building the request.
        val languages = ArrayList<Locale>()
    }
}
