package com.esri.arcgisruntime.internal.jni;

/**
 * Status of a connection.
 */
public enum CoreConnectionStatus {
	/**
	 * The connection is disconnected.
	 */
	DISCONNECTED(0),


	/**
	 * A connection attempt is in progress.
	 */
	CONNECTING(1),


	/**
	 * The connection is connected.
	 */
	CONNECTED(2),


	/**
	 * Could not make a connection.
	 */
	FAILED(3)

	;
	private final int mValue;

	/**
	 * These integers must match the native status codes that fromValue compares.
	 */
	CoreConnectionStatus(int value) {
		mValue = value;
	}

	/**
	 * An unmatched integer throws UnsupportedOperationException instead of returning null.
	 */
	public static CoreConnectionStatus fromValue(int value) {
		CoreConnectionStatus valFound = null;
		for (CoreConnectionStatus v : values()) {
			if (value == v.mValue) {
				valFound = v;
				break;
				}
		}
		if (valFound == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreConnectionStatus.values()");
			}
		return valFound;
		}

	public final int getValue() {
		return mValue;
		}
	}
