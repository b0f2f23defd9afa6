package app.ui.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.mvvm.observers.MusicRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every field hands a provider to LazyKt.lazy, and the getters below cast getValue() to the
 * type they return. A provider that yields some other type fails at that cast.
 */
public abstract class BaseViewModel extends ViewModel {

    private final Lazy model = LazyKt.lazy(ViewModelInitializer.INSTANCE);

    private final Lazy context = LazyKt.lazy(ContextInitializer.INSTANCE);

    /**
     * Both of these providers go through getContext(), so plan and subscriptionStatus read from
     * whichever MusicRepository the model field yields.
     */
    private final Lazy subscriptionStatus = LazyKt.lazy(new SubscriptionStatusProvider());

    private final Lazy plan = LazyKt.lazy(new PlanProvider());

    public final Context getModel() {
        return (Context) context.getValue();
    }

    public final LiveData<String> getPlan() {
        return (LiveData) plan.getValue();
    }

    public final MusicRepository getContext() {
        return (MusicRepository) model.getValue();
    }

    public final MusicRepository getRepository() {
        return getContext();
    }

    public final LiveData<Boolean> getSubscriptionStatus() {
        return (LiveData) subscriptionStatus.getValue();
    }

    final class PlanProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
        PlanProvider() {
            super(0);
        }

        @Override
        public MutableLiveData<String> invoke() {
            // plan is backed by the repository's getErrorMessage value.
            return getContext().getErrorMessage();
        }
    }

    final class SubscriptionStatusProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        SubscriptionStatusProvider() {
            super(0);
        }

        @Override
        public MutableLiveData<Boolean> invoke() {
            // subscriptionStatus is backed by the repository's getLoadingState value.
            return getContext().getLoadingState();
        }
    }
}
