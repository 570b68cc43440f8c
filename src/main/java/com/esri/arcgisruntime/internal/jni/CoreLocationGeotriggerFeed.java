/*
 * Wraps a native geotrigger feed object whose location data source and Arcade filter expression
 * are stored natively and exchanged as handles. Each of the two public constructors creates a
 * native object, while the factory adopts an existing handle instead.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationGeotriggerFeed extends CoreGeotriggerFeed {
	/**
	 * Returns null for handle 0. Otherwise the public constructor has already created a native
	 * feed, which is destroyed before h is adopted, so the result holds only h.
	 */
	public static CoreLocationGeotriggerFeed createCoreLocationGeotriggerFeedFromHandle(
			long h) {

		CoreLocationGeotriggerFeed result = null;
		if (h != 0) {
			result = new CoreLocationGeotriggerFeed();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(h);
		}

		return result;
	}

	public CoreLocationGeotriggerFeed() {
		super();
		setHandle(nativeCreate());
	}

	public CoreLocationGeotriggerFeed(CoreLocationDataSource dataSource) {
		super();
		// A null data source is passed to native code as handle 0.
		setHandle(nativeCreateWithLocationDataSource(dataSource != null ? dataSource
				.getHandle() : 0));
	}

	public CoreArcadeExpression getFilter() {
		return CoreArcadeExpression
				.createCoreArcadeExpressionFromHandle(nativeGetFilter(getHandle()));
	}

	public void setFilter(CoreArcadeExpression value) {
		nativeSetFilter(getHandle(), value != null ? value.getHandle() : 0);
	}

	public CoreLocationDataSource getLocationDataSource() {
		return CoreLocationDataSource
				.createFromHandle(nativeGetLocationDataSource(getHandle()));
	}

	public void setLocationDataSource(CoreLocationDataSource value) {
		nativeSetLocationDataSource(getHandle(), value != null ? value
				.getHandle() : 0);
	}

	private native static long nativeCreate();

	private native static long nativeCreateWithLocationDataSource(
			long dataSourceHandle);

	private native static long nativeGetFilter(long h);

	private native static void nativeSetFilter(long h, long value);

	private native static long nativeGetLocationDataSource(long h);

	private native static void nativeSetLocationDataSource(long h, long value);
}
