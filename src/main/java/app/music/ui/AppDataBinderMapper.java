/*
 * Turns a layout resource ID and its inflated root view into the matching binding object. A static
 * sparse table maps each known layout ID to a local constant from 1 to 20. The single-view
 * getDataBinder switches on that constant and checks that the root view's tag equals the expected
 * "layout/<name>_0" string before it builds the binding class for that case. Layouts missing from
 * the table yield null, so the data binding framework can fall back to the mappers returned by
 * collectDependencies. The table is filled once when the class loads and is only read after that.
 */
package app.music.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utilities.godmusic.R;

import app.databinding.AlbumItemBindingImpl;
import app.databinding.ArtistSelectBinding;
import app.databinding.ChordSheetItemBindingImpl;
import app.databinding.GenreItemBindingImpl;
import app.databinding.NavigationItemBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.MusicTabItemBindingImpl;
import app.databinding.PlayerControlsBinding;
import app.databinding.PlaylistEditBinding;
import app.databinding.PlaylistItemBindingImpl;
import app.databinding.PricingPlanBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ResourceItemBindingImpl;
import app.databinding.SongCardBindingImpl;
import app.databinding.SongInfoBindingImpl;
import app.databinding.SongListBinding;
import app.databinding.SongRowBinding;
import app.databinding.SubtitleBindingImpl;
import app.databinding.ToggleItemBinding;
import app.databinding.VideoItemBindingImpl;

