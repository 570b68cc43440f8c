/*
 * Lists two polling delay modes, each tied to an integer code. fromValue finds the constant by
 * linear search, so fromValue(1) gives NODELAY and an unmatched code such as 2 throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreServicePollingDelay {

	INCREASINGDELAY( 0 ),
	NODELAY( 1 );

	public static CoreServicePollingDelay fromValue( int value ) {
		CoreServicePollingDelay result = null;
		for ( CoreServicePollingDelay e : CoreServicePollingDelay.values() ) {
			if ( value == e.mValue ) {
				result = e;
				break;
			}
		}
		if ( result == null ) {
			throw new UnsupportedOperationException( "Value " + value + " not found in CoreServicePollingDelay.values()" );
		}
		return result;
	}

	private final int mValue;

	private CoreServicePollingDelay( int value ) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}
}
