/*
 * Casts the held value when invoked, throwing if it is null or another type.
 */
package app.playlist.ui

import com.utilities.godmusic.mvvm.model.PlaylistData

class PlaylistDataSupplier(val value: Any?) : () -> PlaylistData {

  override fun invoke(): PlaylistData {
    return value as PlaylistData
  }
}
