/*
 * Counts down to a deadline on the elapsed-realtime clock, calling onTick every tickInterval and
 * onFinish when time runs out. Each step is driven by a Handler message with what = 1: resume
 * posts the first one, and handleMessage posts the next. pausedRemaining also serves as the state
 * flag, so a positive value means paused with that many ms left and zero means running. start and
 * handleMessage both lock on the timer object.
 */
package app.locale;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer 
{
	private long millisRemaining;
	private long initialMillis;
	private long tickInterval;
	private boolean autoStart;
	
	/**
	 * Deadline as elapsedRealtime plus the remaining ms; it is only read while the timer is
	 * running.
	 */
	private long finishTime;
	/**
	 * Above zero, isPaused is true and this is the time left; zero makes isRunning true, even
	 * before start.
	 */
	private long pausedRemaining;
	
	public CountdownTimer(long remainingMillis, long tickInterval, boolean autoStart)
	{
		this.millisRemaining = remainingMillis;
		this.initialMillis = remainingMillis;
		
		this.tickInterval = tickInterval;
		this.autoStart = autoStart;
	}
	
	public final void cancel()
	{
		handler.removeMessages(1);
	}		
	
	public abstract void onFinish();

	public abstract void onTick(long millisUntilFinished);			
	
	public final synchronized CountdownTimer start()
	{
		// With no time left, onFinish fires at once and pausedRemaining is not set, so resume
		// below has nothing to restart unless it was already positive.
		if (millisRemaining <= 0)
			onFinish();
		else
			pausedRemaining = millisRemaining;
		
		// Without autoStart the timer stays paused at the full time until someone calls resume.
		if (autoStart)
			resume();
		
		return this;		
	}
	
	public boolean isPaused()
	{
		return pausedRemaining > 0;
	}
	
	public boolean isRunning()
	{
		return !isPaused();
	}
	
	public void pause()
	{
		if (isRunning())
		{
			// The remaining time is captured before the pending message is removed, so resume
			// continues from exactly this point.
			pausedRemaining = getRemainingMillis();
			cancel();
		}
		
		return;
	}
	
	public void reset()
	{
		// Leaves the timer paused at the full initial time; restart then calls resume to run it
		// again.
		pausedRemaining = millisRemaining = initialMillis;
	}
	
	public void resume()
	{
		if (isPaused())
		{
			millisRemaining = pausedRemaining;
			// Example: 5000 ms left at elapsed clock 100000 gives a finishTime of 105000.
			finishTime = SystemClock.elapsedRealtime() + millisRemaining;
			// Sent with no delay, so the first check, and possibly the first onTick, happens on
			// the handler's next pass.
			handler.sendMessage(handler.obtainMessage(1));
			// Cleared last, because this is the step that makes isPaused false.
			pausedRemaining = 0;
		}
	}

	public void setInitialMillis(long newMillis)
	{
		this.initialMillis = newMillis;
	}
	
	public void restart()
	{
		cancel();
		reset();
		resume();
	}
	
	public void adjustTime(long millisToSubtract)
	{		
		// positive = subtract time
		if (isPaused())
		{
			// At least 1 ms stays, so the timer stays paused and resume() runs it out at once.
			pausedRemaining = Math.max(pausedRemaining - millisToSubtract, 1);
		}
		else
		{
			// Both fields shift together so getRemainingMillis stays consistent; a negative
			// argument adds time.
			millisRemaining = millisRemaining - millisToSubtract;
			finishTime = finishTime - millisToSubtract;
		}
	}
	
	public long getRemainingMillis()
	{
		long ret = 0;
		if (isPaused())
		{
			ret = pausedRemaining;
		}
		else
		{
			// Clamped at 0, so callers never see negative time once the deadline has passed.
			ret = finishTime - SystemClock.elapsedRealtime();
			if (ret < 0)
				ret = 0;
		}
		
		return ret;
	}
	
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			synchronized (CountdownTimer.this) 
			{
				final long millisLeft = getRemainingMillis();
                if (millisLeft <= 0)
                {
                    cancel();
                    onFinish();
                }
                else if (millisLeft < tickInterval)
                {
                    // no tick, just wait until the end
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                }
                else
                {
                	long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    
                    // Example: with tickInterval 1000 and an onTick that took 2300 ms, delay
                    // starts at -1300 and the loop raises it to 700.
                    long delay = lastTickStart + tickInterval - SystemClock.elapsedRealtime();
                    // take into account user's onTick taking time to execute
                    while (delay < 0) delay += tickInterval; // special case: user's onTick took more than interval to
                                                 // complete, skip to next interval
                    sendMessageDelayed(obtainMessage(1), delay);
                }
			}			
		}		
	};
}
