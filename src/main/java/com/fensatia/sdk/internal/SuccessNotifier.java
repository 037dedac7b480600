/*
 * Runnable posted by CallbackSender.notifySuccess. It reports success with the owner's session id
 * to the callback, if one is set, then logs a trace.
 */
package com.fensatia.sdk.internal;

final class SuccessNotifier implements Runnable
{
	final CallbackSender owner;
	SuccessNotifier(CallbackSender callbackSender) { owner = callbackSender; }
    @Override
	public void run()
	{
		if (owner.tDataCallback != null) owner.tDataCallback.onSuccess(new SessionInfo(owner.sessionId));

		LogUtil.trace("tData", "onSuccess");
	}
}
