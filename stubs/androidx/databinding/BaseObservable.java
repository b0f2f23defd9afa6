// Stand-in for the data-binding runtime's BaseObservable (androidx.databinding:databinding-runtime).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private transient List<OnPropertyChangedCallback> callbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            // Repeats and null are added as given; the library's registry skips a repeat and
            // rejects null.
            callbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> toNotify;
        synchronized (this) {
            if (callbacks == null || callbacks.isEmpty()) {
                return;
            }
            toNotify = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : toNotify) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
