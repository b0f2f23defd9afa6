package app.player;

public final class StateConsumer<T> implements i.a.l.c {
    public static final StateConsumer instance = new StateConsumer();

    @Override
    public void a(Object o) {
        final e.g.a.a.d.c state = (e.g.a.a.d.c) o;
        final PlayerCallback callback = MusicPlayer.player;

        if (callback != null) {
            callback.onStateChanged(state);
        }
    }
}
