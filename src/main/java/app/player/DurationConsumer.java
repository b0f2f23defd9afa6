package app.player;

public final class DurationConsumer<T> implements i.a.l.c {
    public static final DurationConsumer instance = new DurationConsumer();

    @Override
    public void a(Object o) {
        Long it = (Long) o;
        MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
        MusicPlayer.currentPosition = it;
    }
}
