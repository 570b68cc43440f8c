package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryResult;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;

import java.util.Iterator;

/**
 * The results of a statistical query against a geodatabase table, a
 * ServiceFeatureTable, or an ArcGISFeatureLayer. Each query that you perform
 * produces a StatisticsQueryResult.
 */
public final class StatisticsQueryResult {

	private final CoreStatisticsQueryResult mCoreStatisticsQueryResult;

	/**
	 * Only the most recently handed-out iterator is tracked so it can be invalidated.
	 */
	private IteratorWrapper<StatisticRecord> mStatisticRecordIterator;

	public static StatisticsQueryResult createFromInternal(CoreStatisticsQueryResult coreStatisticsQueryResult) {
		return coreStatisticsQueryResult != null ? new StatisticsQueryResult(coreStatisticsQueryResult) : null;
	}

	private StatisticsQueryResult(CoreStatisticsQueryResult coreStatisticsQueryResult) {
		mCoreStatisticsQueryResult = coreStatisticsQueryResult;
	}

	/**
	 * Returns an iterator of {@link StatisticRecord StatisticRecords}.
	 *
	 * @return an iterator of {@link StatisticRecord StatisticRecords}
	 */
	public final Iterator<StatisticRecord> iterator()
    {
        // Each call invalidates the previous iterator, so only one iterator over the results is
        // live at a time. Using an older one after a new call is not supported.
        if (mStatisticRecordIterator != null)
            mStatisticRecordIterator.setInvalid();

        mStatisticRecordIterator = new IteratorWrapper<>(mCoreStatisticsQueryResult.iterator());
        return mStatisticRecordIterator;
    }

	public final CoreStatisticsQueryResult getInternal() {
		return mCoreStatisticsQueryResult;
	}

}
