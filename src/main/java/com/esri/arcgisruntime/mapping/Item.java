package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.WrappedListenableList;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.util.ListenableList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

/**
 * Item represents a piece of information or content, such as a map, a scene or a layer.
 */
public abstract class Item implements Loadable {

    /**
     * Subclasses may fill this directly; getTags creates it only when it is still null.
     */
    protected transient List<String> mTags;
    /**
     * Must be set through the constructor or setCoreItem before any accessor is called, because
     * most accessors read it directly without a null check.
     */
    private transient CoreItem mCoreItem;
    private String mItemId;
    private String mTitle;
    private ListenableList<String> mTypeKeywords;

    /**
     * Instantiates an Item.
     */
    public Item() {
    }

    /**
     * Instantiates an Item using the given internal Item.
     * @param coreItem internal Item
     */
    public Item(CoreItem coreItem) {
        mCoreItem = coreItem;
    }

    /**
     * Sets the internal item.
     *
     * @param coreItem internal item
     */
    protected void setCoreItem(CoreItem coreItem) {
        mCoreItem = coreItem;
    }

    /**
     * Encapsulates access information about the item.
     *
     * @return access information
     */
    public String getAccessInformation() {
        return mCoreItem.getAccessInformation();
    }

    /**
     * Returns the date this item was created.
     *
     * @return date item was created
     */
    public Calendar getCreated() {
        return createCalendarFromCoreDateTime(mCoreItem.getCreated());
    }

    /**
     * Returns a detailed description of the item.
     *
     * @return item description
     */
    public String getDescription() {
        return mCoreItem.getDescription();
    }

    /**
     * Returns the geographic extent of the item.
     *
     * @return geographic extent
     */
    public Envelope getExtent() {
        return Envelope.createFromInternal(mCoreItem.getExtent());
    }

    /**
     * Returns the unique ID of the item.
     *
     * @return unique ID
     */
    public String getItemId() {
        // Caches the ID after the first read, and setItemId keeps the cache and the internal item
        // in step.
        if (mItemId == null) {
            mItemId = mCoreItem.getItemId();
        }
        return mItemId;
    }

    protected void setItemId(String itemId) {
        mItemId = itemId;
        mCoreItem.setItemId(itemId);
    }

    /**
     * Returns the date the item was last modified.
     *
     * @return date item was last modified
     */
    public Calendar getModified() {
        return createCalendarFromCoreDateTime(mCoreItem.getModified());
    }

    /**
     * Returns the short name used for the item.
     *
     * @return short name
     */
    public String getName() {
        return mCoreItem.getName();
    }

    /**
     * Returns the snippet describing the item in a few sentences.
     *
     * @return item snippet
     */
    public String getSnippet() {
        return mCoreItem.getSnippet();
    }

    /**
     * Returns the name of the spatial reference for this item.
     *
     * @return spatial reference name
     */
    public String getSpatialReferenceName() {
        return mCoreItem.getSpatialReferenceName();
    }

    /**
     * Returns a list of tags that describe the item's content.
     *
     * @return list of tags describing the item
     */
    public List<String> getTags() {
        // Builds the wrapper once, so edits to the returned list reach the internal item through
        // the same instance.
        if (mTags == null) {
            mTags = new ListImpl<>(mCoreItem.getTags());
        }
        return mTags;
    }

    /**
     * Returns the terms of use about the item.
     *
     * @return terms of use.
     */
    public String getTermsOfUse() {
        return mCoreItem.getTermsOfUse();
    }

    /**
     * Returns the bytes of the thumbnail to display for the item.
     *
     * @return thumbnail byte array
     */
    public abstract byte[] getThumbnailData();

    /**
     * Returns the title of the item.
     *
     * @return item title
     */
    public String getTitle() {
        if (mTitle == null) {
            mTitle = mCoreItem.getTitle();
        }
        return mTitle;
    }

    /**
     * Returns a list of keywords that define the item's type.
     *
     * @return type keyword list
     */
    public List<String> getTypeKeywords() {
        if (mTypeKeywords == null) {
            // the wrapped list is the owner of its change events
            mTypeKeywords = new WrappedListenableList<>(mCoreItem.getTypeKeywords());
        }
        return mTypeKeywords;
    }

    /**
     * Sets access information about the item.
     * 
     * @param accessInformation access information
     */
    public void setAccessInformation(String accessInformation) {
        mCoreItem.setAccessInformation(accessInformation);
    }  

    /**
     * Sets a detailed description of the item.
     * 
     * @param description item description
     */
    public void setDescription(String description) {
        mCoreItem.setDescription(description);
    }    

    /**
     * Sets the geographic extent of the item.
     * 
     * @param extent geographic extent
     */
    public void setExtent(Envelope extent) {
        // Both null and an extent without a spatial reference are rejected before anything reaches
        // the internal item.
        Check.throwIfNull(extent, "extent");
        if (extent.getSpatialReference()==null) {
            throw new IllegalArgumentException("extent must have a SpatialReference");
        }
        mCoreItem.setExtent(extent.getInternal());
    }  

    /**
     * Sets the snippet describing the item in a few sentences.
     * 
     * @param snippet item snippet
     */
    public void setSnippet(String snippet) {
        mCoreItem.setSnippet(snippet);
    }

    /**
     * Sets the terms of use about the item.
     * 
     * @param termsOfUse terms of use
     */
    public void setTermsOfUse(String termsOfUse) {
        mCoreItem.setTermsOfUse(termsOfUse);
    }
    
    /**
     * Sets the thumbnail bytes of the item.
     * 
     * @param data thumbnail data
     */
    public abstract void setThumbnailData(byte[] data);

    /**
     * Sets the title of the item.
     * 
     * @param title item title
     */
    public void setTitle(String title) {
        // Null or empty titles are rejected before the cache is updated, so the cache never holds
        // an invalid title.
        Check.throwIfNullOrEmpty(title, "title");
        mTitle = title;
        mCoreItem.setTitle(title);
    }

    /**
     * Fetches the data of the backing data source and returns an input stream from which the data can be
     * read.
     * 
     * @return input stream
     * @throws IOException IO error
     */
    protected abstract InputStream fetchData() throws IOException;

    /**
     * Asynchronously fetches the data of the backing data source and returns a ListenableFuture
     * which will contain an input stream from which the data is read.
     */
    public abstract ListenableFuture<InputStream> fetchDataAsync();

    /**
     * Asynchronously fetches a thumbnail from the backing data source.
     */
    public abstract ListenableFuture<byte[]> fetchThumbnailAsync();

    /**
     * Update the item's properties with local changes made to {@code Item}.
     * @return ListenableFuture used to report the status of the update that is being performed on this item.
     */
    public abstract ListenableFuture<Void> updateItemPropertiesAsync();

    /**
     * The internal date is released straight after conversion, so the Calendar is the only copy
     * left. A null input is passed to the converter and is not disposed.
     */
    private Calendar createCalendarFromCoreDateTime(CoreDateTime coreDateTime) {
        Calendar calendar = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        if (coreDateTime != null) {
            coreDateTime.dispose();
        }
        return calendar;
    }

    /**
     * Returns the internal item.
     *
     * @return internal item
     */
    public abstract CoreItem getInternal();

}
