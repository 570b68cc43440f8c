package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.Credential.CredentialChangedEvent;
import com.esri.arcgisruntime.security.Credential.CredentialChangedListener;

/**
 * Abstract class to run the Credential Changed Listeners in a specific thread
 */
public abstract class CredentialChangedListenerRunner {
	/**
	 * The listener to be run; subclasses decide on which thread it is called.
	 */
	protected final CredentialChangedListener mListener;

	public CredentialChangedListenerRunner(CredentialChangedListener listener) {
		mListener = listener;
	}

	public abstract void run(CredentialChangedEvent event);

	public CredentialChangedListener getCredentialChangedListener() { return mListener; }
}
