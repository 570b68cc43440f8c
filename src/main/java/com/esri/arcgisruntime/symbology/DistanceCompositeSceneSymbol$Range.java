package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDistanceSymbolRange;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/** 
 * The scene symbol range used for a given range of distances. The range defines the minimum and maximum distances and
 * the symbol applied for that range.
 * 
 * @see DistanceCompositeSceneSymbol
 */
public final class DistanceCompositeSceneSymbol$Range {

	
	private final CoreDistanceSymbolRange mCoreDistanceSymbolRange;
	private Symbol mSymbol;
	
	public DistanceCompositeSceneSymbol$Range(Symbol symbol) {
		Check.throwIfNull(symbol, "symbol");		
		// This form leaves the distances to the core default; only the symbol is checked.
		mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbol.getInternal());
	}
	
	/**
	 * Creates a new range with the given symbol and distances.
	 */
	public DistanceCompositeSceneSymbol$Range(Symbol symbol, double minDistance, double maxDistance) {
		Check.throwIfNull(symbol, "symbol");
		// Negative distances are rejected here, but min is never compared with max.
		Check.throwIfNegative(minDistance, "minDistance");
		Check.throwIfNegative(maxDistance, "maxDistance");
		mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbol.getInternal(), minDistance, maxDistance);
	}
	
	private DistanceCompositeSceneSymbol$Range(CoreDistanceSymbolRange coreRange) {
		mCoreDistanceSymbolRange = coreRange;
	}
	
	public final Symbol getSymbol() {
		if (mSymbol == null) {
			// The symbol is converted from the core once and cached, so a symbol changed directly
			// on the core object is not reflected.
			mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreDistanceSymbolRange.getSymbol());
		}
		return mSymbol;
	}
	
	public final void setSymbol(Symbol symbol) {
		Check.throwIfNull(symbol, "symbol");
		// The core is updated before the cache so both hold the same symbol after a successful
		// call.
		mCoreDistanceSymbolRange.setSymbol(symbol.getInternal());
		mSymbol = symbol;
	}
	
	public final double getMinDistance() {
		return mCoreDistanceSymbolRange.getMinDistance();
	}
	
	public final void setMinDistance(double minDistance) {
		// Only negative values are rejected; a min larger than the max is passed to the core
		// unchanged.
		Check.throwIfNegative(minDistance, "minDistance");
		mCoreDistanceSymbolRange.setMinDistance(minDistance);
	}
	
	public final double getMaxDistance() {
		return mCoreDistanceSymbolRange.getMaxDistance();
	}
	
	public final void setMaxDistance(double maxDistance) {
		Check.throwIfNegative(maxDistance, "maxDistance");
		mCoreDistanceSymbolRange.setMaxDistance(maxDistance);
	}
	
	public static DistanceCompositeSceneSymbol$Range createFromInternal(CoreDistanceSymbolRange coreDistanceSymbolRange) {
		// Null core ranges map to null so list conversion can pass nulls through.
		return coreDistanceSymbolRange != null ? new DistanceCompositeSceneSymbol$Range(coreDistanceSymbolRange) : null;
	}
	
	public final CoreDistanceSymbolRange getInternal() {
		return mCoreDistanceSymbolRange;
	}
	
}
