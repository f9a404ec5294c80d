/*
 * Preference screens drawn from one XML resource. Each subclass passes the key of its sub-screen,
 * or null for the top. onCreatePreferences inflates that part, then calls register, where the
 * subclass attaches listeners to preferences found by key. A click on a preference that names a
 * fragment replaces this screen on the back stack. Three keys open custom dialogs, and every other
 * click falls back to the default handling.
 */
package com.musicplayer.lovehandles.fragments.settings

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.dispatch.EventDispatcher
import app.ui.bindings.CallbackDispatcher
import app.ui.bindings.ThemeCallbacks
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.preferences.BlacklistPreferenceDialog
import com.musicplayer.lovehandles.preferences.DurationPreferenceDialog
import com.musicplayer.lovehandles.preferences.LibraryPreferenceDialog
import settings.updateNotification

/** Shows the [screen] part of res/xml/settings.xml; null shows the top, which links to the others. */
abstract class AbsSettingsFragment(private val screen: String?) : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The constructor's screen is used instead of rootKey. register must run after inflation
        // because pref searches the inflated tree.
        setPreferencesFromResource(R.xml.settings, screen)
        register()
    }

    /** Gives the screen's preferences their listeners. */
    abstract fun register()

    /**
     * Throws if the key is not in the current screen, so each register may name only keys from its
     * own part of the XML.
     */
    fun pref(key: String): Preference = findPreference(key)!!

    fun setSummary(preference: Preference, value: Any?) {
        // Kotlin's toString gives the text "null" for a null value.
        preference.summary = value.toString()
    }

    /**
     * Starts a new instance of the activity with the intent that launched this one, then finishes
     * the current one.
     */
    fun restartActivity() = requireActivity().run {
        startActivity(intent)
        finish()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        preference.fragment?.let {
            // The linked screen takes this one's place; reordering lets the bottom navigation save the back stack.
            val screen = parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, it)
            // id is this fragment's container id, so the linked screen goes into the same
            // container.
            parentFragmentManager.beginTransaction().setReorderingAllowed(true).replace(id, screen).addToBackStack(null).commit()
            return true
        }
        // Each dialog is shown in the child fragment manager, tagged with the preference key.
        // Other keys return the default result without showing a dialog.
        val dialog: DialogFragment = when (preference.key) {
            "audio_fade_duration" -> DurationPreferenceDialog()
            "library_categories" -> LibraryPreferenceDialog()
            "blacklist" -> BlacklistPreferenceDialog()
            else -> return super.onPreferenceTreeClick(preference)
        }
        dialog.show(childFragmentManager, preference.key)
        return true
    }
}

/** The settings screen the app shows: theme preferences and links to the other screens. */
class ThemeSettingsFragment : AbsSettingsFragment(null) {
    override fun register() {
        // ThemeCallbacks receives both the fragment and the preference, while the other listeners
        // receive only the fragment.
        pref("general_theme").let { it.onPreferenceChangeListener = ThemeCallbacks(this, it) }
        pref("black_theme").onPreferenceChangeListener = CallbackDispatcher(this)
        pref("track_activities").onPreferenceChangeListener = EventDispatcher(this)
    }

    fun updateSummary(preference: Preference, value: Any?) = setSummary(preference, value)

    /**
     * recreate rebuilds this activity in place, unlike restartActivity, which starts a new
     * instance.
     */
    fun refresh() = requireActivity().recreate()
}

/**
 * Audio sub-screen; only the equalizer row gets a listener, and it is a click listener.
 */
class AudioSettings : AbsSettingsFragment("audio") {
    override fun register() {
        pref("equalizer").onPreferenceClickListener = EventDispatcher(this)
    }
}

class NotificationSettingsFragment : AbsSettingsFragment("notification") {
    override fun register() {
        pref("classic_notification").onPreferenceChangeListener = CallbackDispatcher(this)
    }

    fun updateNotification() {
        // Does nothing while no service is bound.
        MusicPlayerRemote.musicService?.updateNotification()
    }
}

class PersonalizeSettingsFragment : AbsSettingsFragment("personalize") {
    override fun register() {
        pref("tab_text_mode").onPreferenceChangeListener = EventDispatcher(this)
        // The sliding panel takes the chosen player when the activity is created.
        pref("now_playing_screen").setOnPreferenceChangeListener { _, _ -> restartActivity(); true }
    }
}

class OtherSettingsFragment : AbsSettingsFragment("other") {
    override fun register() {
        pref("language_name").onPreferenceChangeListener = EventDispatcher(this)
    }
}
