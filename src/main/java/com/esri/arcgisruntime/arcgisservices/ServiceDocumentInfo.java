package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceDocumentInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/** Service document information. */
public final class ServiceDocumentInfo {

  /**
   * Set once; all getters read from it, and only the keyword list is cached.
   */
  private final CoreServiceDocumentInfo mCoreServiceDocumentInfo;
  /**
   * Built on the first getKeywords call and reused afterwards.
   */
  private List<String> mKeywords;

  /**
   * A null core object gives null, not a wrapper.
   */
  public static ServiceDocumentInfo createFromInternal(CoreServiceDocumentInfo internalServiceDocumentInfo) {

    if (internalServiceDocumentInfo == null) {
      return null;
    }

    return new ServiceDocumentInfo(internalServiceDocumentInfo);
  }

  /**
   * Constructs a ServiceDocumentInfo object.
   * 
   * @param serviceDocumentInfo the service document.
   */
  private ServiceDocumentInfo(CoreServiceDocumentInfo serviceDocumentInfo) {
    mCoreServiceDocumentInfo = serviceDocumentInfo;
  }

  /**
   * Returns the anti-aliasing mode.
   * 
   * @return the anti-aliasing mode.
   */
  public final AntiAliasingMode getAntiAliasingMode() {
    // The anti-aliasing mode is converted to the public enum on every call.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceDocumentInfo.getAntialiasingMode());
  }

  /**
   * Returns the author of the document.
   * 
   * @return the author of the document.
   */
  public final String getAuthor() {
    return mCoreServiceDocumentInfo.getAuthor();
  }

  /**
   * Returns the document category.
   * 
   * @return the document category.
   */
  public final String getCategory() {
    return mCoreServiceDocumentInfo.getCategory();
  }

  /**
   * Returns the document comment.
   * 
   * @return the document comment.
   */
  public final String getComments() {
    return mCoreServiceDocumentInfo.getComments();
  }

  /**
   * Returns the keywords for the document.
   * 
   * @return the keywords for the document.
   */
  public final List<String> getKeywords() {
    // The list is converted once; later calls return the same instance. A null result is not
    // cached and is converted again next time.
    if (mKeywords == null) {
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreServiceDocumentInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * Returns the document subject.
   * 
   * @return the document subject.
   */
  public final String getSubject() {
    return mCoreServiceDocumentInfo.getSubject();
  }

  /**
   * Returns the text anti-aliasing mode.
   * 
   * @return the text anti-aliasing mode.
   */
  public final TextAntiAliasingMode getTextAntiAliasingMode() {
    // Converted on every call, like the anti-aliasing mode.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceDocumentInfo.getTextAntialiasingMode());
  }

  /**
   * Returns the document title.
   * 
   * @return the document title.
   */
  public final String getTitle() {
    return mCoreServiceDocumentInfo.getTitle();
  }

}
