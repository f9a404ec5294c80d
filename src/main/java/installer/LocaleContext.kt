/*
 * Holds a Context in a public field that Java code can read. LocaleModule creates it.
 */
package installer

import android.content.Context

class LocaleContext(@JvmField val context: Context)
