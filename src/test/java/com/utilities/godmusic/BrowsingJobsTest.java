/*
 * Drives the home screen's tabs as a logged-in user: feed banners and sections, browse, music,
 * library filters, content, artist, filter and song lists, search, resource videos and song
 * credits. setUp logs in through TestApp, clears HomeCache so no feed cached by an earlier test is
 * reused, and subscribes to PlayerBus media events to keep the current queue's titles in queue.
 * Tests assert on that list after a tap plays something. Navigation is read from the
 * NavController's current destination name. Lists are pushed through an explicit measure and
 * layout pass by row, so rows further down can be reached and tapped.
 */
package com.utilities.godmusic;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HomeCache;
import app.home.LibraryData;
import app.music.tabs.FilterAdapter;
import app.media.model.Media;
import app.player.queue.state.MediaEvent;
import app.player.queue.state.PlayerAction;
import app.sheets.ConfirmationSheet;
import app.sheets.SongOptionsSheet;
import app.sheets.UpgradeSheet;

import backend.BackendServer;

import com.google.android.exoplayer2.ui.PlayerView;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.MenuActivity;
import com.utilities.godmusic.ui.activity.VideoActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mediaplayer.android.core.PlayerBus;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The browsing jobs of the home screen, done through its tabs and lists as a logged-in user does. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingJobsTest {
    private BackendServer server;
    private HomeActivity home;
    private NavController nav;
    /**
     * Titles of the last queue PlayerBus announced, replaced on every MediaQueueUpdated event.
     * Tests read it right after the tap that played.
     */
    private final List<String> queue = new ArrayList<>();
    /**
     * The subscription that fills queue. It is disposed in tearDown, so a later test's events do
     * not write into this instance's list.
     */
    private Disposable player;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
        TestApp.login("9000000001", "asha1234");
        // These caches are static and outlive a test, so they are nulled before HomeActivity
        // opens; otherwise it would show data from a previous test's server.
        HomeCache.homeData = null;
        HomeCache.contents = null;
        HomeCache.songs = null;
        // the player is one for the process: a shuffle left on by an earlier test would reorder the queue
        PlayerBus.INSTANCE.getActions().onNext(new PlayerAction.Shuffle(false));
        player = PlayerBus.INSTANCE.getMediaEvents().subscribe(event -> {
            if (!(event instanceof MediaEvent.MediaQueueUpdated)) return;
            queue.clear();
            for (Media media : ((MediaEvent.MediaQueueUpdated) event).mediaList) queue.add(media.getTitle());
        });
        home = TestApp.open(HomeActivity.class, new Intent());
        nav = Navigation.findNavController(home, R.id.navigationHostFragment);
    }

    @After
    public void tearDown() {
        player.dispose();
        // The library test changes HomeCache.filters. Putting back a fresh copy of the defaults
        // stops that change from altering later tests.
        HomeCache.filters = new ArrayList<>(HomeCache.defaultFilters());
        TestApp.stop(server);
    }

    private View screen() {
        // The current screen is the primary fragment of the nav host's child manager. requireView
        // throws if that fragment has no view yet.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navigationHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private String where() {
        // Destinations are compared by resource entry name, for example "contentFragment" or
        // "songFragment".
        return home.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
    }

    private void back() {
        // popBackStack returns to the previous destination, and idling runs the fragment change
        // before the next lookup.
        nav.popBackStack();
        TestApp.idle();
    }

    private void tab(int id) {
        // The bottom bar's items carry the destination ids, so clicking the item with a
        // destination's id switches to that tab.
        home.findViewById(R.id.bottomBar).findViewById(id).performClick();
        TestApp.idle();
    }

    private RecyclerView list(int id) {
        return screen().findViewById(id);
    }

    /** The row at position of the list, laid out as on a phone's screen. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // An exact width of 1080 and a height of up to 20000 let many rows be laid out in one
        // pass. Without this pass, the holder looked up below may not exist and the call would
        // fail on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The items of a section row of a content list. */
    private static RecyclerView items(RecyclerView sections, int position) {
        return row(sections, position).findViewById(R.id.songRecyclerView);
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the view, or the first view inside it that takes taps. */
    private static boolean tap(View view) {
        // Depth-first search: the first view with a click listener is clicked, then the clock
        // moves 1100 ms past the debounce. Returns false when nothing inside takes taps.
        if (view.hasOnClickListeners()) {
            view.performClick();
            TestApp.idleFor(1100);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** The texts shown in the view, joined by "|". */
    private static String text(View view) {
        // Texts are gathered depth first and empty ones are skipped. For example, a row showing a
        // song name and an artist gives "name|artist", the form the library assertions compare
        // against.
        if (view instanceof TextView) return String.valueOf(((TextView) view).getText());
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) texts.add(text);
        }
        return String.join("|", texts);
    }

    private String text(int id) {
        return text(screen().findViewById(id));
    }

    private List<String> titles(RecyclerView sections) {
        List<String> titles = new ArrayList<>();
        // Reads each section's itemTitle in adapter order, so the result lists the sections in the
        // order they are shown.
        for (int i = 0; i < count(sections); i++) titles.add(text(row(sections, i).findViewById(R.id.itemTitle)));
        return titles;
    }

    private Fragment sheet() {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // The most recently added fragment is taken as the sheet, so this is read right after the
        // tap that opens one.
        return fragments.get(fragments.size() - 1);
    }

    private void tapBanner(int position) {
        ViewPager2 banners = screen().findViewById(R.id.bannerViewPager);
        // Jumping without animation and then idling lets the banner page be laid out before its
        // row is looked up and tapped.
        banners.setCurrentItem(position, false);
        TestApp.idle();
        tap(row((RecyclerView) banners.getChildAt(0), position));
    }

    @Test
    public void homeTabShowsTheFeedAndEachTapDoesWhatItsItemIs() {
        ViewPager2 banners = screen().findViewById(R.id.bannerViewPager);
        // Five banners of different kinds: index 1 plays a song, 2 opens a content list, 3 an
        // artist page, 4 a web page, and 0 is an upgrade offer.
        assertEquals(5, banners.getAdapter().getItemCount());
        assertEquals(asList("Recently Uploaded", "Albums", "Artists"), titles(list(R.id.contentRecyclerView)));
        // After five seconds of idle time the banners are expected to have advanced by themselves
        // from page 0 to page 1.
        TestApp.idleFor(5000);
        assertEquals(1, banners.getCurrentItem());

        assertEquals("Evening Prayer", TestApp.firstStarted(() -> tapBanner(1)));
        tapBanner(2);
        assertEquals("contentFragment", where());
        assertEquals("Voices Together", text(R.id.title));
        back();
        tapBanner(3);
        assertEquals("David Stone", text(R.id.artistName));
        back();
        tapBanner(4);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(server.baseUrl() + "pages/faq.html", web.getDataString());
        // an upgrade banner asks nothing of a user who has every feature
        int shown = home.getSupportFragmentManager().getFragments().size();
        tapBanner(0);
        assertEquals(shown, home.getSupportFragmentManager().getFragments().size());

        // Tapping the second item of the first section starts "Homeward", and the queue it builds
        // holds eight songs.
        assertEquals("Homeward", TestApp.firstStarted(() -> tap(row(items(list(R.id.contentRecyclerView), 0), 1))));
        assertEquals(8, queue.size());
        tap(row(items(list(R.id.contentRecyclerView), 1), 0));
        assertEquals("contentFragment", where());
        back();
        tap(row(items(list(R.id.contentRecyclerView), 2), 0));
        assertEquals("artistFragment", where());
        back();
        // After logging in as the other account, the same upgrade banner opens UpgradeSheet. This
        // shows that the earlier lack of a sheet came from the first account's features.
        TestApp.login("5550000002", "ben12345");
        tapBanner(0);
        assertTrue(sheet() instanceof UpgradeSheet);
    }

    @Test
    public void browseTabShowsTrendingSectionsAndRoutesTapsAndViewAll() {
        tab(R.id.browseFragment);
        // Four sections. Tapping the first genre opens a list titled "Worship" with three songs.
        assertEquals(asList("Trending Songs", "Albums", "Artists", "Genres"), titles(list(R.id.contentRecyclerView)));
        tap(row(items(list(R.id.contentRecyclerView), 3), 0));
        assertEquals("Worship", text(R.id.title));
        assertEquals(3, count(list(R.id.songRecyclerView)));
        back();
        // genre sections have no "view all"
        assertEquals(View.INVISIBLE, row(list(R.id.contentRecyclerView), 3).findViewById(R.id.optionsView).getVisibility());
        // a genre row reused for another section lists it in one line again, not in the genres' grid
        RecyclerView sections = list(R.id.contentRecyclerView);
        // Binding the genre holder to section 0 checks that its inner list leaves the grid layout
        // it had for genres. Binding it back to 3 restores the row for the steps that follow.
        RecyclerView.ViewHolder genres = sections.findViewHolderForAdapterPosition(3);
        ((RecyclerView.Adapter) sections.getAdapter()).bindViewHolder(genres, 0);
        assertFalse(((RecyclerView) genres.itemView.findViewById(R.id.songRecyclerView)).getLayoutManager() instanceof GridLayoutManager);
        ((RecyclerView.Adapter) sections.getAdapter()).bindViewHolder(genres, 3);

        // Each section's optionsView acts as its "view all". Songs open songFragment with eight
        // songs, while albums and artists open lists of three titled after the section.
        tap(row(list(R.id.contentRecyclerView), 0).findViewById(R.id.optionsView));
        assertEquals("songFragment", where());
        assertEquals(8, count(list(R.id.songRecyclerView)));
        back();
        tap(row(list(R.id.contentRecyclerView), 1).findViewById(R.id.optionsView));
        assertEquals("Albums", text(R.id.appBarTitle));
        assertEquals(3, count(list(R.id.contentRecyclerView)));
        back();
        tap(row(list(R.id.contentRecyclerView), 2).findViewById(R.id.optionsView));
        assertEquals("Artists", text(R.id.appBarTitle));
        assertEquals(3, count(list(R.id.contentRecyclerView)));
        back();
        String first = TestApp.firstStarted(() -> tap(row(items(list(R.id.contentRecyclerView), 0), 0)));
        // The first trending song starts playing and is also the head of the queue it builds.
        assertEquals(queue.get(0), first);
    }

    @Test
    public void musicTabFillsItsTabsFromTheLibraryAndRoutesTaps() {
        tab(R.id.musicFragment);
        assertEquals(asList("Recommended for you"), titles(list(R.id.recommendedRecyclerView)));
        assertTrue(count(items(list(R.id.recommendedRecyclerView), 0)) > 0);
        assertEquals(3, ((ViewPager2) screen().findViewById(R.id.musicViewPager)).getAdapter().getItemCount());
        // The music tabs hold one playlist, which opens a three-song list, then two artists, then
        // two favourite songs, the first of which plays "Morning Light".
        assertEquals(1, count(musicTab(0)));
        tap(row(musicTab(0), 0));
        assertEquals("Sunday", text(R.id.title));
        assertEquals(3, count(list(R.id.songRecyclerView)));
        back();
        assertEquals(2, count(musicTab(1)));
        tap(row(musicTab(1), 0));
        assertEquals("Anna Rivers", text(R.id.artistName));
        back();
        assertEquals(2, count(musicTab(2)));
        assertEquals("Morning Light", TestApp.firstStarted(() -> tap(row(musicTab(2), 0))));
    }

    /** The list of the music tab's tab at position: 0 playlists, 1 artists, 2 favourite songs. */
    private RecyclerView musicTab(int position) {
        ViewPager2 pager = screen().findViewById(R.id.musicViewPager);
        pager.setCurrentItem(position, false);
        TestApp.idle();
        // ViewPager2's first child is its RecyclerView. The page at this position is a row of it,
        // and that row holds the tab's own list.
        return row((RecyclerView) pager.getChildAt(0), position).findViewById(R.id.musicTabRecyclerView);
    }

    @Test
    public void libraryTabShowsTheUsersSongsAndItsFiltersOpenTheirLists() {
        tab(R.id.libraryFragment);
        // Two sections, each listing two songs. "Open Sky" appears in both, since a song can be
        // recently added and recently played at once.
        assertEquals(asList("Recently Added", "Recently Played"), titles(list(R.id.libraryRecyclerView)));
        assertEquals("Open Sky|All Together", text(items(list(R.id.libraryRecyclerView), 0)));
        assertEquals("Open Sky|Morning Light", text(items(list(R.id.libraryRecyclerView), 1)));
        // The filter list stays hidden until the filter button is pressed.
        assertEquals(View.GONE, list(R.id.filterRecyclerView).getVisibility());

        screen().findViewById(R.id.filter).performClick();
        for (int i = 0; i < 6; i++) {
            View box = row(list(R.id.filterRecyclerView), i).findViewById(R.id.checkbox);
            // the two "recently" filters cannot be picked
            assertEquals(i >= 2, box.isEnabled());
            // Rows 3 to 5 are picked. When the filter is pressed again, the list holds three rows,
            // as many as were picked.
            if (i >= 3) box.performClick();
        }
        // a row reused for another filter leaves the filter it showed as it was
        RecyclerView filters = list(R.id.filterRecyclerView);
        RecyclerView.ViewHolder reused = filters.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) filters.getAdapter()).bindViewHolder(reused, 3);
        // Binding row 2's holder to filter 3 must not mark filter 2 as selected.
        assertFalse(((FilterAdapter) filters.getAdapter()).filterData.get(2).getSelected());
        ((RecyclerView.Adapter) filters.getAdapter()).bindViewHolder(reused, 2);
        screen().findViewById(R.id.filter).performClick();
        assertEquals(3, count(list(R.id.filterRecyclerView)));
        // Tapping each of the three rows opens its list: two filter lists with 2 and 1 entries,
        // then a song list with 2 songs.
        int[] found = {2, 1, 2};
        String[] opens = {"filterFragment", "filterFragment", "songFragment"};
        for (int i = 0; i < 3; i++) {
            row(list(R.id.filterRecyclerView), i).findViewById(R.id.checkbox).performClick();
            TestApp.idle();
            assertEquals(opens[i], where());
            assertEquals(found[i], count(list(i < 2 ? R.id.contentRecyclerView : R.id.songRecyclerView)));
            back();
        }
    }

    @Test
    public void contentListShowsAnAlbumsSongsAndPlayAllPlaysThemInOrder() {
        tab(R.id.browseFragment);
        tap(row(items(list(R.id.contentRecyclerView), 1), 0));
        assertEquals("Morning Light", text(R.id.title));
        assertEquals("Morning Light", TestApp.firstStarted(() -> tap(screen().findViewById(R.id.playAll))));
        // Play all starts the first song and queues all three of the album's songs in list order.
        assertEquals(asList("Morning Light", "River Song", "Quiet Hour"), queue);
    }

    @Test
    public void artistPageFillsAndFollowAndUnfollowChangeTheUsersArtists() {
        tab(R.id.browseFragment);
        // Opens the third artist in the browse tab's Artists section.
        tap(row(items(list(R.id.contentRecyclerView), 2), 2));
        assertEquals("David Stone", text(R.id.artistName));
        assertEquals(asList("Top Songs", "Albums"), titles(list(R.id.contentRecyclerView)));
        assertEquals("Follow", text(R.id.follow));
        // The unfollow control stays hidden until the artist is followed, and then becomes
        // visible.
        assertEquals(View.INVISIBLE, screen().findViewById(R.id.unFollow).getVisibility());

        tap(screen().findViewById(R.id.follow));
        assertEquals("Following", text(R.id.follow));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.unFollow).getVisibility());
        // Logging in again reloads LibraryData.artists from the server, so the ids show that the
        // follow was stored there and not only on screen.
        TestApp.login("9000000001", "asha1234");
        assertEquals(asList("1", "2", "3"), artistIds());

        tap(screen().findViewById(R.id.unFollow));
        assertEquals("Follow", text(R.id.follow));
        TestApp.login("9000000001", "asha1234");
        assertEquals(asList("1", "2"), artistIds());
    }

    /**
     * The ids in LibraryData order, as left by the last TestApp.login.
     */
    private static List<String> artistIds() {
        List<String> ids = new ArrayList<>();
        LibraryData.artists.forEach(artist -> ids.add(artist.getArtistId()));
        return ids;
    }

    @Test
    public void filterListsAlbumsOrArtistsByTypeAndATapOpensOne() {
        // From home, the first artist's Albums "view all" opens filterFragment with a single
        // album, which opens "Morning Light".
        tap(row(items(list(R.id.contentRecyclerView), 2), 0));
        tap(row(list(R.id.contentRecyclerView), 1).findViewById(R.id.optionsView));
        assertEquals("filterFragment", where());
        assertEquals(1, count(list(R.id.contentRecyclerView)));
        tap(row(list(R.id.contentRecyclerView), 0));
        assertEquals("Morning Light", text(R.id.title));

        tab(R.id.browseFragment);
        tap(row(list(R.id.contentRecyclerView), 2).findViewById(R.id.optionsView));
        EditText search = screen().findViewById(R.id.searchText);
        // Typing filters the artist list with no submit tap. Lower-case "stone" still matches one
        // artist whose name is capitalised.
        search.setText("stone");
        assertEquals(1, count(list(R.id.contentRecyclerView)));
        tap(row(list(R.id.contentRecyclerView), 0));
        assertEquals("David Stone", text(R.id.artistName));
        back();
        // a key no artist has leaves the list empty
        ((EditText) screen().findViewById(R.id.searchText)).setText("nobody");
        assertEquals(0, count(list(R.id.contentRecyclerView)));
    }

    @Test
    public void songListShowsSongsByTypeAndATapPlaysFromThatSong() {
        tap(row(items(list(R.id.contentRecyclerView), 2), 0));
        tap(row(list(R.id.contentRecyclerView), 0).findViewById(R.id.optionsView));
        assertEquals("Top Songs", text(R.id.appBarTitle));
        RecyclerView songs = list(R.id.songRecyclerView);
        // The artist's Top Songs list has four songs. Tapping the second starts that song, and the
        // queue holds all four.
        assertEquals(4, count(songs));
        String second = text(row(songs, 1).findViewById(R.id.songName));
        assertEquals(second, TestApp.firstStarted(() -> tap(row(songs, 1))));
        assertEquals(4, queue.size());
    }

    @Test
    public void searchFindsSongsByKeyAndSaysWhenNothingMatches() {
        // leaving the search screen at once, before it asks for the keyboard
        screen().findViewById(R.id.search).performClick();
        TestApp.idle();
        assertEquals("searchFragment", where());
        back();
        // Waits out the debounce from the earlier click, so the next tap on search is taken.
        TestApp.idleFor(1100);
        tap(screen().findViewById(R.id.search));
        assertEquals("Search Songs", text(R.id.appBarTitle));
        EditText key = screen().findViewById(R.id.searchText);
        // The three-letter key "sky" is refused with a toast asking for at least four letters.
        key.setText("sky");
        tap(screen().findViewById(R.id.searchImage));
        assertEquals("Please type at least 4 letters", ShadowToast.getTextOfLatestToast());

        key.setText("lanterns");
        tap(screen().findViewById(R.id.searchImage));
        RecyclerView songs = list(R.id.songRecyclerView);
        // "lanterns" finds two songs, "Open Sky" first, and tapping that row plays it.
        assertEquals(2, count(songs));
        assertEquals("Open Sky", text(row(songs, 0).findViewById(R.id.songName)));
        assertEquals("Open Sky", TestApp.firstStarted(() -> tap(row(songs, 0))));

        // An empty key gets its own toast. A key with no match shows the no-data view with the
        // un_available text.
        key.setText("");
        tap(screen().findViewById(R.id.searchImage));
        assertEquals("Please type what to search for", ShadowToast.getTextOfLatestToast());
        key.setText("nothing like this");
        tap(screen().findViewById(R.id.searchImage));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.noDataItemView).getVisibility());
        assertEquals(home.getString(R.string.un_available), text(R.id.noDataDesc));
    }

    @Test
    public void resourcesOpenAFreeVideoAndAskAboutALockedOne() throws Exception {
        // For this account, the keyboard section lists one item, which opens "Keyboard - Keyboard
        // basics" with two videos. The second video asks through a ConfirmationSheet and starts
        // nothing. The first opens VideoActivity at index 0, after which server.count(501, 3) is
        // 1.
        TestApp.login("5550000002", "ben12345");
        tab(R.id.resourceFragment);
        tap(screen().findViewById(R.id.keyboard));
        assertEquals(1, count(list(R.id.resourceRecyclerView)));
        tap(row(list(R.id.resourceRecyclerView), 0));
        assertEquals("Keyboard - Keyboard basics", text(R.id.title));
        assertEquals(2, count(list(R.id.resourceRecyclerView)));

        tap(row(list(R.id.resourceRecyclerView), 1));
        assertTrue(sheet() instanceof ConfirmationSheet);
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(row(list(R.id.resourceRecyclerView), 0));
        Activity video = TestApp.follow(home);
        assertTrue(video instanceof VideoActivity);
        assertEquals(0, ((PlayerView) video.findViewById(R.id.playerView)).getPlayer().getCurrentWindowIndex());
        assertEquals(1, server.count(501, 3));

        // Back as the first account, the second video opens directly, the player starts at index
        // 1, and server.count(502, 3) is 1.
        TestApp.login("9000000001", "asha1234");
        back();
        tap(row(list(R.id.resourceRecyclerView), 0));
        tap(row(list(R.id.resourceRecyclerView), 1));
        video = TestApp.follow(home);
        assertEquals(1, ((PlayerView) video.findViewById(R.id.playerView)).getPlayer().getCurrentWindowIndex());
        assertEquals(1, server.count(502, 3));
    }

    @Test
    public void songCreditsComeFromTheServer() throws Exception {
        tab(R.id.browseFragment);
        tap(row(items(list(R.id.contentRecyclerView), 1), 0));
        // The options of the album's second song open SongOptionsSheet. Its credits entry opens
        // MenuActivity with two rows from the server, each a role and a name.
        tap(row(list(R.id.songRecyclerView), 1).findViewById(R.id.songOptions));
        assertTrue(sheet() instanceof SongOptionsSheet);
        sheet().requireView().findViewById(R.id.songCredits).performClick();
        Activity credits = TestApp.follow(home);
        assertTrue(credits instanceof MenuActivity);
        RecyclerView rows = credits.findViewById(R.id.songInfoView);
        assertEquals(2, count(rows));
        assertEquals("Singer|Anna Rivers", text(row(rows, 0)));
        assertEquals("Music|Paul Green", text(row(rows, 1)));
    }
}
