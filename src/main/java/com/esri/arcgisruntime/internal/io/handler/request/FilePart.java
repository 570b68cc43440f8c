/*
 * Holds one file section of a multipart body: the form field name, an optional content type, the
 * filename and the raw bytes, all fixed at construction. MultipartHttpEntity creates these in
 * addFilePart and reads them in writeTo; the byte array is kept as passed, not copied.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

final class FilePart {
    private final String mName;
    private final String mContentType;
    private final String mFilename;
    private final byte[] mData;

    public FilePart(String name, String contentType, String fileName, byte[] fileContents) {
        this.mName = name;
        this.mContentType = contentType;
        this.mFilename = fileName;
        this.mData = fileContents;
    }

    public final String getName() {
        return mName;
    }

    public final String getContentType() {
        return mContentType;
    }

    public final String getFilename() {
        return mFilename;
    }

    public final byte[] getData() {
        return mData;
    }
}
