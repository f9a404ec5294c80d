/*
 * Three settings dialogs. The blacklist dialog lists stored folder paths, offers removal per row,
 * and hands the dialog to a show listener. The duration dialog starts a slider from the stored
 * audio_fade_duration with a live ms label and passes the slider to its OK listener. The library
 * dialog lists categories, and updateCategories stores them and recreates the activity.
 */
package com.musicplayer.lovehandles.preferences

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.musicplayer.lovehandles.R
import database.BlacklistDatabase
import preferences.BlacklistDialogShowListener
import preferences.BlacklistRemoveClickListener
import preferences.DurationSaveClickListener
import preferences.DurationSliderChangeListener
import preferences.LibraryCategoryClickListener
import preferences.PermissionDialogClickListener
import preferences.SharedPrefsHolder
import settings.CategoryAdapter
import settings.CategoryInfo

/** The blacklisted folders: a tap asks to remove one, "Clear" removes all. */
class BlacklistPreferenceDialog : DialogFragment() {
    /**
     * The row click reads paths[position], so paths and the adapter's rows must stay in the same
     * order.
     */
    lateinit var paths: ArrayList<String>
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        paths = BlacklistDatabase.getInstance(context).paths
        // The adapter gets a copy of paths, so clearing the adapter in refreshList leaves paths
        // itself intact.
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList(paths))
        return AlertDialog.Builder(context)
            .setTitle("Blacklist")
            .setAdapter(adapter, null)
            .setPositiveButton(android.R.string.ok, PermissionDialogClickListener(this))
            .setNegativeButton(android.R.string.cancel, null)
            .setNeutralButton("Clear", null)
            .create().apply {
                setOnShowListener(BlacklistDialogShowListener(this, this@BlacklistPreferenceDialog))
                // listView exists once create has run. Example: a tap on row 2 shows paths[2] and
                // offers to remove position 2.
                listView.setOnItemClickListener { _, _, position, _ ->
                    AlertDialog.Builder(context)
                        .setMessage(paths[position])
                        .setPositiveButton("Remove", BlacklistRemoveClickListener(this@BlacklistPreferenceDialog, position))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }
            }
    }

    /**
     * Reads the paths again, then replaces the adapter's rows; ArrayAdapter notifies the list on
     * clear and addAll.
     */
    fun refreshList() {
        paths = BlacklistDatabase.getInstance(requireContext()).paths
        adapter.clear()
        adapter.addAll(paths)
    }
}

/** The audio fade duration in milliseconds. */
class DurationPreferenceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(requireContext(), R.layout.preference_dialog_audio_fade, null)
        val slider = view.findViewById<Slider>(R.id.slider)!!
        val duration = view.findViewById<TextView>(R.id.duration)!!
        // A missing key reads as 0. Slider rejects a value outside its range or off its step size
        // as set in the layout.
        slider.value = SharedPrefsHolder.preferences.getInt("audio_fade_duration", 0).toFloat()
        // Set once here because the listener fires only on later changes.
        setDurationText(slider.value.toInt(), duration)
        val listener = DurationSliderChangeListener(this, duration)
        slider.addOnChangeListener { s, value, fromUser -> listener.onValueChange(s, value, fromUser) }
        return AlertDialog.Builder(requireContext())
            .setTitle("Audio fade")
            .setView(view)
            .setPositiveButton(android.R.string.ok, DurationSaveClickListener(this, slider))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun setDurationText(value: Int, view: TextView) {
        // Example: a value of 300 shows "300 ms".
        view.text = "$value ms"
    }
}

/** Which library categories are shown. */
class LibraryPreferenceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The adapter starts from the stored categories and is handed to the OK listener together
        // with this fragment.
        val adapter = CategoryAdapter(SharedPrefsHolder.libraryCategories)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return AlertDialog.Builder(requireContext())
            .setTitle("Library categories")
            .setView(list)
            .setPositiveButton(android.R.string.ok, LibraryCategoryClickListener(this, adapter))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun updateCategories(categories: List<CategoryInfo>) {
        // Stored before recreate, so the new activity reads the new categories.
        SharedPrefsHolder.libraryCategories = categories
        // The library tabs are built when the activity is created.
        requireActivity().recreate()
    }
}
