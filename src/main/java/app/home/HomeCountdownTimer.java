/*
 * An Android countdown timer that writes its progress into a shared TimerState. Each tick stores
 * the milliseconds left. On finish it calls the state's finish hook, cancels the timer the state
 * holds, and resets remaining and the active flag.
 */
package app.home;

import android.os.CountDownTimer;
import android.util.Log;

import com.utilities.godmusic.ui.activity.HomeActivity;

public final class HomeCountdownTimer extends CountDownTimer {
    public final TimerState owner;

    public HomeCountdownTimer(TimerState ownerProp, long totalDuration, long tickInterval) {
        super(totalDuration, tickInterval);

        this.owner = ownerProp;
    }

    @Override
    public void onFinish() {
        Log.d("TIMER", "onTimerFinish: Finished");

        // The hook runs before the reset, so it still sees the last tick's remaining value.
        owner.onTimerFinish();

        final TimerState state = owner;

        final CountDownTimer timer = state.timer;

        if (timer != null) {
            timer.cancel();
        }

        // The reset lets the next timer start from the full duration again.
        state.remaining = state.totalDuration;
        state.active = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.remaining = millisUntilFinished;

        Log.d("TIMER", new StringBuilder("onTimerTick: ").append(millisUntilFinished / 1000L).toString());
    }
}
