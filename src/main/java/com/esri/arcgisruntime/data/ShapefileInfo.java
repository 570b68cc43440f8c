/*
 * Exposes a shapefile's descriptive metadata read from its native info object. Text fields are
 * read from the native object on each call, while tags and the thumbnail are fetched once and then
 * kept. ShapefileFeatureTable.getInfo creates it through createFromInternal.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreShapefileInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

public final class ShapefileInfo {
    private final CoreShapefileInfo mCoreShapefileInfo;
    private List<String> mTags;
    private byte[] mThumbnail;

    /**
     * A null native object gives null, not an empty info.
     */
    public static ShapefileInfo createFromInternal(CoreShapefileInfo coreShapefileInfo) {
        return coreShapefileInfo != null ? new ShapefileInfo(coreShapefileInfo) : null;
    }

    private ShapefileInfo(CoreShapefileInfo coreShapefileInfo) {
        mCoreShapefileInfo = coreShapefileInfo;
    }

    public final String getCopyrightText() {
        return mCoreShapefileInfo.getCopyrightText();
    }

    public final String getCredits() { return mCoreShapefileInfo.getCredits(); }

    public final String getDescription() { return mCoreShapefileInfo.getDescription(); }

    public final String getSummary() {
        return mCoreShapefileInfo.getSummary();
    }

    public final List<String> getTags() {
        // Tags are wrapped once as an unmodifiable list, and that same list is returned on later
        // calls.
        if (mTags == null) {
            mTags = UnmodifiableListImpl.createFromInternal(mCoreShapefileInfo.getTags());
        }
        return mTags;
    }

    public final byte[] getThumbnail() {
        // When the native object has no thumbnail the field stays null, so each later call asks
        // again.
        if (mThumbnail == null) {
            final CoreImage image = mCoreShapefileInfo.getThumbnail();
            if(image != null) {
                // Takes the encoded bytes as a Java array before the native image is disposed;
                // only the bytes are kept.
                mThumbnail = image.getEncodedBuffer().getByteArray();

                image.dispose();
            }
        }
        return mThumbnail;
    }

    public final CoreShapefileInfo getInternal() {
        return mCoreShapefileInfo;
    }
}
