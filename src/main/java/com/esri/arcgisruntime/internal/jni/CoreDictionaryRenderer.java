package com.esri.arcgisruntime.internal.jni;

/**
 * A CoreDictionaryRenderer is used to render CoreFeatureLayer objects using a CoreDictionarySymbolStyle to style
 * features.
 */
public class CoreDictionaryRenderer extends CoreRenderer {

	/**
	 * Wraps an existing native renderer; a zero handle yields null rather than an empty wrapper.
	 */
	public static CoreDictionaryRenderer createCoreDictionaryRendererFromHandle(long handle) {

		CoreDictionaryRenderer result = null;

		if (handle != 0) {

			result = new CoreDictionaryRenderer();
			// Defensive: the private constructor sets no handle, so this destroy runs only if the
			// CoreRenderer constructor allocated one; it keeps that object from leaking before the
			// adopted handle replaces it.
			if (result.mHandle != 0) {

				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	private CoreDictionaryRenderer() {

		super();
	}

	public CoreDictionaryRenderer(CoreDictionarySymbolStyle symbolStyle) {

		// A null symbol style is passed as handle 0; the Java side does not reject it.
		long _symbolStyle = (symbolStyle != null ? symbolStyle.getHandle() : (long)0);
		long _handle = nativeCreateWithDictionarySymbolStyle(_symbolStyle);
		setHandle(_handle);
	}

	public CoreDictionaryRenderer(CoreDictionarySymbolStyle symbolStyle, CoreDictionary fieldOverrides, CoreDictionary textFieldOverrides) {

		long _symbolStyle = (symbolStyle != null ? symbolStyle.getHandle() : (long)0);
		// Either override dictionary may be null; each null becomes handle 0 on its own,
		// independent of the others.
		long _fieldOverrides = (fieldOverrides != null ? fieldOverrides.getHandle() : (long)0);
		long _textFieldOverrides = (textFieldOverrides != null ? textFieldOverrides.getHandle() : (long)0);
		long _handle = nativeCreateWithDictionarySymbolStyleAndOverrides(_symbolStyle, _fieldOverrides, _textFieldOverrides);
		setHandle(_handle);
	}

	/**
	 * The dictionary symbol style used to render the feature layer.
	 */
	public CoreDictionarySymbolStyle getDictionarySymbolStyle() {

		// Each call builds a new Java wrapper around the returned handle, so repeated calls give
		// distinct objects; compare them through native state, not by reference.
		long _handle = nativeGetDictionarySymbolStyle(getHandle());
		return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(_handle);
	}

	public void setDictionarySymbolStyle(CoreDictionarySymbolStyle value) {

		// Passing null sends handle 0, which the native side receives as the cleared value.
		long _value = (value != null ? value.getHandle() : (long)0);
		nativeSetDictionarySymbolStyle(getHandle(), _value);
	}

	/**
	 * An expression that determines the scale of the symbols.
	 */
	public CoreArcadeExpression getScaleExpression() {

		// Returns null when the native side reports no expression, that is, handle 0.
		long _handle = nativeGetScaleExpression(getHandle());
		return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(_handle);
	}

	public void setScaleExpression(CoreArcadeExpression value) {

		long _value = (value != null ? value.getHandle() : (long)0);
		nativeSetScaleExpression(getHandle(), _value);
	}

	/**
	 * A dictionary used to specify the overrides of fields used for symbology. The key in the dictionary is the name
	 * of the field from dictionary symbol style the value is the name of the field from the data.
	 */
	public CoreDictionary getSymbologyFieldOverrides() {

		// The returned CoreDictionary is a new wrapper with its own finalizer that destroys the
		// handle it wraps.
		long _handle = nativeGetSymbologyFieldOverrides(getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(_handle);
	}

	public void setSymbologyFieldOverrides(CoreDictionary value) {

		// Only the handle is passed; later changes to the Java wrapper's dictionary are not pushed
		// back by this method.
		long _value = (value != null ? value.getHandle() : (long)0);
		nativeSetSymbologyFieldOverrides(getHandle(), _value);
	}

	/**
	 * A dictionary used to specify the overrides of fields used for text. The key in the dictionary is the name
	 * of the field from dictionary symbol style the value is the name of the field from the data.
	 */
	public CoreDictionary getTextFieldOverrides() {

		long _handle = nativeGetTextFieldOverrides(getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(_handle);
	}

	public void setTextFieldOverrides(CoreDictionary value) {

		long _value = (value != null ? value.getHandle() : (long)0);
		nativeSetTextFieldOverrides(getHandle(), _value);
	}

	/**
	 * The maximum scale at which text labels are visible.
	 */
	public double getTextVisibilityMaxScale() {

		// The double comes straight from native code; this class neither checks nor clamps it.
		return nativeGetTextVisibilityMaxScale(getHandle());
	}

	public void setTextVisibilityMaxScale(double value) {

		// Nothing here checks that the max scale is consistent with the min scale; any such check
		// is left to native code.
		nativeSetTextVisibilityMaxScale(getHandle(), value);
	}

	/**
	 * The minimum scale at which text labels are visible.
	 */
	public double getTextVisibilityMinScale() {

		return nativeGetTextVisibilityMinScale(getHandle());
	}

	public void setTextVisibilityMinScale(double value) {

		// Sent to native code as given; NaN or negative values are not filtered in Java.
		nativeSetTextVisibilityMinScale(getHandle(), value);
	}

	/**
	 * Indicates whether text labels are visible.
	 */
	public boolean getTextVisible() {

		return nativeGetTextVisible(getHandle());
	}

	public void setTextVisible(boolean value) {

		// Visibility is a separate flag from the min and max scale values; each is set
		// independently.
		nativeSetTextVisible(getHandle(), value);
	}

	private static native long nativeCreateWithDictionarySymbolStyle(long symbolStyle);

	private static native long nativeCreateWithDictionarySymbolStyleAndOverrides(long symbolStyle, long fieldOverrides, long textFieldOverrides);

	private static native long nativeGetDictionarySymbolStyle(long handle);

	private static native long nativeGetScaleExpression(long handle);

	private static native long nativeGetSymbologyFieldOverrides(long handle);

	private static native long nativeGetTextFieldOverrides(long handle);

	private static native double nativeGetTextVisibilityMaxScale(long handle);

	private static native double nativeGetTextVisibilityMinScale(long handle);

	private static native boolean nativeGetTextVisible(long handle);

	private static native void nativeSetDictionarySymbolStyle(long handle, long value);

	private static native void nativeSetScaleExpression(long handle, long value);

	private static native void nativeSetSymbologyFieldOverrides(long handle, long value);

	private static native void nativeSetTextFieldOverrides(long handle, long value);

	private static native void nativeSetTextVisibilityMaxScale(long handle, double value);

	private static native void nativeSetTextVisibilityMinScale(long handle, double value);

	private static native void nativeSetTextVisible(long handle, boolean value);
}
