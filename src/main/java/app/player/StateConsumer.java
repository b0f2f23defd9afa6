/*
 * RxJava consumer that casts each emission to a PlaybackState, stores it in MusicPlayer, then
 * forwards it to the callback if one exists.
 */
package app.player;

public final class StateConsumer<T> implements io.reactivex.functions.Consumer {
    public static final StateConsumer instance = new StateConsumer();

    @Override
    public void accept(Object o) {
        final app.player.queue.state.PlaybackState state = (app.player.queue.state.PlaybackState) o;
        // Stored before the null check, so the latest state is kept even with no callback.
        MusicPlayer.playbackState = state;
        final PlayerCallback callback = MusicPlayer.player;

        if (callback != null) {
            callback.onStateChanged(state);
        }
    }
}
