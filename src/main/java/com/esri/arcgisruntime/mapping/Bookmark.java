package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBookmark;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A bookmark is a named viewpoint, used to mark significant locations in the map.
 */
public final class Bookmark {

    //region fields
    private static final String EXCEPTION_MSG_VIEWPOINT_NULL_ARG = "viewpoint argument must not be null";

    private final CoreBookmark mCoreBookmark;
    /**
     * Cached public viewpoint, filled lazily from the core bookmark, or set directly when one is
     * supplied.
     */
    private Viewpoint mViewpoint;
    //endregion fields

    //region constructors
    /**
     * Create a bookmark instance from a core bookmark object.
     *
     * @param bookmark the bookmark in internal form
     * @return the converted bookmark in public form
     */
    public static Bookmark createFromInternal(CoreBookmark bookmark) {
        // Null gives null, so callers can pass a missing core bookmark straight through.
        return bookmark != null ? new Bookmark(bookmark) : null;
    }

    /**
     * Constructs a new instance of {@code Bookmark} with a Core Bookmark.
     *
     * @param bookmark the core Bookmark to set on this bookmark
     */
    private Bookmark(CoreBookmark bookmark) {
        mCoreBookmark = bookmark;
    }

    /**
     * Constructs a new instance of {@code Bookmark}.
     */
    public Bookmark() {
        this(new CoreBookmark());
    }

    /**
     * Constructs a new instance of {@code Bookmark} with the specified name and viewpoint.
     *
     * @param name name of the bookmark
     * @param viewpoint viewpoint associated with the bookmark
     * @throws IllegalArgumentException if viewpoint is null
     */
    public Bookmark(String name, Viewpoint viewpoint) {
        // The viewpoint is checked and converted before the core bookmark exists, so a null
        // viewpoint throws and no half-built bookmark results.
        this(new CoreBookmark(name, getInternal(viewpoint)));
        // Cache the given object so getViewpoint returns this same instance and skips converting
        // back.
        mViewpoint = viewpoint;
    }
    //endregion constructors

    //region methods
    /**
     * Ensures that the given Viewpoint is not null and returns its internal form.
     *
     * @param viewpoint the Viewpoint to check for null
     * @return the internal viewpoint
     * @throws IllegalArgumentException if the Viewpoint is null
     */
    private static CoreViewpoint getInternal(Viewpoint viewpoint) {
        if (viewpoint == null) {
            throw new IllegalArgumentException(EXCEPTION_MSG_VIEWPOINT_NULL_ARG);
        }
        return viewpoint.getInternal();
    }

    /**
     * Returns the viewpoint associated with the bookmark. This is the map extent or scale to which the bookmark points.
     *
     * @return viewpoint associated with the bookmark
     */
    public final Viewpoint getViewpoint() {
        // Only converts when nothing is cached; a null core viewpoint leaves the cache null and is
        // converted again next call.
        if (mViewpoint == null) {
            mViewpoint = CoreTypeConverterUtil.convertToPublic(mCoreBookmark.getViewpoint());
        }

        return mViewpoint;
    }

    /**
     * Sets the viewpoint associated with this bookmark. This is the map extent or scale to which the bookmark points.
     *
     * @param viewpoint a viewpoint object to associate with this bookmark
     */
    public final void setViewpoint(Viewpoint viewpoint) {
        // Unlike the constructor, null is allowed here and clears the viewpoint in both the cache
        // and the core.
        mViewpoint = viewpoint;
        mCoreBookmark.setViewpoint(viewpoint != null ? viewpoint.getInternal() : null);
    }

    /**
     * Returns the name of the bookmark.
     *
     * @return name of the bookmark
     */
    public final String getName() {
        return mCoreBookmark.getName();
    }

    /**
     * Sets the name of the bookmark.
     *
     * @param name a name to set on the bookmark
     */
    public final void setName(String name) {
        mCoreBookmark.setName(name);
    }

    /**
     * Makes a copy of this bookmark.
     *
     * @return the copy
     */
    public final Bookmark copy() {
        // The copy wraps a cloned core bookmark and starts with an empty viewpoint cache, so it
        // rebuilds its own viewpoint.
        return new Bookmark(mCoreBookmark.clone());
    }
    //endregion methods

    //region internal
    public final CoreBookmark getInternal() {
        return mCoreBookmark;
    }
    //endregion
}
