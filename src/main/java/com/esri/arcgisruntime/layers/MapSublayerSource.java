package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Class which derives from {@link SublayerSource} and is used to
 * represent sublayers for map image layers.
 */
public final class MapSublayerSource extends SublayerSource {
	/**
	 * Initializes a new instance of {@link MapSublayerSource}.
	 * @param mapSublayerId Id to assign to {@link MapSublayerSource}.
	 */
	public MapSublayerSource(int mapSublayerId) {
		// The id is checked in create because the call to this() must come first in the
		// constructor.
		this(create(mapSublayerId));
	}

	/**
	 * Returns the id for this source.
	 */
	public final long getMapSublayerId() {
		// Returned as a long although the constructor accepts only an int id.
		return mCoreMapSublayerSource.getMapSublayerId();
	}

	/**
	 * Returns the geodatabase version to use for this source.
	 */
	public final String getGeodatabaseVersion() {
		return mCoreMapSublayerSource.getGeodatabaseVersion();
	}

	/**
	 * Sets the geodatabase version for this source.
	 * @param geodatabaseVersion Version to assign to current instance.
	 */
	public final void setGeodatabaseVersion(String geodatabaseVersion) {
		mCoreMapSublayerSource.setGeodatabaseVersion(geodatabaseVersion);
	}

	private MapSublayerSource(CoreMapSublayerSource coreMapSublayerSource) {
		super(coreMapSublayerSource);
		mCoreMapSublayerSource = coreMapSublayerSource;
	}

	private static CoreMapSublayerSource create(int mapSublayerId) {
		// Rejects negative ids; zero is accepted.
		Check.throwIfNegative(mapSublayerId, "id");
		return new CoreMapSublayerSource(mapSublayerId);
	}

	@Override
	public final CoreMapSublayerSource getInternal() {
		return mCoreMapSublayerSource;
	}

	public static MapSublayerSource createFromInternal(CoreMapSublayerSource coreMapSublayerSource) {

		if (coreMapSublayerSource == null) {
			return null;
		}

		return new MapSublayerSource(coreMapSublayerSource);
	}

	/**
	 * Assigned only in the private constructor; every public path ends there.
	 */
	private CoreMapSublayerSource mCoreMapSublayerSource;
}
