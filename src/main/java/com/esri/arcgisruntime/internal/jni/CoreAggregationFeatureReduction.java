/*
 * Wraps a native aggregation feature-reduction object. Every getter and setter passes getHandle()
 * to a static native method. Object-valued properties (aggregate fields, label definitions, popup
 * definition, renderer) cross the boundary as long handles. On the way out they are rebuilt into
 * Java wrappers by the matching factory. Instances come from
 * createCoreAggregationFeatureReductionFromHandle, because the no-argument constructor is
 * protected.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreAggregationFeatureReduction extends CoreFeatureReduction implements CorePopupSource {
  /**
   * A zero handle yields null instead of a wrapper. If the fresh instance already holds a handle
   * in the inherited mHandle, that native object is destroyed first, so setHandle does not leave
   * it orphaned.
   */
  public static CoreAggregationFeatureReduction createCoreAggregationFeatureReductionFromHandle(long handle)
  {
    CoreAggregationFeatureReduction newCoreAggregationFeatureReduction = null;


    if (handle != 0L)
    {
      newCoreAggregationFeatureReduction = new CoreAggregationFeatureReduction();
      if (newCoreAggregationFeatureReduction.mHandle != 0L) {
        nativeDestroy(newCoreAggregationFeatureReduction.mHandle);
      }
      newCoreAggregationFeatureReduction.setHandle(handle);
    }
    return newCoreAggregationFeatureReduction;
  }

  protected CoreAggregationFeatureReduction() {}

  public CoreVector getAggregateFields() {
    return 


      CoreVector.createCoreVectorFromHandle(nativeGetAggregateFields(getHandle()));
  }

  public void setAggregateFields(CoreVector aggregateFields)
  {
    // A null vector is sent as handle 0. setLabelDefinitions, setPopupDefinition and setRenderer
    // map a null argument to 0 in the same way.
    long handle = 0L;if (aggregateFields != null) {
      handle = aggregateFields.getHandle();
    }
    nativeSetAggregateFields(getHandle(), handle);
  }

  public boolean getIsPopupEnabled()
  {
    return nativeGetIsPopupEnabled(getHandle());
  }

  public void setIsPopupEnabled(boolean popupEnabled)
  {
    nativeSetIsPopupEnabled(getHandle(), popupEnabled);
  }

  public CoreVector getLabelDefinitions() {
    return 


      CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
  }

  public void setLabelDefinitions(CoreVector labelDefinitions)
  {
    long handle = 0L;if (labelDefinitions != null) {
      handle = labelDefinitions.getHandle();
    }
    nativeSetLabelDefinitions(getHandle(), handle);
  }

  public double getMaxScale()
  {
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale)
  {
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public CorePopupDefinition getPopupDefinition()
  {
    return 


      CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public void setPopupDefinition(CorePopupDefinition popupDefinition)
  {
    long handle = 0L;if (popupDefinition != null) {
      handle = popupDefinition.getHandle();
    }
    nativeSetPopupDefinition(getHandle(), handle);
  }

  /**
   * Unlike the other object getters, this one goes through CoreRenderer.createFromHandle instead
   * of a createCore...FromHandle factory named after the type.
   */
  public CoreRenderer getRenderer()
  {
    return 


      CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRenderer renderer)
  {
    long handle = 0L;if (renderer != null) {
      handle = renderer.getHandle();
    }
    nativeSetRenderer(getHandle(), handle);
  }

  public boolean getShowLabels()
  {
    return nativeGetShowLabels(getHandle());
  }

  public void setShowLabels(boolean showLabels)
  {
    nativeSetShowLabels(getHandle(), showLabels);
  }

  /**
   * Each native takes the wrapped object's handle first. Object arguments and results travel as
   * long handles, with 0 standing for null on the way in.
   */
  private static native long nativeGetAggregateFields(long handle);

  private static native boolean nativeGetIsPopupEnabled(long handle);

  private static native long nativeGetLabelDefinitions(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native long nativeGetPopupDefinition(long handle);

  private static native long nativeGetRenderer(long handle);

  private static native boolean nativeGetShowLabels(long handle);

  private static native void nativeSetAggregateFields(long handle, long aggregateFieldsHandle);

  private static native void nativeSetIsPopupEnabled(long handle, boolean popupEnabled);

  private static native void nativeSetLabelDefinitions(long handle, long labelDefinitionsHandle);

  private static native void nativeSetMaxScale(long handle, double maxScale);

  private static native void nativeSetPopupDefinition(long handle, long popupDefinitionHandle);

  private static native void nativeSetRenderer(long handle, long rendererHandle);

  private static native void nativeSetShowLabels(long handle, boolean showLabels);
}
