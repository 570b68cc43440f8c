package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
* The UniqueValueRenderer is used to show graphics in distinctive ways based on the values of an associated field.  For
* every value found in the attribute table field, the unique symbol chosen by the cartographer is used to draw the
* associated graphics on the screen.
*/
public class CoreUniqueValueRenderer extends CoreRenderer {

	/**
	 * Creates and returns a CoreUniqueValueRenderer object from another object's handle.
	 * 
	 * @param handle of another object.
	 *
	 * @return An object with its handle set to handle.
	 */
	public static CoreUniqueValueRenderer createCoreUniqueValueRendererFromHandle(long handle) {
		CoreUniqueValueRenderer _retVal = null;
		if (handle != 0) {
			_retVal = new CoreUniqueValueRenderer();
			if (_retVal.mHandle != 0) {
				// Releases the native renderer made by the constructor before taking ownership of
				// the given handle.
				nativeDestroy(_retVal.mHandle);
			}
			_retVal.setHandle(handle);
		}
		return _retVal;
	}	
	/**
	 * Creates an UniqueValueRenderer.
	 */
	public CoreUniqueValueRenderer() {
		setHandle(nativeCreate());
    }

	/**
	 * Creates an UniqueValueRenderer from a list of values and their corresponding symbols.
	 * 
	 * @param fields the vector of field names used by the unique value renderer to generate a key for each value.
	 * @param values the values that the renderer will recognize to form unique symbols for corresponding features.
	 * @param defaultLabel the default label for symbols falling outside of the defined values.
	 * @param defaultSymbol the default symbol, which the renderer uses to draw features whose value does
	 *                       not match any of the unique values.
	 */
	public CoreUniqueValueRenderer(CoreVector fields, CoreVector values, String defaultLabel, CoreSymbol defaultSymbol) {
		// Null vectors or symbol are sent as zero handles; the label string goes to native code as
		// it is.
		setHandle(nativeCreateWith(fields != null ? fields.getHandle() : 0, values != null ? values.getHandle() : 0, defaultLabel, defaultSymbol != null ? defaultSymbol.getHandle() : 0));
	}

	/**
	 * Gets or sets the label for drawing graphics whose value does not match any of the specified values.
	 */
	public String getDefaultLabel() {
		String _retVal = null;
		byte[] _retValBytes;
		// Null from native code stays null; other bytes are decoded as UTF-8.
		if ((_retValBytes = nativeGetDefaultLabel(getHandle())) != null) {
			try {
				_retVal = new String(_retValBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return _retVal;
	}

	public void setDefaultLabel(String value) {
		nativeSetDefaultLabel(getHandle(), value);
	}

	/**
	 * Gets or sets the default symbol, which the renderer uses to draw graphics whose value does not match any
	 * of the specified values.
	 */
	public CoreSymbol getDefaultSymbol() {
		// A new symbol wrapper is made on each call from the handle native code returns.
		return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
	}

	public void setDefaultSymbol(CoreSymbol value) {
		// Null clears the default symbol by sending a zero handle.
		nativeSetDefaultSymbol(getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
	 * Gets or sets the fields used by the renderer to construct the unique value key for a feature to be rendered.
	 */
	public CoreVector getFieldNames() {
		CoreVector _retVal;
		_retVal = CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
		return _retVal;
	}

	public void setFieldNames(CoreVector value) {
		// Null is sent as a zero handle, leaving native code to treat the field names as absent.
		nativeSetFieldNames(getHandle(), value != null ? value.getHandle() : 0);
	}

	/**
	 * Gets or sets the vector of all unique value properties for this renderer.
	 */
	public CoreVector getUniqueValues() {
		CoreVector _retVal;
		_retVal = CoreVector.createCoreVectorFromHandle(nativeGetUniqueValues(getHandle()));
		return _retVal;
	}

	public void setUniqueValues(CoreVector value) {
		// Null sends a zero handle; a non-null vector is passed by its native handle.
		nativeSetUniqueValues(getHandle(), value != null ? value.getHandle() : 0);
	}

	//
	//Native methods
	//
	private static native long nativeCreate();
	private static native long nativeCreateWith(long fieldsHandle, long valuesHandle, String defaultLabel, long defaultSymbolHandle);
	private static native byte[] nativeGetDefaultLabel(long handle);
	private static native long nativeGetDefaultSymbol(long handle);
	private static native long nativeGetFieldNames(long handle);
	private static native long nativeGetUniqueValues(long handle);
	private static native void nativeSetDefaultLabel(long handle, String value);
	private static native void nativeSetDefaultSymbol(long handle, long valueHandle);
	private static native void nativeSetFieldNames(long handle, long valueHandle);
	private static native void nativeSetUniqueValues(long handle, long valueHandle);
}
