package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * An ArcGISFeatureTable backed by a geodatabase.
 */
public final class GeodatabaseFeatureTable extends ArcGISFeatureTable {

    private final com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable mCoreGeodatabaseFeatureTable;
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Holds the public wrapper of the parent geodatabase, filled in lazily on first use.
     */
    private Geodatabase mCoreGeodatabase;

    private static final WeakRefWrapperCache.CreateWrapperCallback<com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> WRAPPER_CALLBACK = new GeodatabaseFeatureTableWrapperCallback();

    private static final WeakRefWrapperCache<com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> WRAPPER_CACHE
            = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Returns null for a null core table. Otherwise it returns the wrapper cached for that core
     * table, so lookups by name or by id for the same table give the same instance.
     */
    public static GeodatabaseFeatureTable createFromInternal(com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable geodatabaseFeatureTable) {
      if (geodatabaseFeatureTable != null) {
        return WRAPPER_CACHE.getWrapper(geodatabaseFeatureTable);
      } else {
        return null;
      }
    }

    /**
     * Constructor for constructing a feature table to perform relationship
     * queries.
     *
     * @param featureTable Table used to perform the relationship query
     * @param relationshipInfo Identifies a relationship to query in that feature table
     */
    public GeodatabaseFeatureTable(GeodatabaseFeatureTable featureTable, RelationshipInfo relationshipInfo) {
      // The arguments are validated in a static helper because the check must finish before
      // this(...), and no instance code can run before that call.
      this(validateAndCreateCoreTable(featureTable, relationshipInfo), true);
    }

    /**
     * Package-private so that new wrappers come only from the cache callback or the relationship
     * constructor. addToCache chooses whether this instance registers itself in WRAPPER_CACHE.
     */
    GeodatabaseFeatureTable(com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable, boolean addToCache) {
      super(coreGeodatabaseFeatureTable);
      mCoreGeodatabaseFeatureTable = coreGeodatabaseFeatureTable;

      if (addToCache) {
        WRAPPER_CACHE.addWrapper(this, mCoreGeodatabaseFeatureTable);
      }
    }

    private static com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable validateAndCreateCoreTable(GeodatabaseFeatureTable featureTable, RelationshipInfo relationshipInfo) {
      Check.throwIfNull(featureTable, "table");
      Check.throwIfNull(relationshipInfo, "relationshipInfo");
      return new com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable(featureTable.getInternal(), relationshipInfo.getInternal());
    }

    /**
     * Returns the containing Geodatabase for this feature table.
     *
     * @return the containing Geodatabase for this feature table
     */
    public Geodatabase getGeodatabase() {
      // Resolved only on first use and then kept. Going through Geodatabase.createFromInternal
      // means that wrapper is the cached one, so tables of the same geodatabase share one
      // Geodatabase instance. A null core result is not cached and is looked up again on the next
      // call.
      if (mCoreGeodatabase == null) {
        mCoreGeodatabase = Geodatabase.createFromInternal(mCoreGeodatabaseFeatureTable.getGeodatabase());
      }
      return mCoreGeodatabase;
    }

    /**
     * Returns true when there are local edits since a calendar date.
     *
     * @param since from which date the edits are to be checked since
     * @return true if there are local edits
     */
    public boolean hasLocalEditsSince(Calendar since) {
      Check.throwIfNull(since, "calendar");
      // The Calendar is converted to the core date form; a null date throws before it gets that
      // far.
      return mCoreGeodatabaseFeatureTable.hasLocalEditsSince(CoreTypeConverterUtil.convertToInternal(since));
    }

    @Override
    public com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable getInternal() {
      return mCoreGeodatabaseFeatureTable;
    }

    @Override
    protected void onRequestRequired(CoreRequest request) {
      mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }
}
