package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;

/**
 * Represents a set of KML features in a KML file.
 */
public final class KmlDocument extends KmlContainer {

    //creates KmlDocument instances when the internal core gets passed back into a KmlDocument object reference
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDocument, KmlDocument> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLDocument, KmlDocument>() {
        @Override
        public KmlDocument wrap(CoreKMLDocument coreKmlDocument) {
            // false keeps the cache callback from adding the wrapper a second time; the cache
            // records it itself.
            return new KmlDocument(coreKmlDocument , false);
        }
    };

    //Caches the wrappers by their internal core object, getWrapper is used to get the wrapper of a core object.
    private static final WeakRefWrapperCache<CoreKMLDocument, KmlDocument> WRAPPER_CACHE = new WeakRefWrapperCache<CoreKMLDocument, KmlDocument>(WRAPPER_CALLBACK);

    KmlDocument(CoreKMLDocument coreKMLDocument, boolean addToCache) {
        super(coreKMLDocument);
        if(addToCache){
            // Only a document the user creates is added here, so a later createFromInternal call
            // on the same core object returns this instance.
            WRAPPER_CACHE.addWrapper(this, coreKMLDocument);
        }
    }

    /**
     * Creates a new KML Document.
     */
    public KmlDocument() {
        this(new CoreKMLDocument(),true);
    }


    public static KmlDocument createFromInternal(CoreKMLDocument coreKMLDocument) {

        if(coreKMLDocument == null){
            return null;
        }
        else{
            // While a wrapper is still held it is reused; otherwise a new one is made through the
            // callback.
            return WRAPPER_CACHE.getWrapper(coreKMLDocument);
        }
    }

}
