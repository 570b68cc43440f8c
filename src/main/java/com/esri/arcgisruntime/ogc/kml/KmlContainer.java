package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLContainer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A KmlNode that groups "child" nodes in a parent-child relationship.
 */
public abstract class KmlContainer extends KmlNode {

  private final CoreKMLContainer mCoreKMLContainer;

  /**
   * Created on first call to getChildNodes and reused until onRefresh clears it.
   */
  private ListImpl<KmlNode> mChildNodeList;

  /**
   * Gets the specified way child items should be displayed within this container.
   *
   * @return the list item type
   */
  public ListItemType getListItemType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLContainer.getListItemType());
  }

  /**
   * Sets the specified way child items should be displayed within this container.
   *
   * @param listItemType the list item type to use
   */
  public void setListItemType(ListItemType listItemType) {
    Check.throwIfNull(listItemType, "listItemType");
    mCoreKMLContainer.setListItemType(CoreTypeConverterUtil.convertToInternal(listItemType));
  }

  /**
   * Gets the list of all child nodes contained within this container.
   *
   * @return the child nodes of this container.
   */
  public List<KmlNode> getChildNodes() {
    if (mChildNodeList == null) {
      // Wraps the core child node list once; later calls return the same list object.
      mChildNodeList = new ListImpl<>(mCoreKMLContainer.getChildNodes());
    }
    return mChildNodeList;
  }

  /**
   * Gets whether the children of this container should be expanded in the
   * list of content.
   *
   * @return true if children should be expanded, false otherwise
   */
  public boolean isOpen() {
    // Read from the core container each time, with no caching on this side.
    return mCoreKMLContainer.getIsOpen();
  }


  /**
   * Sets whether the children of this container should be expanded in the
   * list of content.
   *
   * @param isOpen true to expand children, false to collapse them
   */
  public void setOpen(boolean isOpen) {
    mCoreKMLContainer.setIsOpen(isOpen);
  }

  /**
   * Gets the partial visibility of this container and its contents.
   *
   * @return true if partially visible, otherwise false
   */
  public boolean isPartiallyVisible() {
    // Read-only; there is no setter, and the value comes from the core container.
    return mCoreKMLContainer.getIsPartiallyVisible();
  }

  /**
   * Constructs a KmlContainer instance.
   *
   * @param coreKmlContainer the underlying core reference
   */
  @SuppressWarnings("WeakerAccess")
  protected KmlContainer(CoreKMLContainer coreKmlContainer) {
    super(coreKmlContainer);
    mCoreKMLContainer = coreKmlContainer;
  }

  @Override
  protected void onRefresh() {
    // Drops the cached child list so the next getChildNodes call wraps the core list again after a
    // refresh.
    mChildNodeList = null;
  }

  /**
   * Describes how "child" nodes are displayed under a container
   * if shown in a tree view.
   */
  public enum ListItemType {
    /**
     * Indicates a visibility checkbox
     */
    CHECK,
    /**
     * Indicates a radio button group; only one item in the folder
     * may be selected at a time
     */
    RADIO_FOLDER,
    /**
     * Indicates a visibility checkbox; children are not shown in a tree view
     */
    CHECK_HIDE_CHILDREN,
    /**
     * Indicates the list item type is unknown.
     */
    UNKNOWN,
    /**
     * Indicates a visibility checkbox; unchecked children indicates that their
     * visibility is unchecked
     */
    CHECK_OFF_ONLY,
  }
}
