/*
 * Runs a one-shot operation. If another instance is linked in Auth, it runs that instance instead.
 * Otherwise, when e_() is true, it either gives itself to the listener or reports its valueOf()
 * result; when e_() is false, it fails with OPERATION_NOT_SUPPORTED. A pending runnable, which
 * getTitle() sets to report OPERATION_TIMED_OUT, chooses between those two branches. A daemon
 * Timer runs timeout tasks ten seconds later and is cancelled through the static getChallenge
 * path.
 */
package com.fensatia.sdk.internal;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import com.fensatia.sdk.Error;

abstract class PushConfigType extends UserNotification {

	// delay for scheduled timer tasks
	protected static final long getText = TimeUnit.SECONDS.toMillis(10);

	// fields
	protected onOtpUpdated getCategory;
	/**
	 * Daemon timer, so a scheduled timeout does not keep the JVM running.
	 */
	private Timer timer;
	/**
	 * Set through getAuthId(Runnable); while non-null, run() defers to the listener instead of
	 * reporting a result.
	 */
	private Runnable pending;

	PushConfigType(final onOtpUpdated listener) {
		this.getCategory = listener;
		timer = new Timer(true);
	}

	@Override
	public final void run() {
		if (Auth != null) {
			Auth.run();
		} else if (e_()) {
			if (getTitle == null || getTitle.values()) {
				if (pending != null) {
					getCategory.values(this);
					return;
				} else {
					getCategory.getChallenge(valueOf());
				}
			}
			// Reached after the result is reported when pending is null, or directly when the
			// getTitle check fails.
			getText();
		} else {
			getAuthId(Error.OPERATION_NOT_SUPPORTED);
		}
	}

	/**
	 * Moves the getId link onto the other instance, points that link's Auth at it, and clears it
	 * here, so later runs of the link go to the other instance.
	 */
	final void values(PushConfigType pushConfigType) {
		pushConfigType.getId = getId;
		getId.Auth = pushConfigType;
		getId = null;
		pushConfigType.run();
	}

	boolean d_() {
		return false;
	}

	boolean e_() {
		return true;
	}

	@Override
	final void c_() {
	}

	final void Auth() {
		// Requires pending to be set first, otherwise this throws NullPointerException.
		pending.run();
	}

	final void getAuthId(final Runnable runnable) {
		pending = runnable;
	}

	final void getTitle() {
		getAuthId(new Runnable() {
			@Override
			public void run() {
				getAuthId(Error.OPERATION_TIMED_OUT);
			}
		});
	}

	final void AppMultifactor(TimerTask timeoutTask) {
		// Once getCategory() has cancelled the timer, schedule throws IllegalStateException.
		timer.schedule(timeoutTask, getText);
	}

	// cancels the timer of the instance passed in args[0]
	public static Object getChallenge(Object[] args, int a, int b, int c) {
		return cancelTimer(args);
	}

	private static Object cancelTimer(Object[] args) {
		final PushConfigType pushConfigType = (PushConfigType) args[0];
		pushConfigType.timer.cancel();
		return null;
	}

	final void getCategory() {
		getChallenge(new Object[]{this}, 2143053015, -2143053015, System.identityHashCode(this));
	}

	abstract Object getAuthId();

	abstract Object valueOf();
}
