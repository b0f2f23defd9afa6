/*
 * Consumes a DefaultData stream while ignoring everything it emits. Each callback only checks its
 * argument for null, so neither a result nor a failure has any effect.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpDefaultObserver implements Observer<DefaultData> {
    public NoOpDefaultObserver() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
    }

    /**
     * Because onError is implemented, a failed request ends here instead of reaching RxJava's
     * global error handler.
     */
    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
    }

    @Override
    public void onComplete() {
    }
}
