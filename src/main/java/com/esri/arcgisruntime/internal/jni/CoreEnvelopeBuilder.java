package com.esri.arcgisruntime.internal.jni;

/**
 * Builder for envelopes; native lifetime handling is inherited from CoreGeometryBuilder.
 */
public class CoreEnvelopeBuilder extends CoreGeometryBuilder {

  /**
   * Creates an instance of {@code CoreEnvelopeBuilder} from a handle to a native EnvelopeBuilder object; a 0 handle
   * gives null.
   */
  public static CoreEnvelopeBuilder createCoreEnvelopeBuilderFromHandle(long handle) {
    CoreEnvelopeBuilder ret = null;
    if (handle != 0) {
      ret = new CoreEnvelopeBuilder();
      // If the base constructor made a native object, it is destroyed so the adopted handle
      // replaces it.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  /**
   * This constructor is private, so instances come only from the handle factory.
   */
  private CoreEnvelopeBuilder() {
  }

}
