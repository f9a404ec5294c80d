/*
 * Robolectric tests for settings dialogs. Most tests host a screen, tap a preference and take the
 * dialog its DialogFragment shows under the preference key. They then press buttons or edit the
 * custom view, and check the stored preference, database rows or started intent. The
 * write-settings tests use an activity whose app-op for writing system settings is denied. The
 * last test covers SettingsValueHolder seeing a value set on its ListenerHolder.
 */
package preferences

import android.app.AppOpsManager
import android.content.ContentValues
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.google.android.material.slider.Slider
import com.musicplayer.lovehandles.App
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.settings.AbsSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.AudioSettings
import com.musicplayer.lovehandles.fragments.settings.OtherSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.PersonalizeSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.host
import com.musicplayer.lovehandles.fragments.settings.idle
import confirmation.showWriteSettingsDialog
import database.BlacklistDatabase
import deferred.ListenerHolder
import holders.SettingsValueHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import values.StoredValue
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferenceDialogsTest {
    /** An activity of an app that may not write system settings. */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS makes this uid and package look as if it may not
        // write system settings.
        shadowOf(it.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), it.packageName, AppOpsManager.MODE_ERRORED)
    }

    /** Taps the screen's preference [key] and returns the dialog it opens. */
    private fun open(screen: AbsSettingsFragment, key: String): AlertDialog {
        host(screen).pref(key).performClick()
        idle()
        // The dialog is found through the DialogFragment tagged with the key in the screen's child
        // fragment manager; the casts fail if it is of another kind.
        return (screen.childFragmentManager.findFragmentByTag(key) as DialogFragment).dialog as AlertDialog
    }

    /**
     * Idling lets any work posted by the positive click, such as saving or dismissing, finish.
     */
    private fun AlertDialog.ok() = getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { idle() }

    /**
     * R.id.custom is the AlertDialog frame holding the view given to setView; its first child is
     * that view.
     */
    private fun AlertDialog.custom() = findViewById<FrameLayout>(R.id.custom)!!.getChildAt(0)

    @Test
    fun blacklistDialogStylesButtonsRemovesAFolderClearsAndCloses() {
        val app = App.instance!!
        val database = BlacklistDatabase.getInstance(app)
        val paths = listOf("a", "b").map { File(app.filesDir, it).canonicalPath }
        // Two folder paths under filesDir are inserted directly, so the dialog opens with two
        // entries.
        paths.forEach { database.writableDatabase.insert("blacklist", null, ContentValues().apply { put("path", it) }) }
        val dialog = open(OtherSettingsFragment(), "blacklist")
        val accent = MaterialColors.getColor(dialog.listView, R.attr.colorSecondary)
        // -3..-1 are BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE, and all three must use
        // the colorSecondary accent.
        for (which in -3..-1) assertEquals(accent, dialog.getButton(which).currentTextColor)

        dialog.listView.performItemClick(null, 1, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).ok()
        // Tapping position 1 ("b") opens a confirmation dialog; confirming it removes "b" and
        // leaves only "a".
        assertEquals(paths.take(1), database.paths)
        assertEquals(1, dialog.listView.adapter.count)
        // The removal must notify the external audio content URI.
        assertTrue(shadowOf(app.contentResolver).notifiedUris.any { it.uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI })

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertTrue(dialog.isShowing)
        // The neutral button empties both the list and the database yet leaves the dialog open;
        // only the positive button closes it.
        assertEquals(0, dialog.listView.adapter.count + database.paths.size)
        dialog.ok()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun writeSettingsAllowOpensTheManageScreenForThisApp() {
        val activity = activity()
        showWriteSettingsDialog(activity)!!.ok()
        val intent = shadowOf(activity).nextStartedActivity
        // Allow leads to the manage-write-settings screen with a package URI naming this app.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        assertEquals("package:com.musicplayer.lovehandles", intent.dataString)
    }

    @Test
    fun doNotShowAgainIsStoredOnlyWhenConfirmed() {
        val activity = activity()
        showWriteSettingsDialog(activity)!!.dismiss()
        idle()
        // Dismissing without ticking the box stores nothing.
        assertFalse(SharedPrefsHolder.preferences.contains("do_not_show_again"))
        val dialog = showWriteSettingsDialog(activity)!!
        (dialog.custom() as CheckBox).isChecked = true
        dialog.dismiss()
        idle()
        assertTrue(SharedPrefsHolder.preferences.getBoolean("do_not_show_again", false))
        // With the box ticked, dismissal stores do_not_show_again, and after that
        // showWriteSettingsDialog returns null instead of a dialog.
        assertNull(showWriteSettingsDialog(activity))
    }

    @Test
    fun fadeLabelFollowsUserMovesAndSaveStoresTheTruncatedValue() {
        val dialog = open(AudioSettings(), "audio_fade_duration")
        val slider = dialog.findViewById<Slider>(R.id.slider)!!
        val label = dialog.findViewById<TextView>(R.id.duration)!!
        slider.value = 350.9f
        // A value set in code leaves the label at "0 ms"; only user moves of the slider update it.
        assertEquals("0 ms", label.text.toString())
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.onTouchEvent(MotionEvent.obtain(0, 0, action, slider.width / 4f, slider.height / 2f, 0))
        }
        // A tap a quarter of the way along moves the value below 350, and the label shows its
        // whole milliseconds.
        assertTrue(slider.value < 350)
        assertEquals("${slider.value.toInt()} ms", label.text.toString())
        slider.value = 350.9f
        dialog.ok()
        // Saving stores the integer part, so 350.9 becomes 350.
        assertEquals(350, SharedPrefsHolder.preferences.getInt("audio_fade_duration", 0))
    }

    @Test
    fun libraryCategoriesApplyTheCheckedBoxes() {
        val dialog = open(PersonalizeSettingsFragment(), "library_categories")
        ((dialog.custom() as RecyclerView).getChildAt(0) as CheckBox).performClick()
        dialog.ok()
        // Tapping the first box toggles the first category, and after OK it is the only one of the
        // five that is hidden.
        assertEquals(listOf(false, true, true, true, true), SharedPrefsHolder.libraryCategories.map { it.visible })
    }

    @Test
    fun settingsValueHolderKeepsTheObservedValue() {
        val value = object : StoredValue {}
        val holder = ListenerHolder()
        val early = SettingsValueHolder(holder)
        holder.set { value }
        assertSame(value, early.reference.get())
        // Holders built before and after set both return the very instance the listener supplies.
        assertSame(value, SettingsValueHolder(holder).reference.get())
    }
}
