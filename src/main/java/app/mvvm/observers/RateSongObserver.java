/*
 * Subscribes to a rating request and ignores every signal. No loading state, message or error
 * reaches the repository, so a failed rating stays silent.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.SongData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The rating is recorded on the server alone; its answer is dropped.
 */
public final class RateSongObserver implements Observer<DefaultData> {
    public final SongData song;

    public RateSongObserver(SongData songData) {
        this.song = songData;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(DefaultData defaultData) {
    }

    /**
     * Errors are swallowed and the stream ends with nothing shown.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
