package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Map;

/**
 * A statistic record when statistical queries are made. It contains the
 * statistics per {@link StatisticDefinition}.
 */
public final class StatisticRecord {

	/**
	 * Wraps a core record; the two maps are built on first access and then kept.
	 */
	private CoreStatisticRecord mCoreStatisticRecord;

	private Map<String, Object> mStatistic;

	private Map<String, Object> mGroupBy;

	public static StatisticRecord createFromInternal(CoreStatisticRecord coreStatisticRecord) {
		return coreStatisticRecord != null ? new StatisticRecord(coreStatisticRecord) : null;
	}

	private StatisticRecord(CoreStatisticRecord coreStatisticRecord) {
		mCoreStatisticRecord = coreStatisticRecord;
	}

	/**
	 * Statistics for the current record.
	 *
	 * @return (read-only) statistics for the current record
	 */
	public final Map<String, Object> getStatistics() {
		// The statistics map is built on first call; later calls return the same instance, so core
		// changes after that point are not reflected.
		if (mStatistic == null) {
			mStatistic = new DictionaryImpl<>(mCoreStatisticRecord.getStatistics());
		}

		return mStatistic;
	}

	/**
	 * Groups the current record belongs to.
	 *
	 * @return (read-only) groups the current record belongs to
	 */
	public final Map<String, Object> getGroup() {
		// The group map is built lazily and cached, the same way as the statistics map.
		if (mGroupBy == null) {
			mGroupBy = new DictionaryImpl<>(mCoreStatisticRecord.getGroup());
		}

		return mGroupBy;
	}

	public final CoreStatisticRecord getInternal() {
		return mCoreStatisticRecord;
	}
}
