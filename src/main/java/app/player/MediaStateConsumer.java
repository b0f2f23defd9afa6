/*
 * RxJava consumer that casts each emission to a MediaEvent and passes it to the registered
 * PlayerCallback. When no callback is registered the event is dropped.
 */
package app.player;

public final class
MediaStateConsumer<T> implements io.reactivex.functions.Consumer {
    public static final MediaStateConsumer instance = new MediaStateConsumer();

    @Override
    public void accept(Object o) {
        final app.player.queue.state.MediaEvent mediaState = (app.player.queue.state.MediaEvent) o;
        final PlayerCallback callback = MusicPlayer.player;

        if (callback != null) {
            callback.onMediaStateChanged(mediaState);
        }
    }
}
