package com.esri.arcgisruntime.internal.jni;

/**
* Specifies the level of detail of the service area polygons.
*/
public enum CoreServiceAreaPolygonDetail {
	/**
	 * The ints 0 to 2 are what native code sends and expects. Keep them unchanged when editing.
	 */
	GENERALIZED(0),
	STANDARD(1),
	HIGH(2);

	private final int mValue;
	private CoreServiceAreaPolygonDetail(int value){
		mValue = value;
	}

	/**
	* Get CoreServiceAreaPolygonDetail from backend value.
	* @return Matching CoreServiceAreaPolygonDetail value.
	*/
	public static CoreServiceAreaPolygonDetail fromValue(int value){
		// Unmatched values throw UnsupportedOperationException, so callers never receive a null
		// enum.
		CoreServiceAreaPolygonDetail model = null;
		for(CoreServiceAreaPolygonDetail e : CoreServiceAreaPolygonDetail.values()){
			if(value == e.mValue){
				model = e;
				break;
			}
		}

		if(model == null){
			throw new UnsupportedOperationException("Value " + value +
			" not found in CoreServiceAreaPolygonDetail.values()");
		}

		return model;
	}

	/**
	* Get backend value.
	* @return int representation of a CoreServiceAreaPolygonDetail.
	*/
	public final int getValue(){
		return mValue;
	}
}
