package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.image.Image;

/**
 * A future that converts the result of a core task into a JavaFX image.
 */
class GeoViewExportImageFuture extends CoreTaskListenableFuture<Image> {

    /**
     * Package-visible and set once; nothing in this class reads it.
     */
    final GeoView geoView;

    GeoViewExportImageFuture(GeoView geoView, CoreTask coreTask) {
        super(coreTask);
        // Kept for the life of the future, so the view stays reachable from it.
        this.geoView = geoView;
    }

    /**
     * Converts the element's image and disposes of the core image afterwards.
     */
    @Override
    protected Image convertElement(CoreElement element) {

        // Disposes the core image in finally, so it is freed even when the conversion throws; the
        // returned JavaFX image must therefore not depend on the core image staying alive.
        CoreImage coreImage = element.getValueAsImage();
        // If getValueAsImage throws, nothing is disposed, because the try block starts only after
        // it.
        try {
            return CoreTypeConverterUtil.convertToPublic(coreImage);
        } finally {
            coreImage.dispose();
        }
    }
}
