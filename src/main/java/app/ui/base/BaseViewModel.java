package app.ui.base;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.common.ui.binding.BindingUtils;
import app.mvvm.observers.MusicRepository;

import h.r.q;
import h.r.z;

import k.c;
import k.o.b.a;
import k.o.c.i_2;

/**
 * Every field hands a provider to BindingUtils.lazy, and the getters below cast getValue() to the
 * type they return. A provider that yields some other type fails at that cast.
 */
public abstract class BaseViewModel extends z {

    public final c model = BindingUtils.lazy(ViewModelInitializer.INSTANCE);

    public final c context = BindingUtils.lazy(ContextInitializer.INSTANCE);

    /**
     * Both of these providers go through getModel(), so plan and subscriptionStatus read from
     * whichever MusicRepository the model field yields.
     */
    public final c subscriptionStatus = BindingUtils.lazy(new SubscriptionStatusProvider());

    public final c plan = BindingUtils.lazy(new PlanProvider());

    public final Context getContext() {
        return (Context) context.getValue();
    }

    public final LiveData<String> getPlan() {
        return (LiveData) plan.getValue();
    }

    public final MusicRepository getModel() {
        return (MusicRepository) model.getValue();
    }

    public final LiveData<Boolean> getSubscriptionStatus() {
        return (LiveData) subscriptionStatus.getValue();
    }

    final class PlanProvider extends i_2 implements a<q<String>> {
        PlanProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // plan is backed by the repository's getErrorMessage value.
            return getModel().getErrorMessage();
        }
    }

    final class SubscriptionStatusProvider extends i_2 implements a<q<Boolean>> {
        SubscriptionStatusProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // subscriptionStatus is backed by the repository's getLoadingState value.
            return getModel().getLoadingState();
        }
    }
}
