/*
 * Wraps a native simple marker symbol behind a long handle. Each getter and setter passes that
 * handle to a static native method. Enums are converted to and from their int values, other
 * wrapper objects are passed as their handles, and null is sent as 0. Objects that come back from
 * native code arrive as handles and are wrapped through the matching createXFromHandle factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleMarkerSymbol extends CoreMarkerSymbol {

	/**
	 * Adopts an existing native handle and returns null for 0. The no-arg constructor has already
	 * created a fresh native symbol, so that handle is destroyed first and then replaced. The
	 * object then owns only nativeHandle.
	 */
	public static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbolFromHandle(long nativeHandle) {
		CoreSimpleMarkerSymbol object = null;
		if (nativeHandle != 0) {
			object = new CoreSimpleMarkerSymbol();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.setHandle(nativeHandle);
		}
		return object;
	}

	public CoreSimpleMarkerSymbol() {
		super();
		this.setHandle(nativeCreate());

	}

	public CoreSimpleMarkerSymbol(CoreSimpleMarkerSymbolStyle simpleMarkerSymbolStyle, CoreColor color, float size) {
		super();
		this.setHandle(nativeCreateWith(simpleMarkerSymbolStyle.getValue(), (color != null ? color.getHandle() : 0), size));

	}

	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(this.getHandle()));
	}

	public void setColor(CoreColor color) {
		nativeSetColor(this.getHandle(), (color != null ? color.getHandle() : 0));
	}

	public CoreSimpleLineSymbol getOutline() {
		return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeGetOutline(this.getHandle()));
	}

	public void setOutline(CoreSimpleLineSymbol outline) {
		nativeSetOutline(this.getHandle(), (outline != null ? outline.getHandle() : 0));
	}

	public float getSize() {
		return nativeGetSize(this.getHandle());
	}

	public void setSize(float size) {
		nativeSetSize(this.getHandle(), size);
	}

	public CoreSimpleMarkerSymbolStyle getStyle() {
		return CoreSimpleMarkerSymbolStyle.fromValue(nativeGetStyle(this.getHandle()));
	}

	public void setStyle(CoreSimpleMarkerSymbolStyle style) {
		// A null style throws NullPointerException here, because getValue is called before any
		// native call.
		nativeSetStyle(this.getHandle(), style.getValue());
	}

	/**
	 * This overloads Object.equals rather than overriding it, so it is only chosen when the
	 * argument's static type is CoreSimpleMarkerSymbol. The comparison itself is made by the
	 * native side on the two handles.
	 */
	public boolean equals(CoreSimpleMarkerSymbol other) {
		return nativeEquals(this.getHandle(), (other != null ? other.getHandle() : 0));
	}

	public CoreMultilayerPointSymbol toMultilayerSymbol() {
		return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(this.getHandle()));
	}

	private native static long nativeGetColor(long pointer);

	private native static long nativeGetOutline(long pointer);

	private native static long nativeCreate();

	private native static long nativeCreateWith(int style, long color, float size);

	private native static void nativeSetColor(long handle, long color);

	private native static void nativeSetOutline(long handle, long outline);

	private native static float nativeGetSize(long pointer);

	private native static void nativeSetSize(long handle, float size);

	private native static int nativeGetStyle(long pointer);

	private native static void nativeSetStyle(long handle, int style);

	private native static boolean nativeEquals(long pointer, long other);

	private native static long nativeToMultilayerSymbol(long handle);

}
