/*
 * Subscribes to a stream and discards every event; errors stop here instead of reaching RxJava's
 * global error handler.
 */
package app.mvvm.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class NoOpObserver implements Observer {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
