package com.esri.arcgisruntime.internal.jni;

/**
* Specifies the geometry of the service area polygon at each cutoff.
*/
public enum CoreServiceAreaPolygonCutoffGeometry {
	/**
	 * The numbers are backend values that native code must match. Reordering the constants is
	 * harmless, but changing a number is not.
	 */
	RINGS(0),
	DISKS(1);

	private final int mValue;
	private CoreServiceAreaPolygonCutoffGeometry(int value){
		mValue = value;
	}

	/**
	* Get CoreServiceAreaPolygonCutoffGeometry from backend value.
	* @return Matching CoreServiceAreaPolygonCutoffGeometry value.
	*/
	public static CoreServiceAreaPolygonCutoffGeometry fromValue(int value){
		// Linear search over the constants, which is cheap with this few. Unknown values throw
		// instead of returning null.
		CoreServiceAreaPolygonCutoffGeometry model = null;
		for(CoreServiceAreaPolygonCutoffGeometry e : CoreServiceAreaPolygonCutoffGeometry.values()){
			if(value == e.mValue){
				model = e;
				break;
			}
		}

		if(model == null){
			throw new UnsupportedOperationException("Value " + value +
			" not found in CoreServiceAreaPolygonCutoffGeometry.values()");
		}

		return model;
	}

	/**
	* Get backend value.
	* @return int representation of a CoreServiceAreaPolygonCutoffGeometry.
	*/
	public final int getValue(){
		return mValue;
	}
}
