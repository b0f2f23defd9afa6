/*
 * Drives the logged-in user's home screen in Robolectric against a backend started for each test,
 * and checks both the views and the shared LibraryData lists afterwards. setUp starts the server,
 * logs in, opens HomeActivity and takes the NavController of its host fragment. tearDown stops the
 * server. The helpers navigate with a title, type and album bundle, find the current destination
 * fragment or an open sheet by class, lay out a RecyclerView so its rows exist, and click then
 * idle the main looper. Where a test logs in again before reading LibraryData, the assertion
 * checks what the server kept rather than what the app changed locally.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.LibraryData;
import app.sheets.ConfirmationSheet;
import app.sheets.PlaylistEditorSheet;
import app.sheets.PlaylistPickerSheet;
import app.sheets.SongOptionsSheet;

import backend.BackendServer;

import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.MenuActivity;
import com.utilities.godmusic.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The library's jobs on the home screen of 9000000001 (library songs 104, 105; favourites 101, 104; playlist "Sunday"
 * with 101, 102, 104): song options, playlists, favourites, an album added to the library.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    /**
     * Replaced before each test and stopped after it; its baseUrl() builds the expected share
     * text.
     */
    private BackendServer server;
    private FragmentActivity home;
    /**
     * Used to open destinations and to check which destination a song option led to.
     */
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
        TestApp.login("9000000001", "asha1234");
        home = TestApp.open(HomeActivity.class, new Intent());
        nav = Navigation.findNavController(home, R.id.navigationHostFragment);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Puts the title, type and album under the keys "appBarTitle", "type" and "data", which the
     * tests then read back from screen().requireArguments(). A null album is stored as a null
     * parcelable. One second of simulated time then passes so that delayed work posted by the new
     * screen has run before the caller looks at it.
     */
    private void go(int destination, String appBarTitle, String type, AlbumData album) {
        Bundle args = new Bundle();
        args.putString("appBarTitle", appBarTitle);
        args.putString("type", type);
        args.putParcelable("data", album);
        nav.navigate(destination, args);
        TestApp.idleFor(1000);
    }

    /**
     * The primary navigation fragment of the host's child manager is the current destination. It
     * is looked up on every call because each navigation replaces it.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigationHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Sheets are added to the activity's own fragment manager, so only that list is scanned. The
     * first instance of the class wins, and null means no such sheet is open; the share check
     * relies on this after the sheet dismisses itself.
     */
    private View sheet(Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        return null;
    }

    /**
     * A detached RecyclerView creates no child views until it is measured and laid out, so it is
     * forced to exactly 1080 by 4000 pixels first. The index then counts children laid out from
     * the top of that area.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    /**
     * The looper is idled after the click so that a sheet shown, a toast or a navigation it
     * triggers is in place before the next lookup.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        TestApp.idle();
    }

    /** The options sheet of the song at the given row of the screen's song list. */
    private View songOptions(int position) {
        click(row(screen().requireView().findViewById(R.id.songRecyclerView), position), R.id.songOptions);
        return sheet(SongOptionsSheet.class);
    }

    /** The list of the Music tab's page (0 playlists, 1 artists, 2 favourite songs). */
    private RecyclerView musicTab(int page) {
        // Navigates again on every call, so a second call builds a fresh Music screen instead of
        // reusing the old list.
        nav.navigate(R.id.musicFragment);
        TestApp.idleFor(1000);
        ViewPager2 pager = screen().requireView().findViewById(R.id.musicViewPager);
        // The page is set without smooth scrolling, so one idle is enough for it to settle.
        pager.setCurrentItem(page, false);
        TestApp.idle();
        // A ViewPager2's only child is its internal RecyclerView. The first laid-out page view is
        // taken as the selected page, and its tab list is found inside it.
        return row((RecyclerView) pager.getChildAt(0), 0).findViewById(R.id.musicTabRecyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The name shown by a row whose second view is its title. */
    private static String label(View row) {
        // The row must be a ViewGroup whose child at index 1 is a TextView; otherwise the casts
        // throw.
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    private static List<String> playlists() {
        List<String> names = new ArrayList<>();
        // Each playlist becomes "name:count", so a single list comparison checks names, order and
        // song counts together. For example, Sunday starts at three songs and reads "Sunday:4"
        // once song 105 is added.
        for (PlaylistData p : LibraryData.playlists) names.add(p.getPlaylistName() + ":" + p.getSongCount());
        return names;
    }

    private static List<Integer> favourites() {
        List<Integer> ids = new ArrayList<>();
        // Ids in LibraryData.songs order, which starts as 101, 104 for this user.
        for (SongData s : LibraryData.songs) ids.add(s.getId());
        return ids;
    }

    @Test
    public void songOptionsOfferEachChoiceAndEachDoesIt() throws Exception {
        // The splash asks the server for its settings, the share text among them, as at every start.
        TestApp.open(SplashActivity.class, new Intent());
        // Row 1 of the library's Songs list is song 105 "All Together", as the credits extra
        // confirms below.
        go(R.id.songFragment, "Songs", "Songs", null);
        View sheet = songOptions(1);
        assertEquals("All Together", text(sheet, R.id.optionsTitle));
        // Every option a song sheet offers is visible. Favourite shows rather than unFavourite
        // because 105 is not yet among the favourites 101 and 104.
        for (int id : new int[] {R.id.favourite, R.id.addPlaylist, R.id.share, R.id.songAlbum, R.id.songArtist, R.id.songCredits}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, sheet.findViewById(R.id.unFavourite).getVisibility());
        // The album section of the shared options sheet stays hidden when it is opened for a song.
        assertEquals(View.GONE, sheet.findViewById(R.id.albumOptionsView).getVisibility());

        // Choosing share dismisses the sheet, so sheet() finds none.
        click(sheet, R.id.share);
        assertNull(sheet(SongOptionsSheet.class));
        // The send intent comes wrapped in a chooser under EXTRA_INTENT. The expected text
        // includes the server's base URL, so it was taken from the settings the splash fetched.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Listen to songs, minus-one tracks and chord sheets with me: " + server.baseUrl() + "pages/share.html",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Each choice closes the sheet, so songOptions reopens it for every check.
        click(songOptions(1), R.id.songCredits);
        Intent credits = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), credits.getComponent().getClassName());
        assertEquals(home.getString(R.string.song_credits), credits.getStringExtra("appBarTitle"));
        assertEquals(105, credits.<SongData>getParcelableExtra("data").getId());

        // The artist option opens artistFragment with that artist's data.
        click(songOptions(1), R.id.songArtist);
        TestApp.idleFor(1000);
        assertEquals(R.id.artistFragment, nav.getCurrentDestination().getId());
        assertEquals("2", screen().requireArguments().<ArtistData>getParcelable("data").getArtistId());
        // Popping returns to the Songs list, which the next songOptions(1) needs to find
        // songRecyclerView.
        nav.popBackStack();
        TestApp.idleFor(1000);

        // The album option opens contentFragment with the song's album, and the song shows at row
        // 1 of that album's list.
        click(songOptions(1), R.id.songAlbum);
        TestApp.idleFor(1000);
        assertEquals(R.id.contentFragment, nav.getCurrentDestination().getId());
        assertEquals(12, screen().requireArguments().<AlbumData>getParcelable("data").getAlbumId());
        assertEquals("All Together", text(row(screen().requireView().findViewById(R.id.songRecyclerView), 1), R.id.songName));

        // A single has no album to go to
        go(R.id.songFragment, "Recently Uploaded", "Recently Uploaded", null);
        // Row 0 of "Recently Uploaded" is a single, so its sheet hides the album option.
        sheet = songOptions(0);
        assertEquals("Evening Prayer", text(sheet, R.id.optionsTitle));
        assertEquals(View.GONE, sheet.findViewById(R.id.songAlbum).getVisibility());
    }

    @Test
    public void playlistsAreCreatedFilledRenamedAndDeletedAsTheServerKeepsThem() {
        // Row 0 of the picker is the existing playlist Sunday; tapping it adds song 105 and raises
        // the count from 3 to 4.
        go(R.id.songFragment, "Songs", "Songs", null);
        click(songOptions(1), R.id.addPlaylist);
        View picker = sheet(PlaylistPickerSheet.class);
        RecyclerView choices = picker.findViewById(R.id.playListView);
        assertEquals("Sunday", text(row(choices, 0), R.id.playlistTitle));
        row(choices, 0).performClick();
        TestApp.idle();
        assertEquals("Added to Sunday", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Sunday:4"), playlists());

        // The picker opens the editor to create a new playlist from the song.
        click(songOptions(1), R.id.addPlaylist);
        click(sheet(PlaylistPickerSheet.class), R.id.createPlayList);
        View editor = sheet(PlaylistEditorSheet.class);
        // With no name typed, the press is refused: the sheet stays open, the server list is
        // unchanged, and the same editor view is reused below.
        click(editor, R.id.sheetAction);
        assertNotNull("an empty name is refused and the sheet stays", sheet(PlaylistEditorSheet.class));
        assertEquals(List.of("Sunday:4"), playlists());
        TestApp.idleFor(1100);
        ((TextView) editor.findViewById(R.id.playListName)).setText("Road");
        // Creating Road from a song puts that one song in it, hence "Road:1".
        click(editor, R.id.sheetAction);
        assertEquals("Playlist Road created", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Sunday:4", "Road:1"), playlists());

        // Creating a playlist from album 11 puts all its songs in it; Hymns counts 3.
        go(R.id.contentFragment, "Album", null, new AlbumData(11, "Morning Light", null, "Anna Rivers"));
        click(screen().requireView(), R.id.optionsView);
        click(sheet(SongOptionsSheet.class), R.id.addAlbumToPlaylist);
        click(sheet(PlaylistPickerSheet.class), R.id.createPlayList);
        editor = sheet(PlaylistEditorSheet.class);
        ((TextView) editor.findViewById(R.id.playListName)).setText("Hymns");
        click(editor, R.id.sheetAction);
        assertEquals(List.of("Sunday:4", "Road:1", "Hymns:3"), playlists());

        // The playlists tab lists Sunday, Road and Hymns in that order, so row 1 is Road and its
        // editor opens with the current name filled in.
        RecyclerView tab = musicTab(0);
        click(row(tab, 1), R.id.action);
        click(sheet(SongOptionsSheet.class), R.id.renamePlaylist);
        editor = sheet(PlaylistEditorSheet.class);
        assertEquals("Road", text(editor, R.id.playListName));
        ((TextView) editor.findViewById(R.id.playListName)).setText("Drive");
        click(editor, R.id.sheetAction);
        // The renamed title shows in the same row of the open list without reopening the tab.
        assertEquals("Drive", label(row(tab, 1)));

        // Row 2 is Hymns. Delete asks for confirmation on a sheet whose button reads the delete
        // string.
        click(row(tab, 2), R.id.action);
        click(sheet(SongOptionsSheet.class), R.id.deletePlaylist);
        View confirmation = sheet(ConfirmationSheet.class);
        assertEquals(home.getString(R.string.delete), text(confirmation, R.id.confirm));
        click(confirmation, R.id.confirm);
        // After confirming, the open list and the server's list both drop Hymns.
        assertEquals(2, tab.getAdapter().getItemCount());
        assertEquals(List.of("Sunday:4", "Drive:1"), playlists());

        // A later visit is not handed the delete done before: rename and delete act on their own rows
        tab = musicTab(0);
        // The fresh tab lists Sunday and Drive. Row 1 is renamed to Night, and row 0, Sunday, is
        // deleted, leaving only Night at row 0.
        click(row(tab, 1), R.id.action);
        click(sheet(SongOptionsSheet.class), R.id.renamePlaylist);
        editor = sheet(PlaylistEditorSheet.class);
        ((TextView) editor.findViewById(R.id.playListName)).setText("Night");
        click(editor, R.id.sheetAction);
        assertEquals("Night", label(row(tab, 1)));
        click(row(tab, 0), R.id.action);
        click(sheet(SongOptionsSheet.class), R.id.deletePlaylist);
        click(sheet(ConfirmationSheet.class), R.id.confirm);
        assertEquals(1, tab.getAdapter().getItemCount());
        assertEquals("Night", label(row(tab, 0)));

        // Logging in again loads the playlists anew, so only the server's kept state remains.
        TestApp.login("9000000001", "asha1234");
        assertEquals(List.of("Night:1"), playlists());
    }

    @Test
    public void aFavouriteIsAddedAndRemovedAndTheLibraryFollows() {
        go(R.id.songFragment, "Songs", "Songs", null);
        // Song 105 is appended after the existing favourites, giving 101, 104, 105.
        click(songOptions(1), R.id.favourite);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(101, 104, 105), favourites());

        // Page 2 of the Music tab lists the favourites in that order, so 105 sits at row 2.
        RecyclerView tab = musicTab(2);
        assertEquals("All Together", text(row(tab, 2), R.id.songName));
        click(row(tab, 2), R.id.songOptions);
        View sheet = sheet(SongOptionsSheet.class);
        // For a song that is already a favourite, the sheet hides favourite and offers unFavourite
        // instead.
        assertEquals(View.GONE, sheet.findViewById(R.id.favourite).getVisibility());
        click(sheet, R.id.unFavourite);
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        // Removal drops the row from the open list and the id from LibraryData.songs.
        assertEquals(2, tab.getAdapter().getItemCount());
        assertEquals(List.of(101, 104), favourites());

        // After a fresh login the list still lacks 105, so the server recorded the removal.
        TestApp.login("9000000001", "asha1234");
        assertEquals(List.of(101, 104), favourites());
    }

    @Test
    public void anAlbumAddedToTheLibraryShowsTheServersMessageAndIsListed() {
        go(R.id.contentFragment, "Album", null, new AlbumData(11, "Morning Light", null, "Anna Rivers"));
        // On an album screen the options button opens the same sheet in album mode, with its song
        // section hidden.
        click(screen().requireView(), R.id.optionsView);
        View sheet = sheet(SongOptionsSheet.class);
        assertEquals(View.GONE, sheet.findViewById(R.id.songOptionsView).getVisibility());
        click(sheet, R.id.addAlbumToLibrary);
        assertEquals("Added to your library", ShadowToast.getTextOfLatestToast());

        // Type "library" lists the user's library albums. Two albums are counted, and the album
        // just added is at row 0.
        go(R.id.filterFragment, "Albums", "library", null);
        RecyclerView albums = screen().requireView().findViewById(R.id.contentRecyclerView);
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Morning Light", label(row(albums, 0)));
    }
}
