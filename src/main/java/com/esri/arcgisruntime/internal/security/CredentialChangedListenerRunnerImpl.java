/*
 * Wraps a credential-changed listener so that, if the wrapper is built on the JavaFX Application
 * thread, events raised later on other threads are handed back to that thread through
 * Platform.runLater. Otherwise the listener runs on whatever thread calls run.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.Credential.CredentialChangedEvent;
import com.esri.arcgisruntime.security.Credential.CredentialChangedListener;

import javafx.application.Platform;

/**
 * Runs the {@link CredentialChangedListener#credentialChanged(CredentialChangedEvent)} method on the JavaFx Application thread
 * if the {@link CredentialChangedListenerRunnerImpl} is created on that thread.
 */

public final class CredentialChangedListenerRunnerImpl extends CredentialChangedListenerRunner {

	private final boolean mInvokeOnJavaFxApplicationThread;

	public CredentialChangedListenerRunnerImpl(CredentialChangedListener listener) {
		super(listener);
		// Captured once at construction, so a runner made off the FX thread always calls the
		// listener directly.
		mInvokeOnJavaFxApplicationThread = (Platform.isFxApplicationThread()) ? true : false;
	}

	@Override
	public final void run(CredentialChangedEvent event) {
		if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
			Platform.runLater(() -> {
				mListener.credentialChanged(event);
			});
		} else {
			mListener.credentialChanged(event);
		}
	}


}
