package databinding;

import com.utilities.godmusic.R;

/**
 * View ids of the app's layouts, as the code reads them.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int checkbox = R.id.checkbox;
    public static final int header = R.id.header;
    public static final int image = R.id.image;
    public static final int info = R.id.info;
    public static final int playListName = R.id.playListName;
    public static final int sheetAction = R.id.sheetAction;
    public static final int subscribe = R.id.subscribe;
}
