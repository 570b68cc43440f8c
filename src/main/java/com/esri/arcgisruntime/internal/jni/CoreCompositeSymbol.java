package com.esri.arcgisruntime.internal.jni;

/**
 * Specialization of a <c>CoreSymbol</c> consisting of a collection of symbols.
 */
public class CoreCompositeSymbol extends CoreSymbol {

	/**
	 * Returns null for handle 0. Otherwise it wraps the given handle.
	 */
	public static CoreCompositeSymbol createCoreCompositeSymbolFromHandle(long handle)
	{
		CoreCompositeSymbol ret = null;
		if (handle != 0)
		{
			ret = new CoreCompositeSymbol();

			if (ret.mHandle != 0)
				CoreCompositeSymbol.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	/**
	 * Instantiates a <c>CoreCompositeSymbol</c> with no symbols.
	 */
    private static native long nativeCreate();

    public CoreCompositeSymbol() {
        // Creates a native composite symbol that starts with no symbols.
        setHandle(nativeCreate());
	}

	/**
	 * Instantiates a <c>CoreCompositeSymbol</c> with a collection of symbols.
	 * 
	 * @param symbols
	 *            Initial list of symbols.
	 */
    private static native long nativeCreateWithSymbols(long symbols);

    public CoreCompositeSymbol(CoreVector symbols) {
        // A null vector is passed as handle 0.
        setHandle(nativeCreateWithSymbols(symbols != null ? symbols.getHandle() : 0));
	}
	/**
	 * Gets the list of symbols associated with this composite symbol.
	 */
	public CoreVector getSymbols() {
		// Each call builds a new CoreVector wrapper around the handle returned by native code.
		return CoreVector.createCoreVectorFromHandle(CoreCompositeSymbol.nativeGetSymbols(getHandle()));
	}
    private static native long nativeGetSymbols(long handle);

	/**
	 * Set the list of symbols associated with this composite symbol.
	 */
	public void setSymbols(CoreVector symbols) {
		// A null vector is passed as handle 0.
		CoreCompositeSymbol.nativeSetSymbols(getHandle(), symbols != null ? symbols.getHandle() : 0);
	}
    private static native void nativeSetSymbols(long handle, long symbols);
}
