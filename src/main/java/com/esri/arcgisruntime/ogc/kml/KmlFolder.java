package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;

/**
 * A KML Folder in the KML layer. A folder is NOT a map feature and therefore does not have geographical geometry or
 * any other inherit graphical representation on the map layer. The folder is intended to only contain KML element such
 * as KML features, style definitions, and other KML Folder objects.
 *
 **/
public final class KmlFolder extends KmlContainer {

    //creates KmlFolder instances when the internal core gets passed back into a KmlFolder object reference
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLFolder, KmlFolder> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLFolder, KmlFolder>() {
        @Override
        public KmlFolder wrap(CoreKMLFolder coreKmlDocument) {
            // Passing false here is needed because the cache inserts the wrapper it gets from this
            // callback itself.
            return new KmlFolder(coreKmlDocument , false);
        }
    };


    //Caches the wrappers by their internal core object, getWrapper is used to get the wrapper of a core object.
    private static final WeakRefWrapperCache<CoreKMLFolder, KmlFolder> WRAPPER_CACHE = new WeakRefWrapperCache<CoreKMLFolder, KmlFolder>(WRAPPER_CALLBACK);

    KmlFolder(CoreKMLFolder coreKMLFolder, boolean addToCache) {
        super(coreKMLFolder);
        if(addToCache){
            // Documents and folders each keep their own cache, so a core folder is wrapped only as
            // a KmlFolder, never by the document cache.
            WRAPPER_CACHE.addWrapper(this, coreKMLFolder);
        }
    }

    /**
     * Creates a new KmlFolder.
     */
    public KmlFolder() {
        // A folder built with this constructor is cached right away, so core callbacks that return
        // this folder give back this instance.
        this(new CoreKMLFolder(),true);
    }


    public static KmlFolder createFromInternal(CoreKMLFolder coreKMLFolder) {

        if(coreKMLFolder == null){
            return null;
        }
        else{
            // Null is handled above; a core folder with no live wrapper gets a fresh one with
            // addToCache false.
            return WRAPPER_CACHE.getWrapper(coreKMLFolder);
        }
    }
}
