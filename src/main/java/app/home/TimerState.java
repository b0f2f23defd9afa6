/*
 * Mutable timer state shared with HomeCountdownTimer. It holds the total duration, the tick
 * interval, the running timer, the milliseconds left and an active flag. The timer writes
 * remaining on each tick and resets it and the flag on finish. Subclasses supply what happens at
 * the end.
 */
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
        // A new state starts active with the whole duration left.
        this.active = true;
        this.remaining = totalDuration;
    }

    // Runs when HomeCountdownTimer finishes.
    public abstract void onTimerFinish();

    // The names HomeActivity reads the state under; paused is the active flag.
    public long getTotalMillis() {
        return totalDuration;
    }

    public long getIntervalMillis() {
        return tickInterval;
    }

    public CountDownTimer getCountDownTimer() {
        return timer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        timer = countDownTimer;
    }

    public long getRemainingMillis() {
        return remaining;
    }

    public void setRemainingMillis(long remainingMillis) {
        remaining = remainingMillis;
    }

    /**
     * Returns the active field directly, so this is true right after construction and after each
     * finish.
     */
    public boolean isPaused() {
        return active;
    }

    public void setPaused(boolean paused) {
        active = paused;
    }
}
