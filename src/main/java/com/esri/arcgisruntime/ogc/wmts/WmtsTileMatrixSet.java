package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrix;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrixSet;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A set of tile matrices (levels of detail) offered by a WMTS service for its layers.
 *
 * @see WmtsLayerInfo
 */
public final class WmtsTileMatrixSet {
	private final CoreWMTSTileMatrixSet mCoreWmtsTileMatrixSet;
	private List<TileMatrix> mTileMatrices;

	/**
	 * Returns the public tile matrix set for its internal counterpart.
	 *
	 * @param coreWmtsTileMatrixSet the internal tile matrix set
	 * @return a public tile matrix set, or null if the internal object is null
	 */
	public static WmtsTileMatrixSet createFromInternal(CoreWMTSTileMatrixSet coreWmtsTileMatrixSet) {
		// Null in, null out, so a missing native set never becomes an empty wrapper.
		return coreWmtsTileMatrixSet != null ? new WmtsTileMatrixSet(coreWmtsTileMatrixSet) : null;
	}

	private WmtsTileMatrixSet(CoreWMTSTileMatrixSet coreWmtsTileMatrixSet) {
		mCoreWmtsTileMatrixSet = coreWmtsTileMatrixSet;
	}

	/**
	 * Returns the identifier of the tile matrix set.
	 *
	 * @return the identifier of the tile matrix set
	 */
	public final String getId() {
		return mCoreWmtsTileMatrixSet.getId();
	}

	/**
	 * Returns the tile matrices (levels of detail) of the set.
	 *
	 * @return a list of the tile matrices of the set
	 */
	public final List<TileMatrix> getTileMatrices() {
		// Wrapped on the first call and reused; the list is unmodifiable, so callers cannot add or
		// drop levels.
		if (mTileMatrices == null) {
			mTileMatrices = UnmodifiableListImpl.createFromInternal(mCoreWmtsTileMatrixSet.getTileMatrices());
		}
		return mTileMatrices;
	}

	/**
	 * Returns the human-readable title of the tile matrix set.
	 *
	 * @return the human-readable title of the tile matrix set
	 */
	public final String getTitle() {
		return mCoreWmtsTileMatrixSet.getTitle();
	}

	/**
	 * Returns the internal equivalent of the public tile matrix set.
	 *
	 * @return the internal equivalent of the public tile matrix set
	 */
	public final CoreWMTSTileMatrixSet getInternal() {
		// Returns the held native object itself, so callers share it with this wrapper.
		return mCoreWmtsTileMatrixSet;
	}

	/**
	 * One tile matrix (level of detail) of a WmtsTileMatrixSet.
	 */
	public static final class TileMatrix {
		private final CoreWMTSTileMatrix mCoreWmtsTileMatrix;

		/**
		 * Returns the public tile matrix for its internal counterpart.
		 *
		 * @param coreWmtsTileMatrix the internal tile matrix
		 * @return a public tile matrix, or null if the internal object is null
		 */
		public static TileMatrix createFromInternal(CoreWMTSTileMatrix coreWmtsTileMatrix) {
			// Same null rule as the factory of the enclosing set.
			return coreWmtsTileMatrix != null ? new TileMatrix(coreWmtsTileMatrix) : null;
		}

		private TileMatrix(CoreWMTSTileMatrix coreWmtsTileMatrix) {
			mCoreWmtsTileMatrix = coreWmtsTileMatrix;
		}

		/**
		 * Returns the identifier of the tile matrix.
		 *
		 * @return the identifier of the tile matrix
		 */
		public final String getId() {
			return mCoreWmtsTileMatrix.getId();
		}

		/**
		 * Returns the scale denominator of the tile matrix.
		 *
		 * @return the scale denominator of the tile matrix
		 */
		public final double getScaleDenominator() {
			// This is a denominator, not a ratio: a scale of 1:25,000 comes back as 25000.0, and
			// larger values mean less detail.
			return mCoreWmtsTileMatrix.getScaleDenominator();
		}

		/**
		 * Returns the internal equivalent of the public tile matrix.
		 *
		 * @return the internal equivalent of the public tile matrix
		 */
		public final CoreWMTSTileMatrix getInternal() {
			// Returns the held native tile matrix itself, not a copy.
			return mCoreWmtsTileMatrix;
		}
	}
}
