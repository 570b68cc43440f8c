package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;

/**
 * A scene symbol that draws symbols based on distance range. The symbol supports defining separate symbols for each
 * range.
 * 
 * @see SceneSymbol
 */
public final class DistanceCompositeSceneSymbol extends SceneSymbol {
	
	// reference to the core object associated.
	private final CoreDistanceCompositeSceneSymbol mCoreDistanceCompositeSymbol;
	
	// a collection of ranges for the distance composite scene symbol.
	private DistanceCompositeSceneSymbol$RangeCollection mRangeCollection;
	
	/**
	 * Creates a new DistanceCompositeSceneSymbol.
	 */
	public DistanceCompositeSceneSymbol() {
		// The public constructor creates a fresh core symbol and hands it to the private
		// constructor, which also passes it to SceneSymbol.
		this(new CoreDistanceCompositeSceneSymbol());
	}
	
	/**
	 * Gets the scene symbol ranges used for given ranges of distances. Each range defines the minimum and maximum
	 * distances and the symbol applied for that range.
	 * 
	 * @return Returns a collection of ranges for this DistanceCompositeSceneSymbol. 
	 */
	public final DistanceCompositeSceneSymbol$RangeCollection getRangeCollection() {
		if (mRangeCollection == null) {
			// The range collection wraps the core vector of ranges once, so edits made through it
			// change the core symbol directly.
			mRangeCollection = new DistanceCompositeSceneSymbol$RangeCollection(mCoreDistanceCompositeSymbol.getRanges());
		}
		return mRangeCollection;
	}

	// construct from a core distance composite scene symbol.
	private DistanceCompositeSceneSymbol(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSymbol) {
		super(coreDistanceCompositeSymbol);
		mCoreDistanceCompositeSymbol = coreDistanceCompositeSymbol;
	}
	
	/**
	 * Method to create public object from core object.
	 * 
	 * @param coreDistanceCompositeSymbol the core object
	 * @return the public object associated with the input core object, or null if it is null
	 */
	public static DistanceCompositeSceneSymbol createFromInternal(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSymbol) {
		// Returns null for a null core object instead of wrapping it.
		return coreDistanceCompositeSymbol != null ? new DistanceCompositeSceneSymbol(coreDistanceCompositeSymbol) : null;
	}
}
