/*
 * Static song library shared across the app: playlists, artists, songs, selected songs, cached
 * songs and the current song.
 */
package app.home;

import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.ArrayList;

public final class LibraryData {
    public static final LibraryData INSTANCE = null;

    public static final ArrayList<PlaylistData> playlists;

    public static final ArrayList<ArtistData> artists;

    public static final ArrayList<SongData> songs;
    public static final ArrayList<SongData> selectedSongs;

    public static final ArrayList<SongData> cachedSongs;
    public static SongData currentSong;

    /**
     * Picks singular or plural by the count. For example, 1 gives "1 Song", while 0 gives "0
     * Songs" and 3 gives "3 Songs".
     */
    public static final String formatSongCount(int size) {
        return new StringBuilder().append(size).append(size == 1 ? " Song" : " Songs").toString();
    }

    static {
        // The references are final and created once at class load, so callers change the lists'
        // contents but never replace them.
        playlists = new ArrayList<>();
        artists = new ArrayList<>();
        songs = new ArrayList<>();
        selectedSongs = new ArrayList<>();
        cachedSongs = new ArrayList<>();
    }

}
