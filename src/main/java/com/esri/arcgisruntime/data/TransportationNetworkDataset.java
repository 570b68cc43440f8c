package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreTransportationNetworkDataset;

/**
 * Transportation network dataset from a geodatabase.
 */
public final class TransportationNetworkDataset implements GeodatabaseDataset {

	private final CoreTransportationNetworkDataset mCoreTransportationNetworkDataset;

	/**
	 * Filled lazily on first getGeodatabase call; later calls return the same wrapper.
	 */
	private Geodatabase mGeodatabase = null;

	private TransportationNetworkDataset(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
		mCoreTransportationNetworkDataset = coreTransportationNetworkDataset;
	}

	public static TransportationNetworkDataset createFromInternal(
			CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
		return coreTransportationNetworkDataset != null ? new TransportationNetworkDataset(coreTransportationNetworkDataset)
				: null;
	}

	/**
	 * The published alias of this transportation network dataset.
	 */
	public final String getAlias() {
		return mCoreTransportationNetworkDataset.getAlias();
	}

	/**
	 * The geodatabase containing this transportation network dataset.
	 */
	@Override
	public final Geodatabase getGeodatabase() {
		// If the core returns null, the result stays null and the lookup is retried on the next
		// call.
		if (mGeodatabase == null) {
			mGeodatabase = Geodatabase.createFromInternal(mCoreTransportationNetworkDataset.getGeodatabase());
		}

		return mGeodatabase;
	}

	/**
	 * The name of this transportation network dataset.
	 *
	 * @return the name of this {@link TransportationNetworkDataset}
	 */
	@Override
	public final String getName() {
		return mCoreTransportationNetworkDataset.getName();
	}

	public final CoreTransportationNetworkDataset getInternal() {
		return mCoreTransportationNetworkDataset;
	}

}
