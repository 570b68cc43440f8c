/*
 * Wraps a native text popup element behind a long handle. The public constructor creates the
 * native object from a string, and the static factory adopts a handle that already exists. getText
 * and setText then read and write the text through that handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTextPopupElement extends CorePopupElement
{
    private static native long nativeCreateWithText(String inText);
    private static native byte[] nativeGetText(long nativeHandle);
    private static native void nativeSetText(long nativeHandle, String inValue);

	/**
	 * Returns null for handle 0. Otherwise it builds an empty instance through the private
	 * constructor, destroys any nonzero mHandle that instance already holds, and then adopts the
	 * given handle.
	 */
	public static CoreTextPopupElement createCoreTextPopupElementFromHandle(long handle)
	{
	    CoreTextPopupElement obj = null;
	    if(handle != 0)
	    {
	        obj = new CoreTextPopupElement();
	        if(obj.mHandle != 0)
	        {
	            nativeDestroy(obj.mHandle);
	        }
		    obj.setHandle(handle);
	    }

	    return obj;
	}

	private CoreTextPopupElement()
	{
	}

	public CoreTextPopupElement(String inText)
	{
		long handle = nativeCreateWithText(inText);
		setHandle(handle);
	}

	/**
	 * Retrieves the stored text.
	 *
	 * @return the text. Result may be null.
	 */
	public String getText(){
	    String result = null;
	    final byte[] bytes = nativeGetText(getHandle());
	    if (bytes != null){
	        try {
	            // Native code returns the text as UTF-8 bytes, and a null array gives a null
	            // result; an encoding failure is rethrown as ArcGISRuntimeException with the
	            // user-defined failure code.
	            result = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException ex){
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
	        }
	    }
	    return result;
	}

	public void setText(String inValue)
	{
		nativeSetText(getHandle(), inValue);
	}

}
