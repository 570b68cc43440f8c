package com.esri.arcgisruntime.io;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;

/**
 * Exception wrapper containing information about the certificate that had an
 * incorrect hostname.
 *
 */
public final class MismatchedHostnameException extends SSLException {

	/**
	 * The three fields are stored only from the constructor and never change, so every getter
	 * returns the values the exception was created with.
	 */
	private final X509Certificate mCert;
	private final String mHostname;
	private final boolean mIsSelfSigned;

	/**
	 * Creates a new instance of MismatchedHostnameException.
	 *
	 * @param message
	 *            String
	 * @param cause
	 *            Throwable
	 * @param cert
	 *            X509Certificate
	 * @param hostname
	 *            String
	 * @param isSelfSigned
	 *            boolean
	 */
	public MismatchedHostnameException(final String message, final Throwable cause, final X509Certificate cert,
		final String hostname, final boolean isSelfSigned) {
		super(message, cause);
		mCert = cert;
		mHostname = hostname;
		mIsSelfSigned = isSelfSigned;
	}

	/**
	 * Returns the certificate with wrong hostname information.
	 *
	 * @return X509Certificate
	 */
	public final X509Certificate getCertificate() {
		return mCert;
	}

	/**
	 * Returns the host name for this exception.
	 *
	 * @return String
	 */
	public final String getHostname() {
		return mHostname;
	}

	/**
	 * Returns true if this exception occurred while making request to self-signed HTTPS URL.
	 *
	 * @return boolean
	 */
	public final boolean isSelfSigned() {
		return mIsSelfSigned;
	}
}
