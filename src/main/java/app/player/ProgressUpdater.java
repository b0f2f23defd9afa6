/*
 * Formats the elapsed and total times and computes a 0–100 progress value. It sends both to the
 * registered callback as a seek action.
 */
package app.player;

import app.ui.event.SeekBarAction;

public final class ProgressUpdater implements Runnable {
    public static final ProgressUpdater INSTANCE = new ProgressUpdater();

    @Override
    public final void run() {
        final String timeElapsed = MusicPlayer.formatTime(MusicPlayer.INSTANCE, MusicPlayer.currentPosition);
        final String timeTotal = MusicPlayer.formatTime(MusicPlayer.INSTANCE, MusicPlayer.duration);
        // Progress is computed from whole seconds
        final double elapsedSeconds = (int) (MusicPlayer.currentPosition / 1000L);
        final double totalSeconds = (int) (MusicPlayer.duration / 1000L);
        // Example: position 90500 and duration 180000 give 90 / 180 × 100 = 50. With a duration
        // under one second the divisor is 0.0, so the cast gives 0 or Integer.MAX_VALUE.
        final int progress = (int) (elapsedSeconds / totalSeconds * 100);

        final PlayerCallback callback = MusicPlayer.player;

        if (callback != null) {
            callback.onProgress(new SeekBarAction.MusicSeekAction(timeElapsed, timeTotal, progress));
        }
    }
}