import app.util.TextHelpers;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that gap to tell unknown layouts from known ones, so each constant
   * must stay unique, nonzero and tied to exactly one case label below.
   */
  private static final int LAYOUT_BENEFITSITEM = 1;

  private static final int LAYOUT_CHORDSHEETITEM = 2;

  private static final int LAYOUT_CONTENTALBUMITEM = 3;

  private static final int LAYOUT_CONTENTARTISTITEM = 4;

  private static final int LAYOUT_CONTENTGENREITEM = 5;

  private static final int LAYOUT_CONTENTSONGITEM = 6;

  private static final int LAYOUT_FRAGMENTPROFILE = 7;

  private static final int LAYOUT_MUSICITEM = 8;

  private static final int LAYOUT_NAVIVATIONITEM = 9;

  private static final int LAYOUT_NOTIFICATIONITEM = 10;

  private static final int LAYOUT_PLANBENEFITSITEM = 11;

  private static final int LAYOUT_PLAYLISTITEM = 12;

  private static final int LAYOUT_PRICINGITEM = 13;

  private static final int LAYOUT_RESOURCEITEM = 14;

  private static final int LAYOUT_RESOURCETYPEITEM = 15;

  private static final int LAYOUT_SHEETCONFIRMATION = 16;

  private static final int LAYOUT_SHEETMGRPLAYLIST = 17;

  private static final int LAYOUT_SHEETSONGOPTIONS = 18;

  private static final int LAYOUT_SONGINFOITEM = 19;

  private static final int LAYOUT_SONGITEM = 20;

  /**
   * The initial capacity of 20 equals the number of entries put below, so filling the table needs
   * no growth. Keys are R.layout IDs and values are the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each pair links one layout file to one case in getDataBinder. Adding a layout needs a new
    // constant, a put here and a new case; without the put, the lookup returns 0 and the layout is
    // treated as unknown. The binding class for a layout is set by the switch, not by the
    // constant's name: benefits_item, for example, builds a ToggleItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefits_item, LAYOUT_BENEFITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chordsheet_item, LAYOUT_CHORDSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_album_item, LAYOUT_CONTENTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_artist_item, LAYOUT_CONTENTARTISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_genre_item, LAYOUT_CONTENTGENREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_song_item, LAYOUT_CONTENTSONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_item, LAYOUT_MUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navivation_item, LAYOUT_NAVIVATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_benefits_item, LAYOUT_PLANBENEFITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_item, LAYOUT_PLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pricing_item, LAYOUT_PRICINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_item, LAYOUT_RESOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_type_item, LAYOUT_RESOURCETYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_confirmation, LAYOUT_SHEETCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_mgr_playlist, LAYOUT_SHEETMGRPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_song_options, LAYOUT_SHEETSONGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_info_item, LAYOUT_SONGINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_item, LAYOUT_SONGITEM);
  }

  /**
   * Lists the mappers to consult after this one. The single entry is the base-adapters mapper from
   * the data binding library, so layouts it knows can still be bound when this class returns null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view. Example: R.layout.song_item maps to 20, the view's tag must equal
   * "layout/song_item_0", and a SongRowBinding is returned. The steps run as lookup, then the
   * null-tag check, then the tag comparison, so an unknown layout returns null even when its view
   * has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is absent from the table, and the method falls through to the final
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string, so the
      // method fails hard instead of picking a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Control reaches the final return only for
      // unknown layouts, or for a constant that has no case here.
      switch(localizedLayoutId) {
        case  LAYOUT_BENEFITSITEM: {
          // equals is called on the literal, so a tag of another type just fails the test instead
          // of throwing a ClassCastException. The "_0" suffix is the only variant accepted for
          // each layout.
          if ("layout/benefits_item_0".equals(tag)) {
            return new ToggleItemBinding(bindingComponent, view);
          }
          // The message is built from the fixed prefix and the received tag, so a mismatch shows
          // what the view actually carried. IllegalArgumentException separates a wrong tag from
          // the missing tag reported by the RuntimeException above.
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for benefits_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CHORDSHEETITEM: {
          if ("layout/chordsheet_item_0".equals(tag)) {
            return new ChordSheetItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for chordsheet_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTALBUMITEM: {
          if ("layout/content_album_item_0".equals(tag)) {
            return new AlbumItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for content_album_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTARTISTITEM: {
          if ("layout/content_artist_item_0".equals(tag)) {
            return new ArtistSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for content_artist_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTGENREITEM: {
          if ("layout/content_genre_item_0".equals(tag)) {
            return new GenreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for content_genre_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTSONGITEM: {
          if ("layout/content_song_item_0".equals(tag)) {
            return new SongCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for content_song_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_MUSICITEM: {
          if ("layout/music_item_0".equals(tag)) {
            return new MusicTabItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for music_item is invalid. Received: ", tag));
        }
        case  LAYOUT_NAVIVATIONITEM: {
          if ("layout/navivation_item_0".equals(tag)) {
            return new NavigationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for navivation_item is invalid. Received: ", tag));
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for notification_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLANBENEFITSITEM: {
          if ("layout/plan_benefits_item_0".equals(tag)) {
            return new SubtitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for plan_benefits_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PLAYLISTITEM: {
          if ("layout/playlist_item_0".equals(tag)) {
            return new PlaylistItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for playlist_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PRICINGITEM: {
          if ("layout/pricing_item_0".equals(tag)) {
            return new PricingPlanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for pricing_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RESOURCEITEM: {
          if ("layout/resource_item_0".equals(tag)) {
            return new VideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for resource_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RESOURCETYPEITEM: {
          if ("layout/resource_type_item_0".equals(tag)) {
            return new ResourceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for resource_type_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SHEETCONFIRMATION: {
          if ("layout/sheet_confirmation_0".equals(tag)) {
            return new PlayerControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for sheet_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_SHEETMGRPLAYLIST: {
          if ("layout/sheet_mgr_playlist_0".equals(tag)) {
            return new PlaylistEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for sheet_mgr_playlist is invalid. Received: ", tag));
        }
        case  LAYOUT_SHEETSONGOPTIONS: {
          if ("layout/sheet_song_options_0".equals(tag)) {
            return new SongListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for sheet_song_options is invalid. Received: ", tag));
        }
        case  LAYOUT_SONGINFOITEM: {
          if ("layout/song_info_item_0".equals(tag)) {
            return new SongInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for song_info_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SONGITEM: {
          if ("layout/song_item_0".equals(tag)) {
            return new SongRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelpers.concatObject("The tag for song_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached for any layoutId that is not in the lookup table, which tells the caller to try
    // another mapper.
    return null;
  }

  /**
   * Variant for a layout bound from several root views. It returns null for a null or empty array
   * and, for a known layout, only checks that the first view carries a tag. No binding is built
   * here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
