/*
 * Wraps a native multilayer polyline symbol behind a long handle and adds width access to what
 * CoreMultilayerSymbol provides. An instance comes from one of two paths: a constructor builds a
 * new native object from a layer vector and optional reference properties, or the static factory
 * adopts a handle that already exists.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPolylineSymbol extends CoreMultilayerSymbol
{
	/**
	 * Returns null for a zero handle. Otherwise it wraps the given handle in a new instance, so
	 * callers must check the result for null.
	 */
	public static CoreMultilayerPolylineSymbol createCoreMultilayerPolylineSymbolFromHandle(long handle) {
		CoreMultilayerPolylineSymbol object = null;
		if (handle != 0)
		{
			object = new CoreMultilayerPolylineSymbol();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	private CoreMultilayerPolylineSymbol (){}

	public CoreMultilayerPolylineSymbol (CoreVector symbol_layers)
	{
		// A null vector reaches the native constructor as handle 0.
		long jniSymbolLayers = symbol_layers != null ? symbol_layers.getHandle() : 0;
		setHandle(nativeCreateWithSymbolLayers(jniSymbolLayers));

	}
	public CoreMultilayerPolylineSymbol (CoreVector symbol_layers, CoreSymbolReferenceProperties reference_properties)
	{
		long jniSymbolLayers = symbol_layers != null ? symbol_layers.getHandle() : 0;
		long jniReferenceProperties = reference_properties != null ? reference_properties.getHandle() : 0;
		setHandle(nativeCreateWithSymbolLayersAndSymbolReferenceProperties(jniSymbolLayers, jniReferenceProperties));
	}

	public float getWidth ()
	{
		return nativeGetWidth(getHandle());
	}
	public void setWidth (float width)
	{
		nativeSetWidth(getHandle(), width);
	}

	private static native long nativeCreateWithSymbolLayers(long symbol_layers);
	private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbol_layers, long reference_properties);
	private static native float nativeGetWidth(long handle);
	private static native void nativeSetWidth(long handle, float width);
}
