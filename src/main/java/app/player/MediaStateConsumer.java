package app.player;

public final class
MediaStateConsumer<T> implements i.a.l.c {
    public static final MediaStateConsumer instance = new MediaStateConsumer();

    @Override
    public void a(Object o) {
        final e.g.a.a.d.b mediaState = (e.g.a.a.d.b) o;
        final PlayerCallback callback = MusicPlayer.player;

        if (callback != null) {
            callback.onMediaStateChanged(mediaState);
        }
    }
}
