/*
 * Checks model classes under Robolectric without a backend. Updating the user profile fills the
 * shared library lists, and a later update with null or empty lists leaves them as they were. A
 * genre holding songs comes back equal after a parcel round trip. song and user build complete
 * model objects, varying only the fields these checks need.
 */
package com.utilities.godmusic.mvvm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.home.LibraryData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    /**
     * Ids, titles and URLs all derive from `id`, so songs built with different ids are different
     * objects by content.
     */
    private static SongData song(int id) {
        return new SongData(id, "Song " + id, null, "http://127.0.0.1/" + id, 180, null, null,
                new ArtistData("a" + id, "Artist", null, null, false), new AlbumData(id, "Album", null, null),
                Collections.singletonList(new ChordSheetData("Chords", "http://127.0.0.1/c.pdf")));
    }

    private static UserData user(List<SongData> favourites, List<ArtistData> artists) {
        return new UserData(200, 7, "Ann", "ann@example.com", "+91", "9000000001", "", null, favourites,
                Collections.emptyList(), null, artists, true, true, null, "ok");
    }

    @Test
    public void loginAnswerFillsTheLibraryAndEmptyListsKeepIt() {
        UserProfileData.INSTANCE.updateUserProfile(user(Arrays.asList(song(1), song(2)),
                Collections.singletonList(new ArtistData("a1", "Artist", null, null, false))));
        // The id read back is the second argument passed to the UserData constructor in user().
        assertEquals(Integer.valueOf(7), UserProfileData.INSTANCE.getUserId());
        assertEquals(2, LibraryData.songs.size());
        assertEquals(1, LibraryData.artists.size());

        // Null favourites and an empty artist list: the earlier two songs and one artist remain,
        // and the profile still counts as updated.
        UserProfileData.INSTANCE.updateUserProfile(user(null, Collections.emptyList()));
        assertEquals(2, LibraryData.songs.size());
        assertEquals(1, LibraryData.artists.size());
        assertTrue(UserProfileData.INSTANCE.isUserProfileUpdated());
    }

    @Test
    public void genreWithSongsSurvivesAParcel() {
        GenreData genre = new GenreData(3, "Worship", null, 2, Arrays.asList(song(1), song(2)));
        Parcel parcel = Parcel.obtain();
        genre.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; otherwise createFromParcel would begin after the
        // written data.
        parcel.setDataPosition(0);
        assertEquals(genre, GenreData.CREATOR.createFromParcel(parcel));
    }
}
