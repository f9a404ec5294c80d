/*
 * Routes several unrelated listener interfaces through one class. Each constructor stores a target
 * and a numeric kind, and each callback either switches on that kind or just casts the target,
 * then forwards the event. Database transforms take either a SQL string or a Room database.
 * Preference changes go to the notification or theme settings fragments, and Observer updates feed
 * the album, genre, song, artist-list or search views. Box creation wraps an MP4 box factory. An
 * instance only works with the callback that matches its constructor; any other callback casts
 * target to the wrong type and throws ClassCastException.
 */
package app.ui.bindings

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.preference.Preference
import androidx.room.RoomDatabase
import artists.ArtistAdapter
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.albums.AlbumDetailsFragment
import com.musicplayer.lovehandles.fragments.base.AbsRecyclerViewFragment
import com.musicplayer.lovehandles.fragments.genres.GenresFragment
import com.musicplayer.lovehandles.fragments.other.DetailListFragment
import com.musicplayer.lovehandles.fragments.search.SearchFragment
import com.musicplayer.lovehandles.fragments.settings.NotificationSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.OtherSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.ThemeSettingsFragment
import com.musicplayer.lovehandles.model.Artist
import com.musicplayer.lovehandles.model.Genre
import com.musicplayer.lovehandles.model.Song
import data.DataLoader
import events.Callback
import functions.Transformer
import genres.GenreAdapter
import org.jcodec.containers.mp4.IBoxFactory
import org.jcodec.containers.mp4.boxes.Box
import org.jcodec.containers.mp4.boxes.Header
import org.jcodec.containers.mp4.boxes.UdtaBox
import org.jcodec.containers.mp4.boxes.UdtaMetaBox
import preferences.SharedPrefsHolder
import refresh.Refresher
import songs.SongListAdapter
import androidx.sqlite.db.SupportSQLiteDatabase as Database
import tasks.ConfirmationListener
import tasks.ConfirmationResult
import theme.ThemeRefresher

