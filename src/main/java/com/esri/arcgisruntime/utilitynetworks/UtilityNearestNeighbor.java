package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Configures criteria for finding the N nearest neighbors.
 */
public final class UtilityNearestNeighbor {

    private final CoreUtilityNearestNeighbor mCoreUtilityNearestNeighbor;

    /**
     * Lazily cached views; count is read straight from the core each time since it is a primitive.
     */
    private List<UtilityAssetType> mAssetTypes;
    private List<UtilityCategory> mCategories;
    private UtilityNetworkAttribute mCostNetworkAttribute;

    public static UtilityNearestNeighbor createFromInternal(CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {
        // Null core input yields null rather than throwing.
        return coreUtilityNearestNeighbor != null ? new UtilityNearestNeighbor(coreUtilityNearestNeighbor) : null;
    }

    /**
     * Creates a new instance of this class capturing the number of near features to find and the asset types
     * in terms of which neighbors should be found.
     *
     * @param costNetworkAttribute a {@link UtilityNetworkAttribute} providing the attribute used to
     *                             calculate the nearest neighbor; must not be {@code null}
     * @param count    an int specifying the number of neighbors to find
     *                 (this must be greater than 0)
     * @param assetTypes an Iterable of {@link UtilityAssetType} specifying the asset types in terms of which neighbors
     *                   should be found; must not be {@code null} or empty
     * @return a created instance of this class
     */
    public static UtilityNearestNeighbor createWithAssetTypes(UtilityNetworkAttribute costNetworkAttribute,
                                                             int count, Iterable<UtilityAssetType> assetTypes) {
        // Validation runs before any core call, so bad input fails with the checked argument's
        // name instead of inside native code.
        Check.throwIfNull(costNetworkAttribute, "costNetworkAttribute");
        // Count must be at least 1; zero or negative values are rejected here.
        Check.throwIfZeroOrNegative(count, "count");
        // Unlike the combined factory, the asset types alone must be non-empty here.
        Check.throwIfNullOrEmpty(assetTypes, "assetTypes");

        return new UtilityNearestNeighbor(CoreUtilityNearestNeighbor.createWithAssetTypes(costNetworkAttribute.getInternal(),
                count, CoreCollectionTypeConverterUtil.convertToInternal(assetTypes, UtilityAssetType.class)));
    }

    /**
     * Creates a new instance of this class capturing the number of near features to find and the categories
     * in terms of which neighbors should be found.
     *
     * @param costNetworkAttribute a {@link UtilityNetworkAttribute} providing the attribute used to
     *                             calculate the nearest neighbor; must not be {@code null}
     * @param count    an int specifying the number of neighbors to find
     *                 (this must be greater than 0)
     * @param categories an Iterable of {@link UtilityCategory} specifying the categories
     *                   in terms of which neighbors should be found; must not be {@code null} or empty
     * @return a created instance of this class
     */
    public static UtilityNearestNeighbor createWithCategories(UtilityNetworkAttribute costNetworkAttribute, int count, Iterable<UtilityCategory> categories) {
        // Same order of checks as createWithAssetTypes: attribute, then count, then the
        // collection.
        Check.throwIfNull(costNetworkAttribute, "costNetworkAttribute");
        Check.throwIfZeroOrNegative(count, "count");
        // Categories must contain at least one element when used alone.
        Check.throwIfNullOrEmpty(categories, "categories");

        return new UtilityNearestNeighbor(CoreUtilityNearestNeighbor.createWithCategories(
                costNetworkAttribute.getInternal(), count,
                CoreCollectionTypeConverterUtil.convertToInternal(categories, UtilityCategory.class)));
    }

    /**
     * Creates a {@link UtilityNearestNeighbor} capturing the number of near features to find and the asset types
     * and categories in terms of which neighbors should be found.
     *
     * @param costNetworkAttribute a {@link UtilityNetworkAttribute} providing the attribute used to
     *                             calculate the nearest neighbor; must not be {@code null}
     * @param count    an int specifying the number of neighbors to find
     *                 (this must be greater than 0)
     * @param assetTypes an Iterable of {@link UtilityAssetType} specifying the asset types
     *                   in terms of which neighbors should be found; must not be {@code null}
     * @param categories an Iterable of {@link UtilityCategory} specifying the categories
     *                   in terms of which neighbors should be found; must not be {@code null}
     * @return a created instance of this class
     * @throws IllegalArgumentException if both {@code assetTypes} and {@code categories} collections are empty.
     */
    public static UtilityNearestNeighbor createWithAssetTypesAndCategories(
            UtilityNetworkAttribute costNetworkAttribute, int count,
            Iterable<UtilityAssetType> assetTypes, Iterable<UtilityCategory> categories) {

        Check.throwIfNull(costNetworkAttribute, "costNetworkAttribute");
        Check.throwIfZeroOrNegative(count, "count");
        // Either collection may be empty here, but not null; the emptiness rule is checked jointly
        // below.
        Check.throwIfNull(assetTypes, "assetTypes");
        Check.throwIfNull(categories, "categories");

        // Only a fresh iterator is used to test emptiness, so an Iterable that can be iterated
        // once would be consumed before conversion. Example: empty asset types plus one category
        // passes; both empty throws.
        if (!assetTypes.iterator().hasNext() && !categories.iterator().hasNext()) {
            throw new IllegalArgumentException("Both assetTypes and categories are empty");
        }

        return new UtilityNearestNeighbor(CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(
                costNetworkAttribute.getInternal(), count,
                CoreCollectionTypeConverterUtil.convertToInternal(assetTypes, UtilityAssetType.class),
                CoreCollectionTypeConverterUtil.convertToInternal(categories, UtilityCategory.class)));
    }

    /**
     * A utility network attribute providing the attribute used to calculate the nearest neighbor.
     */
    public final UtilityNetworkAttribute getCostNetworkAttribute() {
        // The wrapper is created once and reused while the conversion gives a non-null value.
        if (mCostNetworkAttribute == null) {
            mCostNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityNearestNeighbor.getCostNetworkAttribute());
        }

        return mCostNetworkAttribute;
    }

    /**
     * The number of nearest neighbors to find.
     */
    public final int getCount() {
        return mCoreUtilityNearestNeighbor.getCount();
    }

    /**
     * A list of asset types from which nearest neighbors will be found.
     */
    public final List<UtilityAssetType> getAssetTypes() {
        // Cached unmodifiable view; callers cannot change the asset types after construction.
        if (mAssetTypes == null) {
            mAssetTypes = UnmodifiableListImpl.createFromInternal(mCoreUtilityNearestNeighbor.getAssetTypes());
        }

        return mAssetTypes;
    }

    /**
     * A list of categories from which nearest neighbors will be found.
     * @see #getAssetTypes()
     * @see UtilityCategory
     */
    public final List<UtilityCategory> getCategories() {
        // Same caching as getAssetTypes; the list is read-only.
        if (mCategories == null) {
            mCategories = UnmodifiableListImpl.createFromInternal(mCoreUtilityNearestNeighbor.getCategories());
        }

        return mCategories;
    }

    public final CoreUtilityNearestNeighbor getInternal() {
        return mCoreUtilityNearestNeighbor;
    }

    /**
     * Private so instances come only from the checked factories or createFromInternal.
     */
    private UtilityNearestNeighbor(CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {
        mCoreUtilityNearestNeighbor = coreUtilityNearestNeighbor;
    }
}
