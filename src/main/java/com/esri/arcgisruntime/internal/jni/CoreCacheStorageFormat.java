/*
 * Maps the native integer codes of cache storage formats to enum constants, and back again through
 * getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 *
 * Defines the cache storage format
 **/
public enum CoreCacheStorageFormat {
    UNKNOWN(-1),
    COMPACT(0),
    COMPACTV2(1),
    EXPLODED(2);

    private final int mValue;

    private CoreCacheStorageFormat(int value) {
        this.mValue = value;
    }

    /**
     * Scans the constants linearly for a matching code: fromValue(1) returns COMPACTV2,
     * fromValue(-1) returns UNKNOWN, and fromValue(3) throws UnsupportedOperationException.
     */
    public static CoreCacheStorageFormat fromValue(int value) {
        CoreCacheStorageFormat result = null;
        CoreCacheStorageFormat[] formats = values();
        int length = formats.length;

        for(int index = 0; index < length; ++index) {
            CoreCacheStorageFormat format = formats[index];
            if (value == format.mValue) {
                result = format;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreCacheStorageFormat.values()");
        } else {
            return result;
        }
    }

    public final int getValue() {
        return this.mValue;
    }
}