class CallbackDispatcher :
    Transformer,
    Observer<Any?>,
    Preference.OnPreferenceChangeListener,
    ConfirmationListener,
    Refresher.RefreshListener,
    DataLoader.DataLoadListener,
    IBoxFactory {

    // Selects which of the callbacks below this instance runs for its target.
    val kind: Int
    /**
     * Its runtime type is fixed by the constructor, so every cast in the callbacks relies on kind
     * and target staying in step.
     */
    val target: Any

    constructor(target: String) {
        this.kind = 0
        this.target = target
    }

    constructor(target: RoomDatabase) {
        this.kind = 1
        this.target = target
    }

    constructor(target: AlbumDetailsFragment) {
        this.kind = 2
        this.target = target
    }

    constructor(target: GenresFragment) {
        this.kind = 3
        this.target = target
    }

    constructor(target: DetailListFragment) {
        this.kind = 5
        this.target = target
    }

    constructor(target: SearchFragment) {
        this.kind = 6
        this.target = target
    }

    constructor(target: NotificationSettingsFragment) {
        this.kind = 7
        this.target = target
    }

    constructor(target: OtherSettingsFragment) {
        this.kind = 8
        this.target = target
    }

    constructor(target: ThemeSettingsFragment) {
        this.kind = 9
        this.target = target
    }

    constructor(target: Callback) {
        this.kind = 10
        this.target = target
    }

    constructor(target: IBoxFactory) {
        this.kind = 12
        this.target = target
    }

    /**
     * Kind numbers do not follow constructor order; SongListAdapter gets 4, which onChanged uses
     * to swap in a new song list.
     */
    constructor(target: SongListAdapter) {
        this.kind = 4
        this.target = target
    }

    constructor(target: DataLoader) {
        this.kind = 11
        this.target = target
    }

    /**
     * Kind 0 runs target, as a String, on the Database passed in; every other kind casts target to
     * RoomDatabase, and database is still cast to Database.
     */
    override fun apply(database: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A target that is not a String throws ClassCastException here, and a null
                // database fails the cast to Database.
                val sql = this.target as String
                (database as Database).execSQL(sql)
                return null
            }
            else -> {
                val roomDb = this.target as RoomDatabase
                val db = database as Database
                roomDb.beginTransaction()
                return null
            }
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (this.kind) {
            7 -> {
                val fragment = this.target as NotificationSettingsFragment
                val checked = newValue as Boolean
                // The KTX edit block applies asynchronously by default, but the in-memory value is
                // updated at once, before updateNotification runs.
                SharedPrefsHolder.preferences
                    .edit { putBoolean("classic_notification", checked) }
                fragment.updateNotification()
                return true
            }
            else -> {
                // Every kind other than 7 is handled as the theme settings fragment, kind 9.
                val fragment = this.target as ThemeSettingsFragment
                val prefs =
                    fragment.requireContext()
                        .getSharedPreferences("[[jdoe_app-theme-helper]]", 0)
                // commit writes synchronously, so the timestamp and the configured flag are saved
                // before the activity restarts below.
                prefs.edit()
                    .putLong("values_changed", System.currentTimeMillis())
                    .putBoolean("is_configured", true)
                    .commit()
                // On API 25 and later the activity theme is set to the resource for "black" before
                // refreshing; newValue is not read in this branch.
                if (Build.VERSION.SDK_INT >= 25) {
                    fragment.requireActivity().setTheme(SharedPrefsHolder.themeResource("black"))
                    ThemeRefresher(fragment.requireContext()).refresh()
                }
                fragment.restartActivity()
                // Returning true lets the preference keep the new value.
                return true
            }
        }
    }

    override fun onComplete(result: ConfirmationResult) {
        // Every result restarts the activity; result is not inspected, and target must be the
        // OtherSettingsFragment of kind 8.
        val fragment = this.target as OtherSettingsFragment
        fragment.restartActivity()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (this.kind) {
            2 ->
                (this.target as AlbumDetailsFragment).updateArtist(data as Artist)
            3 -> {
                val fragment: AbsRecyclerViewFragment<*, *> = this.target as GenresFragment
                val genres = data as List<*>
                val genreAdapter: GenreAdapter?
                if (!genres.isEmpty()) {
                    genreAdapter = fragment.adapter as GenreAdapter?
                    if (genreAdapter != null) {
                        genreAdapter.items = genres as List<Genre>
                        genreAdapter.notifyDataSetChanged()
                    }
                } else {
                    genreAdapter = fragment.adapter as GenreAdapter?
                    if (genreAdapter != null) {
                        genreAdapter.items = emptyList()
                        genreAdapter.notifyDataSetChanged()
                    }
                }
            }
            // The list element type is erased, so a list of the wrong element type only fails once
            // its items are read.
            4 -> (this.target as SongListAdapter).swapDataSet(data as List<Song>)
            5 -> {
                val fragment = this.target as DetailListFragment
                val artists = data as List<Artist>
                // Throws NullPointerException when the fragment's binding is null.
                val binding = fragment.binding!!
                // Each update builds a fresh ArtistAdapter with the grid circle item layout and
                // sets a new layout manager from the fragment, instead of reusing an existing
                // adapter.
                binding.recyclerView.setAdapter(
                    ArtistAdapter(
                        fragment.requireActivity(),
                        artists,
                        R.layout.item_grid_circle,
                        null,
                        fragment
                    )
                )
                binding.recyclerView.setLayoutManager(fragment.createLayoutManager())
            }
            else -> {
                // Every remaining kind is handled as the search fragment, kind 6. Data is an Int
                // bottom margin for the status bar view: for example, 240 sets bottomMargin to 240
                // and leaves the other margins as they are.
                val fragment = this.target as SearchFragment
                val paddingBottom = data as Int
                val keyboardPopupLayout = fragment.binding!!.statusBar as View
                val args = keyboardPopupLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                args.bottomMargin = paddingBottom
                // Setting the params back is what requests a new layout with the changed margin.
                keyboardPopupLayout.setLayoutParams(args)
            }
        }
    }

    /**
     * A header whose fourcc matches UdtaMetaBox gets a UdtaMetaBox that builds its children with
     * the wrapped factory. Every other header is handed to the wrapped factory, and a null header
     * throws at header!!.
     */
    override fun newBox(header: Header?): Box? =
        if (header!!.fourcc == UdtaMetaBox.fourcc())
            UdtaMetaBox(header).apply { setFactory(this@CallbackDispatcher.target as IBoxFactory) }
        else (this.target as IBoxFactory).newBox(header)
}
