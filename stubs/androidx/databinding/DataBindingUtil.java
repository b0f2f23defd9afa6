// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /**
     * The app's mapper, androidx.databinding.DataBinderMapperImpl, is what the data-binding
     * compiler would generate in the app; it is looked up by name as the app provides it.
     */
    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's androidx.databinding.DataBinderMapperImpl is missing", e);
            }
        }
        return mapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Every getDataBinder call below passes a null component; the library passes the default
        // one set through setDefaultComponent.
        boolean intoParent = parent != null && attachToParent;
        int before = intoParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!intoParent) {
            return (T) mapper().getDataBinder(null, view, layoutId);
        }
        int added = parent.getChildCount() - before;
        if (added == 1) {
            return (T) mapper().getDataBinder(null, parent.getChildAt(before), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(before + i);
        }
        return (T) mapper().getDataBinder(null, roots, layoutId);
    }
}
