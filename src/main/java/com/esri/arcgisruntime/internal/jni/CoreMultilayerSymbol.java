/*
 * Exposes the color, reference properties and symbol layers of a native multilayer symbol through
 * its handle. Each getter asks native code for a handle and wraps it with the matching type's
 * factory. Each setter unwraps its argument to a handle and sends 0 in place of null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerSymbol extends CoreSymbol
{
	public static CoreMultilayerSymbol createCoreMultilayerSymbolFromHandle(long handle) {
		CoreMultilayerSymbol object = null;
		if (handle != 0)
		{
			object = new CoreMultilayerSymbol();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	/**
	 * Protected, so subclasses such as CoreMultilayerPolylineSymbol can extend it. The body sets
	 * no handle itself.
	 */
	protected CoreMultilayerSymbol (){}

	public CoreColor getColor ()
	{
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}
	public void setColor (CoreColor color)
	{
		// A null color reaches the native setter as handle 0.
		long jniColor = color != null ? color.getHandle() : 0;
		nativeSetColor(getHandle(), jniColor);
	}
	public CoreSymbolReferenceProperties getReferenceProperties ()
	{
		return CoreSymbolReferenceProperties.createCoreSymbolReferencePropertiesFromHandle(nativeGetReferenceProperties(getHandle()));
	}
	public void setReferenceProperties (CoreSymbolReferenceProperties reference_properties)
	{
		long jniReferenceProperties = reference_properties != null ? reference_properties.getHandle() : 0;
		nativeSetReferenceProperties(getHandle(), jniReferenceProperties);
	}
	public CoreVector getSymbolLayers ()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetSymbolLayers(getHandle()));
	}
	public void setSymbolLayers (CoreVector symbol_layers)
	{
		// A null vector is forwarded as handle 0.
		long jniSymbolLayers = symbol_layers != null ? symbol_layers.getHandle() : 0;
		nativeSetSymbolLayers(getHandle(), jniSymbolLayers);
	}

	private static native long nativeGetColor(long handle);
	private static native long nativeGetReferenceProperties(long handle);
	private static native long nativeGetSymbolLayers(long handle);
	private static native void nativeSetColor(long handle, long color);
	private static native void nativeSetReferenceProperties(long handle, long reference_properties);
	private static native void nativeSetSymbolLayers(long handle, long symbol_layers);
}
