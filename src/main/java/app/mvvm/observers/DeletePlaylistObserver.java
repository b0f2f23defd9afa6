/*
 * Receives the reply to a delete-playlist request and ignores every event, so the result, an error
 * and completion all have no effect.
 */
package app.mvvm.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class DeletePlaylistObserver implements Observer {
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
