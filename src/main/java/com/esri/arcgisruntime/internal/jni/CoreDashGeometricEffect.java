/*
 * Wraps a native dash line effect whose dash template is held as a CoreVector. Instances are
 * created natively, with or without a template, or adopt an existing handle. The template can then
 * be read or replaced through the handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies that a line is drawn with a repeating dash pattern.
 */
public class CoreDashGeometricEffect extends CoreGeometricEffect
{
	
	public static CoreDashGeometricEffect createCoreDashGeometricEffectFromHandle(long handle)
	{
		CoreDashGeometricEffect coreDashGeometricEffect = null;
		if(0 != handle)
		{
			coreDashGeometricEffect = new CoreDashGeometricEffect();
			if(0 != coreDashGeometricEffect.mHandle)
				nativeDestroy(coreDashGeometricEffect.mHandle);
			coreDashGeometricEffect.setHandle(handle);
		}
		return coreDashGeometricEffect;
	}
	
	public CoreDashGeometricEffect()
	{
		setHandle(nativeCreate());
	}
	
	public CoreDashGeometricEffect(CoreVector vector)
	{
		// A null vector is sent as handle 0 to the template-taking native constructor.
		setHandle(nativeCreateWithDashTemplate(null != vector ? vector.getHandle() : 0));
	}
	
	/**
	 * The dash template for the line style.
	 */
	public CoreVector getDashTemplate()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetDashTemplate(getHandle()));
	}
	
	/**
	 * The dash template for the line style.
	 */
	public void setDashTemplate(CoreVector value)
	{
		// A null value is passed to native code as handle 0.
		nativeSetDashTemplate(getHandle(), null != value ? value.getHandle() : 0);
	}
	
	private static native long nativeCreate();
	
	private static native long nativeCreateWithDashTemplate(long vectorPtr);
	
	private static native long nativeGetDashTemplate(long dashGeometricEffectPtr);
	
	private static native void nativeSetDashTemplate(long dashGeometricEffectPtr, long value);
	
	
}
