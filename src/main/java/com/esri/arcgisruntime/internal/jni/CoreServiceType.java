/*
 * Maps service kinds to integer codes, with UNKNOWN at -1 and the rest from 0. fromValue scans
 * values(), so fromValue(2) gives MAPSERVICE, while an unmatched code such as 3 throws
 * UnsupportedOperationException instead of returning UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreServiceType {

	UNKNOWN( -1 ),
	FEATURESERVICE( 0 ),
	IMAGESERVICE( 1 ),
	MAPSERVICE( 2 );

	public static CoreServiceType fromValue( int value ) {
		CoreServiceType result = null;
		for ( CoreServiceType e : CoreServiceType.values() ) {
			if ( value == e.mValue ) {
				result = e;
				break;
			}
		}
		if ( result == null ) {
			throw new UnsupportedOperationException( "Value " + value + " not found in CoreServiceType.values()" );
		}
		return result;
	}

	private final int mValue;

	private CoreServiceType( int value ) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}
}
