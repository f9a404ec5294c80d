/*
 * Holds the library data for the whole activity: one repository, and a LiveData built by load
 * around each repository call. The lazy properties build their LiveData on first access and return
 * that same one afterwards. The function forms build a new one on every call.
 */
package com.musicplayer.lovehandles.fragments.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.musicplayer.lovehandles.repository.RealRepository
import com.musicplayer.lovehandles.repository.load

/** The library lists of the activity's screens, each loaded once on first use. */
class LibraryViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Built from the Application, so it does not hold on to any one activity instance.
     */
    private val repository = RealRepository(app)
    val albums by lazy { load { repository.albums() } }
    val genres by lazy { load { repository.genres() } }
    val artists by lazy { load { repository.artists() } }
    val songs by lazy { load { repository.songs() } }

    /**
     * Not lazy: each call returns a new LiveData, so playlists are not cached in the model.
     */
    fun playlists() = load { repository.playlists() }

    /** Bottom margin that keeps floating buttons clear of the mini player; the activity sets it. */
    val fabMargin = MutableLiveData<Int>()

    fun album(id: Long) = load { repository.album(id) }

    fun artist(id: Long) = load { repository.artist(id) }

    fun artistInfo(name: String, lang: String?) = load { repository.artistInfo(name, lang) }
}
