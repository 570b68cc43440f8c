/*
 * Wraps a core related-feature query result as a FeatureSet, exposing the source feature, the
 * relationship info, the related table and an iterator over the related features. Fields, spatial
 * reference, feature, relationship info and related table are converted on first request and then
 * reused. Geometry type and the transfer-limit flag are read from the core on every call. Only the
 * iterator handed out most recently is tracked.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreRelatedFeatureQueryResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Iterator;
import java.util.List;

/**
 * The result of a related feature query on a feature table. Contains an iterator that lets you iterate over all
 * related {@linkplain ArcGISFeature arcGISFeatures} that are related to a single feature contained in the
 * {@link ArcGISFeatureTable}.
 */
public final class RelatedFeatureQueryResult implements FeatureSet {

	private List<Field> mFields;
	private SpatialReference mSpatialReference;
	/**
	 * Raw-typed wrapper holding the iterator handed out most recently; each call to iterator
	 * replaces it.
	 */
	private IteratorWrapper mFeatureIterator;
	private ArcGISFeatureTable mRelatedFeatureTable;
	private RelationshipInfo mRelationshipInfo;
	private ArcGISFeature mFeature;

	static public RelatedFeatureQueryResult createFromInternal(CoreRelatedFeatureQueryResult coreFeatureQueryResult) {
		return coreFeatureQueryResult == null ? null : new RelatedFeatureQueryResult(coreFeatureQueryResult);
	}

	private final CoreRelatedFeatureQueryResult mCoreRelatedFeatureQueryResult;

	private RelatedFeatureQueryResult(CoreRelatedFeatureQueryResult mCoreRelatedFeatureQueryResult) {
		this.mCoreRelatedFeatureQueryResult = mCoreRelatedFeatureQueryResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Field> getFields() {
		if (mFields == null) {
			// Built from the core fields once; later calls return the same list object.
			mFields = UnmodifiableListImpl.createFromInternal(mCoreRelatedFeatureQueryResult.getFields());
		}
		return mFields;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GeometryType getGeometryType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreRelatedFeatureQueryResult.getGeometryType());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference.createFromInternal(mCoreRelatedFeatureQueryResult.getSpatialReference());
		}
		return mSpatialReference;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Iterator<Feature> iterator() {
		// The previous iterator has setInvalid called on it before a new one is created, and only
		// the new one is kept in mFeatureIterator.
		if (mFeatureIterator != null) {
			mFeatureIterator.setInvalid();
		}
		mFeatureIterator = new IteratorWrapper<>(mCoreRelatedFeatureQueryResult.iterator());
		return mFeatureIterator;
	}

	public ArcGISFeature getFeature() {
		// If the conversion yields null, the field stays null and the next call converts again.
		if (mFeature == null) {
			mFeature = ArcGISFeature.createFromInternal(mCoreRelatedFeatureQueryResult.getFeature());
		}
		return mFeature;
	}

	public RelationshipInfo getRelationshipInfo() {
		if (mRelationshipInfo == null) {
			mRelationshipInfo = RelationshipInfo.createFromInternal(mCoreRelatedFeatureQueryResult.getRelationshipInfo());
		}
		return mRelationshipInfo;
	}

	public boolean isTransferLimitExceeded() {
		// Read from the core on each call, not cached.
		return mCoreRelatedFeatureQueryResult.getIsTransferLimitExceeded();
	}

	public ArcGISFeatureTable getRelatedTable() {
		if (mRelatedFeatureTable == null) {
			// The converted table is cast to ArcGISFeatureTable, so a related table of another
			// public type would raise ClassCastException here.
			mRelatedFeatureTable = (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreRelatedFeatureQueryResult.getRelatedTable());
		}
		return mRelatedFeatureTable;
	}

	public CoreRelatedFeatureQueryResult getInternal() {
		return mCoreRelatedFeatureQueryResult;
	}
}
