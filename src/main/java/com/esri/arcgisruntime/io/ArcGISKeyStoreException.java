package com.esri.arcgisruntime.io;

import java.io.IOException;

/**
 * An exception that is thrown if a problem occurs while getting a protected
 * secret.
 *
 */
public class ArcGISKeyStoreException extends IOException {

	/**
	 * Creates a new ArcGISKeyStoreException with the specified detail message and cause.
	 *
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the cause
	 */
	public ArcGISKeyStoreException(String message, Throwable cause) {
		// The message and the cause are passed unchanged to IOException, so callers can catch this
		// as an ordinary I/O failure.
		super(message, cause);
	}

}
