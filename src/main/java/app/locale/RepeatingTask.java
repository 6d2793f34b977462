/*
 * Runs a callback repeatedly on the Handler of the thread that built the task. start schedules the
 * first tick one interval later, and each tick posts the callback and then reschedules itself.
 * stop removes any pending tick, which ends the chain.
 */
package app.locale;

import android.os.Handler;

// job each interval (milliseconds) launches callback
public class RepeatingTask {

    int interval;
    Handler handler;
    Runnable callback;
    Runnable tick;

    public RepeatingTask(Runnable _callback, int _interval) {
        interval = _interval;
        handler = new Handler();
        callback = _callback;

        tick = new Runnable() {
            public void run() {
                if(callback != null)
                    handler.post(callback);
                handler.postDelayed(tick, interval);
            }
        };
    };

    public void start() {
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
