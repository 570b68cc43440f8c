/*
 * Wraps a native text symbol through a long handle and exposes each property as a getter and
 * setter pair that forwards to a native call: text, colors, font, halo, outline, size, alignment
 * and kerning. Colors cross the boundary as CoreColor handles, with null sent as handle 0. Enum
 * properties cross as the integer from getValue and come back through fromValue. Strings go in as
 * Java strings and come back as UTF-8 bytes. Instances come from the two constructors or from
 * createCoreTextSymbolFromHandle, which adopts a handle the native side already holds.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTextSymbol extends CoreMarkerSymbol
{
    private static native long nativeCreate();
    private static native long nativeCreateWith(String inText, long inColor, float inSize, int inHorizontalAlignment, int inVerticalAlignment);
    private static native long nativeGetBackgroundColor(long nativeHandle);
    private static native void nativeSetBackgroundColor(long nativeHandle, long inValue);
    private static native long nativeGetColor(long nativeHandle);
    private static native void nativeSetColor(long nativeHandle, long inValue);
    private static native int nativeGetFontDecoration(long nativeHandle);
    private static native void nativeSetFontDecoration(long nativeHandle, int inValue);
    private static native byte[] nativeGetFontFamily(long nativeHandle);
    private static native void nativeSetFontFamily(long nativeHandle, String inValue);
    private static native int nativeGetFontStyle(long nativeHandle);
    private static native void nativeSetFontStyle(long nativeHandle, int inValue);
    private static native int nativeGetFontWeight(long nativeHandle);
    private static native void nativeSetFontWeight(long nativeHandle, int inValue);
    private static native long nativeGetHaloColor(long nativeHandle);
    private static native void nativeSetHaloColor(long nativeHandle, long inValue);
    private static native float nativeGetHaloWidth(long nativeHandle);
    private static native void nativeSetHaloWidth(long nativeHandle, float inValue);
    private static native int nativeGetHorizontalAlignment(long nativeHandle);
    private static native void nativeSetHorizontalAlignment(long nativeHandle, int inValue);
    private static native boolean nativeGetKerningEnabled(long nativeHandle);
    private static native void nativeSetKerningEnabled(long nativeHandle, boolean inValue);
    private static native long nativeGetOutlineColor(long nativeHandle);
    private static native void nativeSetOutlineColor(long nativeHandle, long inValue);
    private static native float nativeGetOutlineWidth(long nativeHandle);
    private static native void nativeSetOutlineWidth(long nativeHandle, float inValue);
    private static native float nativeGetSize(long nativeHandle);
    private static native void nativeSetSize(long nativeHandle, float inValue);
    private static native byte[] nativeGetText(long nativeHandle);
    private static native void nativeSetText(long nativeHandle, String inValue);
    private static native int nativeGetVerticalAlignment(long nativeHandle);
    private static native void nativeSetVerticalAlignment(long nativeHandle, int inValue);
	/**
	 * Compares two native symbols by handle and backs the equals overload at the end of the class.
	 */
	private static native boolean nativeEquals(long nativeHandle, long otherHandle);
    
	/**
	 * Returns null when handle is 0. The no-argument constructor used here already creates a
	 * native symbol through nativeCreate. If that leaves a nonzero mHandle, it is destroyed before
	 * the given handle is adopted, so the throwaway native object does not linger.
	 */
	public static CoreTextSymbol createCoreTextSymbolFromHandle(long handle)
	{
	    CoreTextSymbol obj = null;
	    if(handle != 0)
	    {
	        obj = new CoreTextSymbol();
	        if(obj.mHandle != 0)
	        {
	            nativeDestroy(obj.mHandle);
	        }
		    obj.setHandle(handle);
	    }

	    return obj;
	}

	/**
	 * Creates a fresh native symbol and stores its handle; createCoreTextSymbolFromHandle also
	 * runs this constructor, then destroys that object if mHandle is nonzero.
	 */
	public CoreTextSymbol()
	{
		long handle = nativeCreate();
		setHandle(handle);
	}

	public CoreTextSymbol(String inText, CoreColor inColor, float inSize, CoreHorizontalAlignment inHorizontalAlignment, CoreVerticalAlignment inVerticalAlignment)
	{
		// A null color is sent as handle 0 and inSize is forwarded unchanged. Both alignments must
		// be non-null because getValue is called on them, and native code receives their integer
		// codes.
		long handle = nativeCreateWith(inText, (inColor != null) ? inColor.getHandle() : 0, inSize, inHorizontalAlignment.getValue(), inVerticalAlignment.getValue());
		setHandle(handle);
	}

	/**
	 * Background color behind the text.
	 */
	public CoreColor getBackgroundColor()
	{
		// Each call builds its result from the handle native code returns; passing null to the
		// setter below sends handle 0.
		return CoreColor.createFromHandle(nativeGetBackgroundColor(getHandle()));
	}
	public void setBackgroundColor(CoreColor inValue)
	{
		nativeSetBackgroundColor(getHandle(), (inValue != null) ? inValue.getHandle() : 0);
	}

	/**
	 * Color for the text symbol.
	 */
	public CoreColor getColor()
	{
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}
	public void setColor(CoreColor inValue)
	{
		nativeSetColor(getHandle(), (inValue != null) ? inValue.getHandle() : 0);
	}

	/**
	 * Font decoration.
	 */
	public CoreFontDecoration getFontDecoration()
	{
		// The stored integer is mapped back through fromValue, which throws
		// UnsupportedOperationException if native code returns a code with no matching constant.
		return CoreFontDecoration.fromValue(nativeGetFontDecoration(getHandle()));
	}
	public void setFontDecoration(CoreFontDecoration inValue)
	{
		// inValue must be non-null, and native code stores only its integer code.
		nativeSetFontDecoration(getHandle(), inValue.getValue());
	}

	/**
	 * Font family of the text symbol. 
	 * 
	 * @return a string representation of the font family. Result may be null.
	 */
	public String getFontFamily(){
	    String result = null;
        // Native code returns the family as UTF-8 bytes. A null array yields null, and an encoding
        // failure is rethrown as ArcGISRuntimeException with the user-defined failure code.
        final byte[] bytes = nativeGetFontFamily(getHandle());
        if (bytes != null){
            try {
                result = new String(bytes, "UTF-8"); 
            } catch (UnsupportedEncodingException ex){
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return result;
	}

	public void setFontFamily(String inValue)
	{
		// The setter passes a Java string while the getter reads bytes back, so the two directions
		// use different conversions at the native boundary.
		nativeSetFontFamily(getHandle(), inValue);
	}

	/**
	 * Font style.
	 */
	public CoreFontStyle getFontStyle()
	{
		// Same mapping as getFontDecoration: an unknown native code throws
		// UnsupportedOperationException.
		return CoreFontStyle.fromValue(nativeGetFontStyle(getHandle()));
	}
	public void setFontStyle(CoreFontStyle inValue)
	{
		// Passing null throws NullPointerException before any native call is made.
		nativeSetFontStyle(getHandle(), inValue.getValue());
	}

	/**
	 * Font weight.
	 */
	public CoreFontWeight getFontWeight()
	{
		return CoreFontWeight.fromValue(nativeGetFontWeight(getHandle()));
	}
	public void setFontWeight(CoreFontWeight inValue)
	{
		nativeSetFontWeight(getHandle(), inValue.getValue());
	}

	/**
	 * Color of the halo.
	 */
	public CoreColor getHaloColor()
	{
		return CoreColor.createFromHandle(nativeGetHaloColor(getHandle()));
	}
	public void setHaloColor(CoreColor inValue)
	{
		nativeSetHaloColor(getHandle(), (inValue != null) ? inValue.getHandle() : 0);
	}

	/**
	 * Width of the halo.
	 */
	public float getHaloWidth()
	{
		// The value is returned as-is with no range check on this side. setHaloWidth likewise
		// forwards any float, including a negative value or NaN, to native code.
		return nativeGetHaloWidth(getHandle());
	}
	public void setHaloWidth(float inValue)
	{
		nativeSetHaloWidth(getHandle(), inValue);
	}

	/**
	 * Horizontal alignment of the text.
	 */
	public CoreHorizontalAlignment getHorizontalAlignment()
	{
		return CoreHorizontalAlignment.fromValue(nativeGetHorizontalAlignment(getHandle()));
	}
	public void setHorizontalAlignment(CoreHorizontalAlignment inValue)
	{
		nativeSetHorizontalAlignment(getHandle(), inValue.getValue());
	}

	/**
	 * Flag to enable kerning to adjust spacing on character pairs on an individual basis.
	 */
	public boolean getKerningEnabled()
	{
		// The flag is read and written straight through the handle, and no copy of it is kept in
		// Java.
		return nativeGetKerningEnabled(getHandle());
	}
	public void setKerningEnabled(boolean inValue)
	{
		nativeSetKerningEnabled(getHandle(), inValue);
	}

	/**
	 * Color of the outline.
	 */
	public CoreColor getOutlineColor()
	{
		return CoreColor.createFromHandle(nativeGetOutlineColor(getHandle()));
	}
	public void setOutlineColor(CoreColor inValue)
	{
		nativeSetOutlineColor(getHandle(), (inValue != null) ? inValue.getHandle() : 0);
	}

	/**
	 * Width of the outline.
	 */
	public float getOutlineWidth()
	{
		return nativeGetOutlineWidth(getHandle());
	}
	public void setOutlineWidth(float inValue)
	{
		// Like halo width and size, the outline width is forwarded without any check on this side.
		nativeSetOutlineWidth(getHandle(), inValue);
	}

	/**
	 * The size (height) of the text symbol.
	 */
	public float getSize()
	{
		return nativeGetSize(getHandle());
	}
	public void setSize(float inValue)
	{
		nativeSetSize(getHandle(), inValue);
	}

	/**
	 * The text to display.
	 * 
	 * @return text value. Result may be null.
	 */
	public String getText(){
	    String result = null;
        // Decoded the same way as the font family: null bytes give null, and any other bytes are
        // read as UTF-8.
        final byte[] bytes = nativeGetText(getHandle());
        if (bytes != null){
            try {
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
		// A null inValue is handed to native code unchanged.
		nativeSetText(getHandle(), inValue);
	}

	/**
	 * Vertical alignment of the text.
	 */
	public CoreVerticalAlignment getVerticalAlignment()
	{
		return CoreVerticalAlignment.fromValue(nativeGetVerticalAlignment(getHandle()));
	}
	public void setVerticalAlignment(CoreVerticalAlignment inValue)
	{
		nativeSetVerticalAlignment(getHandle(), inValue.getValue());
	}

    /**
     * Indicates whether this symbol is the same as another symbol.
     *
     * @param inOtherSymbol The other symbol to compare this symbol against. May be null.
     */
    public boolean equals(CoreTextSymbol inOtherSymbol)
    {
        // This method overloads rather than overrides Object.equals, so it is chosen only when the
        // argument's static type is CoreTextSymbol. A null argument is sent as handle 0, and the
        // result comes from nativeEquals.
        return nativeEquals(getHandle(), (inOtherSymbol != null) ? inOtherSymbol.getHandle() : 0);
    }

}
