/*
 * Casts each emitted value to Long and stores it as MusicPlayer.currentPosition, which
 * ProgressUpdater later reads.
 */
package app.player;

public final class DurationConsumer<T> implements io.reactivex.functions.Consumer {
    public static final DurationConsumer instance = new DurationConsumer();

    @Override
    public void accept(Object o) {
        Long it = (Long) o;
        MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
        MusicPlayer.currentPosition = it;
    }
}
