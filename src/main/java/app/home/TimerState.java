package app.home;

import android.os.CountDownTimer;

public abstract class TimerState {
    public long totalDuration;
    public long tickInterval;
    public CountDownTimer timer;
    public long remaining;
    public boolean active;

    public TimerState(long totalDuration, long tickInterval) {
        this.totalDuration = totalDuration;
        this.tickInterval = tickInterval;
        this.active = true;
        this.remaining = totalDuration;
    }
}
