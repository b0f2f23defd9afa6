/*
 * Supplies the system AudioManager through MusicPlayer.appContext; a null context makes the cast
 * throw.
 */
package app.player

import android.content.Context
import android.media.AudioManager

object AudioManagerProvider : () -> AudioManager {

  override fun invoke(): AudioManager {
    return MusicPlayer.appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  }
}
