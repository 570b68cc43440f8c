/*
 * Lists the four shape kinds with codes 0 to 3. fromValue scans values() for the matching code, so
 * fromValue(2) gives RECTANGLE, and any other code such as 4 throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreShapeToolType {

	ARROW( 0 ),
	ELLIPSE( 1 ),
	RECTANGLE( 2 ),
	TRIANGLE( 3 );

	public static CoreShapeToolType fromValue( int value ) {
		CoreShapeToolType result = null;
		for ( CoreShapeToolType e : CoreShapeToolType.values() ) {
			if ( value == e.mValue ) {
				result = e;
				break;
			}
		}
		if ( result == null ) {
			throw new UnsupportedOperationException( "Value " + value + " not found in CoreShapeToolType.values()" );
		}
		return result;
	}

	private final int mValue;

	private CoreShapeToolType( int value ) {
		mValue = value;
	}

	public final int getValue() {
		return mValue;
	}
}
