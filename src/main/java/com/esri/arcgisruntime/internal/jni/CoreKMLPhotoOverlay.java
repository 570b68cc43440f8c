/*
 * Adopts a handle to a native KML photo overlay as a CoreKMLNode subclass. It adds no properties,
 * and its private constructor leaves the factory as the only way to obtain an instance.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLPhotoOverlay extends CoreKMLNode {

    public static CoreKMLPhotoOverlay createCoreKMLPhotoOverlayFromHandle(long handle) {
        CoreKMLPhotoOverlay coreKMLPhotoOverlay = null;
        if (handle != 0) {
            coreKMLPhotoOverlay = new CoreKMLPhotoOverlay();
            if (coreKMLPhotoOverlay.mHandle != 0) {
                nativeDestroy(
                        coreKMLPhotoOverlay.mHandle
                );
            }
            coreKMLPhotoOverlay.setHandle(handle);
        }
        return coreKMLPhotoOverlay;
    }

    private CoreKMLPhotoOverlay() {
    }

}
