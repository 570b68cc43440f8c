package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A container that provides information about an online map that will be
 * taken offline to create a mobile map package.
 */
public final class OfflineMapItemInfo {


  /**
   * Unlike the other wrappers, this field is not final, but it is only assigned in the
   * constructor.
   */
  private CoreOfflineMapItemInfo mCoreOfflineMapItemInfo;


  /**
   * This constructor will create an {@code OfflineMapItemInfo} with no values for its properties.
   * The user should call the set methods corresponding to the properties
   * they wish to initialize.
   */
  public OfflineMapItemInfo() {
    // Every property starts unset; the string getters return whatever the new delegate reports.
    this(new CoreOfflineMapItemInfo());
  }

  private OfflineMapItemInfo(CoreOfflineMapItemInfo coreOfflineMapItemInfo) {
    mCoreOfflineMapItemInfo = coreOfflineMapItemInfo;
  }


  /**
   * Additional information about the accessibility of the item.
   *
   * @return access information
   */
  public final String getAccessInformation() {

    return mCoreOfflineMapItemInfo.getAccessInformation();
  }


  /**
   * Additional information about the accessibility of the item.
   *
   * @param accessInformation the access information
   */
  public final void setAccessInformation(String accessInformation) {

    mCoreOfflineMapItemInfo.setAccessInformation(accessInformation);
  }


  /**
   * A description of the item.
   *
   * @return description
   */
  public final String getDescription() {

    return mCoreOfflineMapItemInfo.getDescription();
  }


  /**
   * A description of the item.
   *
   * @param description the description
   */
  public final void setDescription(String description) {

    mCoreOfflineMapItemInfo.setDescription(description);
  }


  /**
   * A short summary description of the item.
   *
   * @return snippet
   */
  public final String getSnippet() {

    return mCoreOfflineMapItemInfo.getSnippet();
  }


  /**
   * A short summary description of the item.
   *
   * @param snippet the snippet
   */
  public final void setSnippet(String snippet) {

    mCoreOfflineMapItemInfo.setSnippet(snippet);
  }


  /**
   * Cached list view over the delegate's tags; no setter exists, so tags are changed by editing
   * the list this returns.
   */
  private List<String> mTags;


  /**
   * The tags associated with the item.
   *
   * @return the tags associated with the item
   */
  public final List<String> getTags() {

    if (mTags == null) {

      // ListImpl is not wrapped as unmodifiable, unlike the maps in the result classes, so changes
      // made through the list are meant to reach the item.
      mTags = new ListImpl<>(
              mCoreOfflineMapItemInfo.getTags());
    }

    return mTags;
  }


  /**
   * Specific terms or guidelines regarding the use of the item.
   *
   * @return terms of use
   */
  public final String getTermsOfUse() {

    return mCoreOfflineMapItemInfo.getTermsOfUse();
  }


  /**
   * Specific terms or guidelines regarding the use of the item.
   *
   * @param termsOfUse the terms of use
   */
  public final void setTermsOfUse(String termsOfUse) {

    mCoreOfflineMapItemInfo.setTermsOfUse(termsOfUse);
  }


  /**
   * Cache of the thumbnail bytes, filled on first read or by the setter.
   */
  private byte[] mThumbnailData;


  /**
   * Thumbnail image for the item.
   *
   * @return the thumbnail image
   */
  public final byte[] getThumbnailData() {

    if (mThumbnailData == null) {

      // If the delegate has no thumbnail, nothing is cached and the delegate is asked again on the
      // next call.
      CoreImage coreImage = mCoreOfflineMapItemInfo.getThumbnail();

      if (coreImage != null) {
        mThumbnailData = IOUtil.getBytes(coreImage);
        // The image is disposed after its bytes are copied; only the byte array is kept.
        coreImage.dispose();
      }
    }
    return mThumbnailData;
  }


  /**
   * Thumbnail image for the item.
   *
   * @param thumbnailData the image
   */
  public final void setThumbnailData(byte[] thumbnailData) {

    // Both null and zero-length arrays are rejected before any image is built.
    Check.throwIfNullOrEmpty(thumbnailData, "thumbnailData");
    // The caller's array is stored as given, so changing it afterward changes what
    // getThumbnailData returns, though not the delegate's image.
    mThumbnailData = thumbnailData;
    mCoreOfflineMapItemInfo.setThumbnail(new CoreImage(thumbnailData));
  }


  /**
   * The name of the item.
   *
   * @return title
   */
  public final String getTitle() {

    return mCoreOfflineMapItemInfo.getTitle();
  }


  /**
   * The name of the item.
   *
   * @param title the title
   */
  public final void setTitle(String title) {

    mCoreOfflineMapItemInfo.setTitle(title);
  }

  /**
   * Gets the internal delegate associated with this object. For internal use only.
   *
   * @return Internal
   */
  public final CoreOfflineMapItemInfo getInternal() {

    return mCoreOfflineMapItemInfo;
  }


  /**
   * Creates a new instance using Internal.
   *
   * @param internal the internal delegate
   * @return a new instance using Internal or null if Internal is null
   */
  public static OfflineMapItemInfo createFromInternal(
          CoreOfflineMapItemInfo internal) {

    return internal != null ? new OfflineMapItemInfo(internal) : null;
  }

}
