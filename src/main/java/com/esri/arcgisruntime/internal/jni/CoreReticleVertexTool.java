/*
 * Geometry-editor tool whose mHandle, setHandle, getHandle and nativeDestroy come from
 * CoreGeometryEditorTool. It adds a configuration and a reticle, each read and written through
 * static native methods with the tool's handle. Getters wrap the returned handles with the
 * factories of those types, and setters pass 0 for null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreReticleVertexTool extends CoreGeometryEditorTool {

	
	
	/**
	 * Returns null for handle 0; otherwise it wraps the handle in a new tool whose handle is then
	 * replaced by the given one.
	 */
	public static CoreReticleVertexTool createCoreReticleVertexToolFromHandle(long handle) {
		CoreReticleVertexTool value = null;
		if(handle != 0){
			value = new CoreReticleVertexTool();
			if (value.mHandle != 0) {
				CoreReticleVertexTool.nativeDestroy(value.mHandle);
			} 
 		value.setHandle(handle);
		}

		return value;
	}
	
	   public CoreReticleVertexTool() {
	      super();
	      // The superclass constructor runs first, then the handle is set to a newly created
	      // native tool.
	      this.setHandle(CoreReticleVertexTool.nativeCreate());
	   }

	   public CoreReticleInteractionConfiguration getConfiguration(){
		   return CoreReticleInteractionConfiguration.createCoreReticleInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
	   }

	 
	   public void setConfiguration(CoreReticleInteractionConfiguration value){
		   // A null configuration is sent to native code as handle 0.
		   long valueHandle = 0;
		   if(value!=null){
			   valueHandle = value.getHandle();
		   }
		   nativeSetConfiguration(getHandle(),valueHandle);
	   }

	 
	   public CoreGeometryEditorReticle getReticle(){
		   return CoreGeometryEditorReticle.createCoreGeometryEditorReticleFromHandle(nativeGetReticle(getHandle()));
	   }

	 
	   
	   
	   public void setReticle(CoreGeometryEditorReticle value){
		   // A null reticle is sent to native code as handle 0.
		   long valueHandle = 0;
		   if(value!=null){
			   valueHandle = value.getHandle();
		   }
		   nativeSetReticle(getHandle(),valueHandle);
	   }

	 
	   
	private static native long nativeCreate();

	   
	

	   private static native long nativeGetConfiguration(long handle);

	 
	   
	   
	   private static native void nativeSetConfiguration(long handle, long value);

	 
	   
	   
	   private static native long nativeGetReticle(long handle);

	 
	   
	   
	   private static native void nativeSetReticle(long handle, long value);
}
