/*
 * Holds the home screen's data in static fields shared across the app. The class initializer fills
 * the filter list with the defaults, so the filters are populated before any code reads them.
 */
package app.home;

import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.FilterData;
import com.utilities.godmusic.mvvm.model.HomeData;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.ArrayList;
import java.util.List;

public final class HomeCache {
    public static HomeData homeData;

    public static List<SongData> songs;

    public static List<ContentData> contents;

    public static ArrayList<FilterData> filters;

    public static final HomeCache INSTANCE = null;

    static {
        // Add Default Filters
        ArrayList<FilterData> filters = new ArrayList<>();
        filters.clear();
        filters.addAll(defaultFilters());
        HomeCache.filters = filters;
    }

    /**
     * Builds a new list on every call, so a caller can change the result without touching
     * HomeCache.filters.
     */
    public static final List<FilterData> defaultFilters() {
        List<FilterData> defaultFilters = new ArrayList<>();

        // The two recency filters pass false, true; the four type filters below pass true, false.
        defaultFilters.add(new FilterData("Recently Played", false, true));
        defaultFilters.add(new FilterData("Recently Added", false, true));

        defaultFilters.add(new FilterData("Singles", true, false));
        defaultFilters.add(new FilterData("Artists", true, false));
        defaultFilters.add(new FilterData("Albums", true, false));
        defaultFilters.add(new FilterData("Songs", true, false));

        return defaultFilters;
    }
}
