package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
 * A popup element that displays a group of fields.
*/
public class CoreFieldsPopupElement extends CorePopupElement {


	/**
	 * Takes ownership of a non-zero handle. nativeDestroy and mHandle are inherited from
	 * CorePopupElement.
	 */
	public static CoreFieldsPopupElement createCoreFieldsPopupElementFromHandle(long handle) {
		CoreFieldsPopupElement instance = null;
		if (handle != 0) {
			instance = new CoreFieldsPopupElement();
			// The private constructor sets no handle, so this destroy branch does not run with the
			// code as it stands.
			if (instance.mHandle != 0) {
				CoreFieldsPopupElement.nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	private CoreFieldsPopupElement() {
	}


	/// Creates a new fields element with a collection of fields.
	/// @param feildsList Array of fields to display. 

	public CoreFieldsPopupElement(CoreArray feildsList) {
		long nativeHandle = 0;

		// Marshal "feildsList" from Wrapper to its native type
		long nativefeildsList = 0;
		if (feildsList != null) {
			nativefeildsList = feildsList.getHandle();
		}

		nativeHandle = nativeCreateWithPopupFields(nativefeildsList);

		setHandle(nativeHandle);
	}


	/// A description for this popup element.

	public String getDescription() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativedescription = null;
		nativedescription = nativeGetDescription(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativedescription != null) {
			try {
				nativeReturnValue = new String(nativedescription, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}

	/// A description for this popup element.
	public void setDescription(String description) {
		nativeSetDescription(getHandle(), description);
	}

	/// An array of fields for this popup element.

	public CoreVector getFields() {
		CoreVector returnValue = null;

		long nativefields = 0;
		nativefields = nativeGetFields(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = CoreVector.createCoreVectorFromHandle(nativefields);

		return returnValue;
	}

	/// Formatted values of each field.

	public CoreArray getFormattedValues() {
		CoreArray returnValue = null;

		long nativeformattedValues = 0;
		nativeformattedValues = nativeGetFormattedValues(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = CoreArray.createFromHandle(nativeformattedValues);

		return returnValue;
	}

	/// Display labels for each field.

	public CoreArray getLabels() {
		CoreArray returnValue = null;

		long nativelabels = 0;
		nativelabels = nativeGetLabels(getHandle());

		// Marshal native returnValue to Wrapper type
		returnValue = CoreArray.createFromHandle(nativelabels);

		return returnValue;
	}

	/// A title for this popup element.

	public String getTitle() {
		String nativeReturnValue = null;
		String returnValue = null;

		byte[] nativetitle = null;
		nativetitle = nativeGetTitle(getHandle());

		// Marshal native returnValue to Wrapper type
		if (nativetitle != null) {
			try {
				nativeReturnValue = new String(nativetitle, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		returnValue = nativeReturnValue;

		return returnValue;
	}

	/// A title for this popup element.
	public void setTitle(String title) {
		nativeSetTitle(getHandle(), title);
	}


	private static native long nativeCreateWithPopupFields(long feildsList);

	private static native byte[] nativeGetDescription(long mHandle);

	private static native long nativeGetFields(long mHandle);

	private static native long nativeGetFormattedValues(long mHandle);

	private static native long nativeGetLabels(long mHandle);

	private static native byte[] nativeGetTitle(long mHandle);

	private static native void nativeSetDescription(long mHandle, String description);

	private static native void nativeSetTitle(long mHandle, String title);
}
