/*
 * Wraps a native label definition in a Java object that keeps the native pointer in mHandle and
 * passes every property read and write to a static native method keyed by that pointer. Enum
 * properties cross the boundary as ints, converted with each enum's getValue and fromValue. Text
 * comes back as byte arrays decoded here as UTF-8, and object properties come back as pointers
 * that the matching factory wraps. Instances come from the two-argument constructor, from
 * createCoreLabelDefinitionFromHandle or from fromJSON. Each wrapper destroys its native object at
 * most once, through dispose or the finalizer, and its handle is 0 after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelDefinition implements CoreJSONSerializable {

  /**
   * Native pointer, where 0 means no native object: either none has been adopted yet or the
   * wrapper has been disposed. Every getter and setter passes this value unchecked.
   */
  protected long mHandle;
  /**
   * Guards disposeInner so nativeDestroy runs at most once per wrapper, even when dispose and the
   * finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // static initializer to set up the runtime environment
  static {
    // Runs once during class initialization, which the JVM completes before any static native
    // method of this class can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing native pointer, and the returned wrapper then destroys it on dispose or
   * finalization. Two wrappers built from the same pointer would each destroy it. A pointer of 0
   * yields null rather than an empty wrapper.
   */
  public static CoreLabelDefinition createCoreLabelDefinitionFromHandle(long pointer) {
    CoreLabelDefinition ret = null;
    if (pointer != 0) {
      ret = new CoreLabelDefinition();
      // Frees any pointer the fresh instance already holds before setHandle overwrites it, so
      // adopting the new pointer cannot strand an earlier native object.
      if (ret.getHandle() != 0) {
        nativeDestroy(ret.getHandle());
      }
      ret.setHandle(pointer);
    }
    return ret;
  }

  // default constructor
  protected CoreLabelDefinition() {

  }

  /**
   * A null expression or text symbol is sent as pointer 0. The pointer returned by the native
   * create call belongs to this wrapper, and dispose releases it.
   */
  public CoreLabelDefinition(CoreLabelExpression expression, CoreTextSymbol textSymbol) {

    setHandle(nativeCreateWithExpressionAndSymbol(expression != null ? expression.getHandle() : 0, textSymbol != null ? textSymbol.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Wraps the returned pointer in a new CoreLabelAngle on every call, so two calls give two
   * distinct Java objects.
   */
  public CoreLabelAngle getAngle() {
    return CoreLabelAngle.createCoreLabelAngleFromHandle(
        nativeGetAngle(getHandle())
    );
  }

  /**
   * Object-valued setters send 0 for null, so setAngle(null) reaches the native side instead of
   * failing in Java.
   */
  public void setAngle(CoreLabelAngle angle) {
    nativeSetAngle(getHandle(), angle != null ? angle.getHandle() : 0);
  }

  public CoreLabelDeconflictionStrategy getDeconflictionStrategy() {
    return CoreLabelDeconflictionStrategy.fromValue(
        nativeGetDeconflictionStrategy(getHandle())
    );
  }

  public void setDeconflictionStrategy(CoreLabelDeconflictionStrategy deconflictionStrategy) {
    // Enum setters call getValue on the argument, so a null strategy throws NullPointerException
    // before any native call, unlike the object setters.
    nativeSetDeconflictionStrategy(getHandle(), deconflictionStrategy.getValue());
  }

  /**
   * Goes through CoreLabelExpression.createFromHandle, which asks the native object for its type
   * and returns the matching subclass wrapper, or null for pointer 0.
   */
  public CoreLabelExpression getExpression() {
    return CoreLabelExpression.createFromHandle(
        nativeGetExpression(getHandle())
    );
  }

  public void setExpression(CoreLabelExpression expression) {
    // Sends the expression's current handle, so an expression that has already been disposed has
    // handle 0 and is sent the same way as null.
    nativeSetExpression(getHandle(), expression != null ? expression.getHandle() : 0);
  }

  public CoreLabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
    return CoreLabelOverlapStrategy.fromValue(
        nativeGetFeatureBoundaryOverlapStrategy(getHandle())
    );
  }

  public void setFeatureBoundaryOverlapStrategy(CoreLabelOverlapStrategy featureBoundaryOverlapStrategy) {
    nativeSetFeatureBoundaryOverlapStrategy(getHandle(), featureBoundaryOverlapStrategy.getValue());
  }

  /**
   * Uses the same CoreLabelOverlapStrategy type as the boundary and label overlap properties, but
   * has its own native getter and setter.
   */
  public CoreLabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
    return CoreLabelOverlapStrategy.fromValue(
        nativeGetFeatureInteriorOverlapStrategy(getHandle())
    );
  }

  public void setFeatureInteriorOverlapStrategy(CoreLabelOverlapStrategy featureInteriorOverlapStrategy) {
    nativeSetFeatureInteriorOverlapStrategy(getHandle(), featureInteriorOverlapStrategy.getValue());
  }

  public CoreLabelGeometryStrategy getGeometryStrategy() {
    // CoreLabelGeometryStrategy.fromValue maps the native int to a constant, so 2 becomes
    // USECLIPPEDGEOMETRY, and any int other than 0, 1 or 2 throws UnsupportedOperationException.
    return CoreLabelGeometryStrategy.fromValue(
        nativeGetGeometryStrategy(getHandle())
    );
  }

  public void setGeometryStrategy(CoreLabelGeometryStrategy geometryStrategy) {
    // Sends the constant's int code, for example 1 for USEGEOMETRY.
    nativeSetGeometryStrategy(getHandle(), geometryStrategy.getValue());
  }

  public CoreLabelOverlapStrategy getLabelOverlapStrategy() {
    return CoreLabelOverlapStrategy.fromValue(
        nativeGetLabelOverlapStrategy(getHandle())
    );
  }

  public void setLabelOverlapStrategy(CoreLabelOverlapStrategy labelOverlapStrategy) {
    nativeSetLabelOverlapStrategy(getHandle(), labelOverlapStrategy.getValue());
  }

  public CoreLabelLineConnection getLineConnection() {
    return CoreLabelLineConnection.fromValue(
        nativeGetLineConnection(getHandle())
    );
  }

  public void setLineConnection(CoreLabelLineConnection lineConnection) {
    nativeSetLineConnection(getHandle(), lineConnection.getValue());
  }

  public CoreLabelLineOrientation getLineOrientation() {
    return CoreLabelLineOrientation.fromValue(
        nativeGetLineOrientation(getHandle())
    );
  }

  public void setLineOrientation(CoreLabelLineOrientation lineOrientation) {
    nativeSetLineOrientation(getHandle(), lineOrientation.getValue());
  }

  public double getMaxScale() {
    // Scale values pass through as plain doubles. No range check, and no check that min and max
    // are in order, happens in Java.
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale) {
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public CoreLabelMultipartStrategy getMultipartStrategy() {
    return CoreLabelMultipartStrategy.fromValue(
        nativeGetMultipartStrategy(getHandle())
    );
  }

  public void setMultipartStrategy(CoreLabelMultipartStrategy multipartStrategy) {
    nativeSetMultipartStrategy(getHandle(), multipartStrategy.getValue());
  }

  public String getName() {
    String ret = null;
    // The native side returns raw bytes, decoded here as UTF-8. A null array gives null, and the
    // checked UnsupportedEncodingException is rethrown as an ArcGISRuntimeException with the
    // COMMONUSERDEFINEDFAILURE code and the original as its cause.
    byte[] retArray = nativeGetName(getHandle());
    if (retArray != null) {
      try {
        ret = new String(retArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setName(String name) {
    // Hands the Java String straight to the native method, so the UTF-8 decoding in getName has no
    // Java-side counterpart here.
    nativeSetName(getHandle(), name);
  }

  public double getOffsetDistance() {
    return nativeGetOffsetDistance(getHandle());
  }

  public void setOffsetDistance(double offsetDistance) {
    nativeSetOffsetDistance(getHandle(), offsetDistance);
  }

  public CoreLabelOverrunStrategy getOverrunStrategy() {
    return CoreLabelOverrunStrategy.fromValue(
        nativeGetOverrunStrategy(getHandle())
    );
  }

  public void setOverrunStrategy(CoreLabelOverrunStrategy overrunStrategy) {
    nativeSetOverrunStrategy(getHandle(), overrunStrategy.getValue());
  }

  public CoreLabelingPlacement getPlacement() {
    return CoreLabelingPlacement.fromValue(
        nativeGetPlacement(getHandle())
    );
  }

  public void setPlacement(CoreLabelingPlacement labelingPlacement) {
    nativeSetPlacement(getHandle(), labelingPlacement.getValue());
  }

  public double getPriority() {
    // Priority is a double read straight from the native object, with no conversion or clamping in
    // Java.
    return nativeGetPriority(getHandle());
  }

  public void setPriority(double priority) {
    nativeSetPriority(getHandle(), priority);
  }

  public double getRemoveDuplicatesDistance() {
    // The distance and the strategy for duplicates are separate native properties, and this getter
    // reads only the distance.
    return nativeGetRemoveDuplicatesDistance(getHandle());
  }

  public void setRemoveDuplicatesDistance(double removeDuplicatesDistance) {
    nativeSetRemoveDuplicatesDistance(getHandle(), removeDuplicatesDistance);
  }

  public CoreLabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
    return CoreLabelRemoveDuplicatesStrategy.fromValue(
        nativeGetRemoveDuplicatesStrategy(getHandle())
    );
  }

  public void setRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy removeDuplicatesStrategy) {
    nativeSetRemoveDuplicatesStrategy(getHandle(), removeDuplicatesStrategy.getValue());
  }

  public double getRepeatDistance() {
    return nativeGetRepeatDistance(getHandle());
  }

  public void setRepeatDistance(double repeatDistance) {
    nativeSetRepeatDistance(getHandle(), repeatDistance);
  }

  public CoreLabelRepeatStrategy getRepeatStrategy() {
    return CoreLabelRepeatStrategy.fromValue(
        nativeGetRepeatStrategy(getHandle())
    );
  }

  public void setRepeatStrategy(CoreLabelRepeatStrategy repeatStrategy) {
    nativeSetRepeatStrategy(getHandle(), repeatStrategy.getValue());
  }

  public CoreLabelStackAlignment getStackAlignment() {
    return CoreLabelStackAlignment.fromValue(
        nativeGetStackAlignment(getHandle())
    );
  }

  public void setStackAlignment(CoreLabelStackAlignment stackAlignment) {
    nativeSetStackAlignment(getHandle(), stackAlignment.getValue());
  }

  public CoreLabelStackBreakPosition getStackBreakPosition() {
    return CoreLabelStackBreakPosition.fromValue(
        nativeGetStackBreakPosition(getHandle())
    );
  }

  public void setStackBreakPosition(CoreLabelStackBreakPosition stackBreakPosition) {
    nativeSetStackBreakPosition(getHandle(), stackBreakPosition.getValue());
  }

  public double getStackRowLength() {
    return nativeGetStackRowLength(getHandle());
  }

  public void setStackRowLength(double stackRowLength) {
    nativeSetStackRowLength(getHandle(), stackRowLength);
  }

  /**
   * Gets the values for "stackSeparators".
   */
  public CoreVector getStackSeparators() {
    // Wraps the native vector pointer through CoreVector's factory, creating a new Java wrapper on
    // each call.
    return CoreVector.createCoreVectorFromHandle(
        nativeGetStackSeparators(getHandle())
    );
  }

  /**
   * Sets the values for "stackSeparators".
   *
   * @param stackSeparators vector of separators
   */
  public void setStackSeparators(CoreVector stackSeparators) {
    // A null vector is sent as pointer 0, just as null is for the other object-valued setters.
    nativeSetStackSeparators(getHandle(), stackSeparators != null ? stackSeparators.getHandle() : 0);
  }

  public CoreLabelStackStrategy getStackStrategy() {
    return CoreLabelStackStrategy.fromValue(
        nativeGetStackStrategy(getHandle())
    );
  }

  public void setStackStrategy(CoreLabelStackStrategy stackStrategy) {
    nativeSetStackStrategy(getHandle(), stackStrategy.getValue());
  }

  public CoreLabelTextLayout getTextLayout() {
    return CoreLabelTextLayout.fromValue(
        nativeGetTextLayout(getHandle())
    );
  }

  public void setTextLayout(CoreLabelTextLayout textLayout) {
    nativeSetTextLayout(getHandle(), textLayout.getValue());
  }

  public CoreLabelTextOrientation getTextOrientation() {
    return CoreLabelTextOrientation.fromValue(
        nativeGetTextOrientation(getHandle())
    );
  }

  public void setTextOrientation(CoreLabelTextOrientation textOrientation) {
    nativeSetTextOrientation(getHandle(), textOrientation.getValue());
  }

  public CoreTextSymbol getTextSymbol() {
    return CoreTextSymbol.createCoreTextSymbolFromHandle(
        nativeGetTextSymbol(getHandle())
    );
  }

  public void setTextSymbol(CoreTextSymbol textSymbol) {
    nativeSetTextSymbol(getHandle(), textSymbol != null ? textSymbol.getHandle() : 0);
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // Returns a CoreDictionary wrapper around whatever the native object reports as unknown JSON,
    // built anew on each call.
    return CoreDictionary.createCoreDictionaryFromHandle(
        nativeGetUnknownJSON(getHandle())
    );
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    // Same pattern as getUnknownJSON, but reads the unsupported JSON through its own native
    // getter.
    return CoreDictionary.createCoreDictionaryFromHandle(
        nativeGetUnsupportedJSON(getHandle())
    );
  }

  public boolean getUseCodedValues() {
    // The boolean passes across the native boundary without conversion.
    return nativeGetUseCodedValues(getHandle());
  }

  public void setUseCodedValues(boolean useCodedValues) {
    nativeSetUseCodedValues(getHandle(), useCodedValues);
  }

  public String getWhereClause() {
    String ret = null;
    // Decodes the native bytes the same way getName does, so a null array gives a null clause.
    byte[] retArray = nativeGetWhereClause(getHandle());
    if (retArray != null) {
      try {
        ret = new String(retArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  public void setWhereClause(String whereClause) {
    nativeSetWhereClause(getHandle(), whereClause);
  }

  /**
   * The JSON is parsed on the native side and the resulting pointer is adopted. A returned pointer
   * of 0 gives null from this method rather than an exception.
   */
  public static CoreLabelDefinition fromJSON(String json) {
    return createCoreLabelDefinitionFromHandle(
        nativeFromJSON(json)
    );
  }

  @Override
  public String toJSON() {
    String ret = null;
    // Serialization happens natively. The bytes are decoded as UTF-8, and a null array gives null.
    byte[] retArray = nativeToJSON(getHandle());
    if (retArray != null) {
      try {
        ret = new String(retArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ret;
  }

  // releases the native handle if it was not already disposed
  @Override
  protected void finalize() throws Throwable {
    // Any Exception thrown during disposal is printed to stderr and swallowed so it cannot escape
    // the finalizer, and the finally block still runs super.finalize.
    try {
      this.disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelDefinition.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    // Overwrites the pointer without freeing the old one, so the factory and disposeInner release
    // or clear the old pointer before or while calling this.
    mHandle = handle;
  }

  public void dispose() {
    // Calls after the first do nothing. Once disposed, later getters and setters pass handle 0 to
    // the native methods.
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller through, so dispose running alongside the finalizer
    // cannot destroy the pointer twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Clearing the handle means later calls pass 0 rather than the pointer that was just
      // destroyed.
      setHandle(0);
    }
  }

  /**
   * Returns the pointer of the newly built native object, or takes 0 for an absent expression or
   * symbol.
   */
  private static native long nativeCreateWithExpressionAndSymbol(long expressionId, long textSymbolId);

  /**
   * Used both by the factory, for a pointer a fresh instance already holds, and by disposeInner.
   */
  protected static native void nativeDestroy(long labeldefinitionId);

  private static native long nativeFromJSON(String json);

  private static native long nativeGetAngle(long labeldefinitionId);

  private static native int nativeGetDeconflictionStrategy(long labeldefinitionId);

  private static native long nativeGetExpression(long labeldefinitionId);

  private static native int nativeGetFeatureBoundaryOverlapStrategy(long labeldefinitionId);

  private static native int nativeGetFeatureInteriorOverlapStrategy(long labeldefinitionId);

  private static native int nativeGetGeometryStrategy(long labeldefinitionId);

  private static native int nativeGetLabelOverlapStrategy(long labeldefinitionId);

  private static native int nativeGetLineConnection(long labeldefinitionId);

  private static native int nativeGetLineOrientation(long labeldefinitionId);

  private static native double nativeGetMaxScale(long labeldefinitionId);

  private static native double nativeGetMinScale(long labeldefinitionId);

  private static native int nativeGetMultipartStrategy(long labeldefinitionId);

  /**
   * Text getters return raw bytes, which the Java wrapper decodes as UTF-8.
   */
  private static native byte[] nativeGetName(long labeldefinitionId);

  private static native double nativeGetOffsetDistance(long labeldefinitionId);

  private static native int nativeGetOverrunStrategy(long labeldefinitionId);

  private static native int nativeGetPlacement(long labeldefinitionId);

  private static native double nativeGetPriority(long labeldefinitionId);

  private static native double nativeGetRemoveDuplicatesDistance(long labeldefinitionId);

  private static native int nativeGetRemoveDuplicatesStrategy(long labeldefinitionId);

  private static native double nativeGetRepeatDistance(long labeldefinitionId);

  private static native int nativeGetRepeatStrategy(long labeldefinitionId);

  private static native int nativeGetStackAlignment(long labeldefinitionId);

  private static native int nativeGetStackBreakPosition(long labeldefinitionId);

  private static native double nativeGetStackRowLength(long labeldefinitionId);

  /**
   * Returns a vector pointer, which getStackSeparators wraps through CoreVector's factory.
   */
  private static native long nativeGetStackSeparators(long labeldefinitionId);

  private static native int nativeGetStackStrategy(long labeldefinitionId);

  private static native int nativeGetTextLayout(long labeldefinitionId);

  private static native int nativeGetTextOrientation(long labeldefinitionId);

  private static native long nativeGetTextSymbol(long labeldefinitionId);

  private static native long nativeGetUnknownJSON(long labeldefinitionId);

  private static native long nativeGetUnsupportedJSON(long labeldefinitionId);

  private static native boolean nativeGetUseCodedValues(long labeldefinitionId);

  private static native byte[] nativeGetWhereClause(long labeldefinitionId);

  private static native void nativeSetAngle(long labeldefinitionId, long labelangleId);

  private static native void nativeSetDeconflictionStrategy(long labeldefinitionId, int deconflictionstrategyValue);

  private static native void nativeSetExpression(long labeldefinitionId, long labelexpressionId);

  private static native void nativeSetFeatureBoundaryOverlapStrategy(long labeldefinitionId, int overlapstrategyValue);

  private static native void nativeSetFeatureInteriorOverlapStrategy(long labeldefinitionId, int overlapstrategyValue);

  private static native void nativeSetGeometryStrategy(long labeldefinitionId, int geometrystrategyValue);

  private static native void nativeSetLabelOverlapStrategy(long labeldefinitionId, int overlapstrategyValue);

  private static native void nativeSetLineConnection(long labeldefinitionId, int linelabelconnectionValue);

  private static native void nativeSetLineOrientation(long labeldefinitionId, int linelabelorientationValue);

  private static native void nativeSetMaxScale(long labeldefinitionId, double maxScale);

  private static native void nativeSetMinScale(long labeldefinitionId, double minScale);

  private static native void nativeSetMultipartStrategy(long labeldefinitionId, int multipartstrategyValue);

  /**
   * Text setters take a Java String directly rather than bytes.
   */
  private static native void nativeSetName(long labeldefinitionId, String name);

  private static native void nativeSetOffsetDistance(long labeldefinitionId, double offsetDistance);

  private static native void nativeSetOverrunStrategy(long labeldefinitionId, int overrunstrategyValue);

  private static native void nativeSetPlacement(long labeldefinitionId, int labelingplacementValue);

  private static native void nativeSetPriority(long labeldefinitionId, double priority);

  private static native void nativeSetRemoveDuplicatesDistance(long labeldefinitionId, double removeDuplicatesDistance);

  private static native void nativeSetRemoveDuplicatesStrategy(long labeldefinitionId, int removeduplicatesstrategyValue);

  private static native void nativeSetRepeatDistance(long labeldefinitionId, double repeatDistance);

  private static native void nativeSetRepeatStrategy(long labeldefinitionId, int repeatstrategyValue);

  private static native void nativeSetStackAlignment(long labeldefinitionId, int stackalignmentValue);

  private static native void nativeSetStackBreakPosition(long labeldefinitionId, int stackbreakpositionValue);

  private static native void nativeSetStackRowLength(long labeldefinitionId, double stackRowLength);

  private static native void nativeSetStackSeparators(long labeldefinitionId, long stackSeparatorsId);

  private static native void nativeSetStackStrategy(long labeldefinitionId, int stackstrategyValue);

  private static native void nativeSetTextLayout(long labeldefinitionId, int textlayoutValue);

  private static native void nativeSetTextOrientation(long labeldefinitionId, int textorientationValue);

  private static native void nativeSetTextSymbol(long labeldefinitionId, long textSymbolId);

  private static native void nativeSetUseCodedValues(long labeldefinitionId, boolean useCodedValues);

  private static native void nativeSetWhereClause(long labeldefinitionId, String whereClause);

  /**
   * Returns the serialized JSON as bytes for toJSON to decode.
   */
  private static native byte[] nativeToJSON(long labeldefinitionId);
}
