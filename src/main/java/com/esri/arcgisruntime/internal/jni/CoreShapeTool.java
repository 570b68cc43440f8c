/*
 * Geometry editor tool that draws a predefined shape. create converts the shape type to its
 * integer code and adopts the native handle returned, and getShapeType maps the stored code back
 * to the enum. The interaction configuration is read and written as a wrapped native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreShapeTool extends CoreGeometryEditorTool {

	public static CoreShapeTool createCoreShapeToolFromHandle( long handle ) {
		CoreShapeTool ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreShapeTool();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	private CoreShapeTool() {
	}

	private static native long nativeGetConfiguration( long handle );

	public CoreInteractionConfiguration getConfiguration() {
		return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle( nativeGetConfiguration( getHandle() ) );
	}

	private static native void nativeSetConfiguration( long handle, long value );

	public void setConfiguration( CoreInteractionConfiguration value ) {
		// A null configuration is passed to native code as handle 0.
		nativeSetConfiguration( getHandle(), value != null ? value.getHandle() : 0 );
	}

	private static native int nativeGetShapeType( long handle );

	public CoreShapeToolType getShapeType() {
		return CoreShapeToolType.fromValue( nativeGetShapeType( getHandle() ) );
	}
	
	private static native long nativeCreate( int type );
	
	public static CoreShapeTool create( CoreShapeToolType type )
	{
		// type must be non-null. If native code returns handle 0, the factory gives null instead
		// of a tool.
		return CoreShapeTool.createCoreShapeToolFromHandle( nativeCreate( type.getValue() ) );
	}
}
