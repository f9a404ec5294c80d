/*
 * Carries the one required album id for the album details screen, reading it from a Bundle under
 * "extra_album_id"; instances are compared, hashed and printed by that id alone.
 */
package app.albumdetails

import android.os.Bundle
import androidx.navigation.NavArgs

class AlbumDetailsFragmentArgs(
        val extraAlbumId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlbumDetailsFragmentArgs {
            bundle.classLoader = AlbumDetailsFragmentArgs::class.java.classLoader
            val __extraAlbumId : Long
            // A missing key throws rather than falling back, since this argument has no default
            // value.
            if (bundle.containsKey("extra_album_id")) {
                __extraAlbumId = bundle.getLong("extra_album_id")
            } else {
                throw IllegalArgumentException("Required argument \"extra_album_id\" is missing and does not have an android:defaultValue")
            }
            return AlbumDetailsFragmentArgs(__extraAlbumId)
        }
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into an Int by XORing its high half into its low half, e.g. id 1L
        // shl 32 gives 1.
        return (this.extraAlbumId xor (this.extraAlbumId ushr 32)).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AlbumDetailsFragmentArgs

        return this.extraAlbumId == other.extraAlbumId
    }

    override fun toString(): String {
        return "AlbumDetailsFragmentArgs(extraAlbumId=${this.extraAlbumId})"
    }
}
