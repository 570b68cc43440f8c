package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Popup definition internal core class.
 */
public class CorePopupDefinition
	implements CoreInstanceId
{
	/**
	 * Zero means no native object is owned, either never set or already disposed.
	 */
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Lazily filled from native code on first getInstanceId call.
	 */
	private volatile Long mInstanceId;

	/**
	 * Creates a CorePopupDefinition, sets its handle and returns it.
	 * @param handle handle on which new CorePopupDefinition should be created.
	 */
	public static CorePopupDefinition createCorePopupDefinitionFromHandle(long handle)
	{
		CorePopupDefinition instance = null;

		// A zero native handle yields null instead of an empty wrapper.
		if (handle != 0)
		{
			instance = new CorePopupDefinition();

			// This public constructor has already created a native object, so it is destroyed here
			// before the passed handle replaces it; otherwise each factory call would leak one
			// native definition.
			if (instance.mHandle != 0) {
				CorePopupDefinition.nativeDestroy(instance.mHandle);
			}

			// From here on the wrapper owns the handle and will destroy it when disposed or
			// finalized.
			instance.setHandle(handle);
		}

		return instance;
	}

    public CorePopupDefinition()
    {
        // Allocates a fresh native definition that this wrapper owns; the factory method above
        // discards it again.
        long nativeCorePopupDefinition = this.nativeCreate();
        setHandle(nativeCorePopupDefinition);
    }

	/**
	 * Getter.
	 * @return mHandle a long value.
	 */
	public long getHandle()
	{
		return this.mHandle;
	}

	/**
	 * Getter.
	 * @return allowDelete A reference to a boolean value.
	 */
	public boolean getAllowDelete()
	{
		return this.nativeGetAllowDelete(getHandle());
	}

	/**
	 * Setter.
	 * @param value A new boolean value.
	 */
	public void setAllowDelete(boolean value)
	{
		this.nativeSetAllowDelete(getHandle(), value);
	}

	/**
	 * Getter.
	 * @return allowEdit A reference to a boolean value.
	 */
	public boolean getAllowEdit()
	{
		return this.nativeGetAllowEdit(getHandle());
	}

	/**
	 * Setter.
	 * @param value A new boolean value.
	 */
	public void setAllowEdit(boolean value)
	{
		this.nativeSetAllowEdit(getHandle(), value);
	}

	/**
	 * Getter.
	 * @return allowEditGeometry A reference to a boolean value.
	 */
	public boolean getAllowEditGeometry()
	{
		return this.nativeGetAllowEditGeometry(getHandle());
	}

	/**
	 * Setter.
	 * @param value A new boolean value.
	 */
	public void setAllowEditGeometry(boolean value)
	{
		this.nativeSetAllowEditGeometry(getHandle(), value);
	}

	/**
	 * Getter.
	 * @return description A reference to a String value.
	 */
	public String getDescription()
	{
		String description = null;
		// A null array gives a null description, not an empty string.
		final byte[] nativeDescription = this.nativeGetDescription(getHandle());
		if (nativeDescription != null) {
			try {
				description = new String(nativeDescription, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported, so this wrapping is only a formal requirement.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return description;
	}

	/**
	 * Setter.
	 * @param value A new String value.
	 */
	public void setDescription(String value)
	{
		// The Java String is passed as is; native code does the conversion.
		this.nativeSetDescription(getHandle(), value);
	}

	/**
	 * Getter.
	 * @return elements A reference to a CoreVector value.
	 */
	public CoreVector getElements()
	{
		final long nativeVector = this.nativeGetElements(getHandle());
		// The vector wraps a handle returned by native code; zero gives null.
		return CoreVector.createCoreVectorFromHandle(nativeVector);
	}

	/**
	 * Setter.
	 * @param value A new CoreVector value.
	 */
	public void setElements(CoreVector value)
	{
		// A null vector is sent as handle zero, which native code takes as no value.
		final long valueHandle = value != null ? value.getHandle() : 0;
		// Only the handle is passed; the caller's vector wrapper still owns its own lifetime.
		this.nativeSetElements(getHandle(), valueHandle);
	}

	/**
	 * Getter.
	 * @return expressions A reference to a CoreVector value.
	 */
	public CoreVector getExpressions()
	{
		final long nativeVector = this.nativeGetExpressions(getHandle());
		return CoreVector.createCoreVectorFromHandle(nativeVector);
	}

	/**
	 * Setter.
	 * @param value A new CoreVector value.
	 */
	public void setExpressions(CoreVector value)
	{
		// Null maps to handle zero, the same as for the other vector setters.
		final long valueHandle = value != null ? value.getHandle() : 0;
		this.nativeSetExpressions(getHandle(), valueHandle);
	}

	/**
	 * Getter.
	 * @return fields A reference to a CoreVector value.
	 */
	public CoreVector getFields()
	{
		final long nativeVector = this.nativeGetFields(getHandle());
		return CoreVector.createCoreVectorFromHandle(nativeVector);
	}

	/**
	 * Setter.
	 * @param value A new CoreVector value.
	 */
	public void setFields(CoreVector value)
	{
		final long valueHandle = value != null ? value.getHandle() : 0;
		this.nativeSetFields(getHandle(), valueHandle);
	}

	/*
	 * (non-Javadoc)
	 * @see com.esri.arcgisruntime.internal.jni.CoreInstanceId#getInstanceId()
	 */
	@Override
	public Long getInstanceId()
	{
		// A benign race: concurrent first calls may each fetch the id, and the last write is kept.
		if (this.mInstanceId == null)
		{
			this.mInstanceId = new Long(this.nativeGetInstanceId(getHandle()));
		}
		return this.mInstanceId;
	}

	/**
	 * Getter.
	 * @return media A reference to a CoreVector value.
	 */
	public CoreVector getMedia()
	{
		final long nativeVector = this.nativeGetMedia(getHandle());
		return CoreVector.createCoreVectorFromHandle(nativeVector);
	}

	/**
	 * Setter.
	 * @param value A new CoreVector value.
	 */
	public void setMedia(CoreVector value)
	{
		final long valueHandle = value != null ? value.getHandle() : 0;
		this.nativeSetMedia(getHandle(), valueHandle);
	}

	/**
	 * Getter.
	 * @return relatedFeaturesDefinition A reference to a CorePopupRelatedFeaturesDefinition value.
	 */
	public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition()
	{
		final long nativeRelatedFeaturesDefinition = this.nativeGetRelatedFeaturesDefinition(getHandle());
		return CorePopupRelatedFeaturesDefinition.createCorePopupRelatedFeaturesDefinitionFromHandle(nativeRelatedFeaturesDefinition);
	}

	/**
	 * Setter.
	 * @param value A new CorePopupRelatedFeaturesDefinition value.
	 */
	public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition value)
	{
		// Null clears the related-features definition by sending handle zero.
		final long valueHandle = value != null ? value.getHandle() : 0;
		this.nativeSetRelatedFeaturesDefinition(getHandle(), valueHandle);
	}

	/**
	 * Getter.
	 * @return showAttachments A reference to a boolean value.
	 */
	public boolean getShowAttachments()
	{
		return this.nativeGetShowAttachments(getHandle());
	}

	/**
	 * Setter.
	 * @param value A new boolean value.
	 */
	public void setShowAttachments(boolean value)
	{
		this.nativeSetShowAttachments(getHandle(), value);
	}

	/**
	 * Getter.
	 * @return showEditSummary A reference to a boolean value.
	 */
	public boolean getShowEditSummary()
	{
		return this.nativeGetShowEditSummary(getHandle());
	}

	/**
	 * Setter.
	 * @param value A new boolean value.
	 */
	public void setShowEditSummary(boolean value)
	{
		this.nativeSetShowEditSummary(getHandle(), value);
	}

	/**
	 * Getter.
	 * @return title A reference to a String value.
	 */
	public String getTitle()
	{
		String title = null;
		final byte[] nativeTitle = this.nativeGetTitle(getHandle());
		if (nativeTitle != null) {
			try {
				title = new String(nativeTitle, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return title;
	}

	/**
	 * Setter.
	 * @param value A new String value.
	 */
	public void setTitle(String value)
	{
		this.nativeSetTitle(getHandle(), value);
	}

	/**
	 * Returns a new Popup Definition instance from a passed CoreElement instance.
	 * @param coreGeoElement A CoreElement value.
	 * @return A CorePopupDefinition value.
	 */
    public static CorePopupDefinition fromGeoElement(CoreElement coreGeoElement)
    {
		// A null element becomes handle zero; what native code returns for zero is passed through,
		// and a zero result gives null.
		final long coreGeoElementHandle = coreGeoElement != null ? coreGeoElement.getHandle() : 0;
		final long nativeCorePopupDefinition = nativeFromGeoElement(coreGeoElementHandle);
		// May return null when native code produced no definition.
		return createCorePopupDefinitionFromHandle(nativeCorePopupDefinition);
    }

	/**
	 * Returns a new Popup Definition instance from a passed popup source CoreElement instance.
	 * @param coreGeoElement A CoreElement value.
	 * @return A CorePopupDefinition value.
	 */
    public static CorePopupDefinition fromPopupSource(CoreElement coreGeoElement)
    {
		// Same null-to-zero mapping as fromGeoElement, but resolved through the popup source.
		final long coreGeoElementHandle = coreGeoElement != null ? coreGeoElement.getHandle() : 0;
		final long nativeCorePopupDefinition = nativeFromPopupSource(coreGeoElementHandle);
		return createCorePopupDefinitionFromHandle(nativeCorePopupDefinition);
    }

	/* 
	 * (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize()
		throws Throwable
	{
		try
		{
			// Safe to call after dispose because disposeInner runs only once.
			disposeInner();
		}
		catch(Exception e)
		{
			// The error is logged instead of propagated, so super.finalize still runs in finally.
			System.err.println("Error - exception thrown in finalizer of CorePopupDefinition.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Setter.
	 * @param handle A long value.
	 */
	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}

	/**
	 * Destroys native resources and marks this disposed.
	 */
	public void dispose()
	{
		disposeInner();
	}

	/**
	 * Performs actual object finalization.
	 */
	private void disposeInner()
	{
		// The atomic flip ensures a single nativeDestroy, whichever of dispose or finalize arrives
		// first.
		if (mDisposed.compareAndSet(false, true))
		{
			// Handle zero means nothing native is owned, so nativeDestroy is skipped.
			if(getHandle() != 0) {
				CorePopupDefinition.nativeDestroy(getHandle());
			}
			// After this, getters pass handle zero to native code.
			setHandle(0);
		}
	}

	/**
	 * Native implementation for nativeGetAllowDelete method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A boolean value.
	 */
	private static native boolean nativeGetAllowDelete(long handle);

	/**
	 * Native implementation for nativeGetAllowEdit method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A boolean value.
	 */
	private static native boolean nativeGetAllowEdit(long handle);

	/**
	 * Native implementation for nativeGetAllowEditGeometry method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A boolean value.
	 */
	private static native boolean nativeGetAllowEditGeometry(long handle);

	/**
	 * Native implementation for nativeGetDescription method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A String value which is encoded to byte array.
	 */
	private static native byte[] nativeGetDescription(long handle);

	/**
	 * Native implementation for nativeGetElements method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetElements(long handle);

	/**
	 * Native implementation for nativeGetExpressions method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetExpressions(long handle);

	/**
	 * Native implementation for nativeGetFields method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetFields(long handle);

	/**
	 * Native implementation for nativeGetInstanceId method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetInstanceId(long handle);

	/**
	 * Native implementation for nativeGetMedia method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetMedia(long handle);

	/**
	 * Native implementation for nativeGetRelatedFeaturesDefinition method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A long value.
	 */
	private static native long nativeGetRelatedFeaturesDefinition(long handle);

	/**
	 * Native implementation for nativeGetShowAttachments method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A boolean value.
	 */
	private static native boolean nativeGetShowAttachments(long handle);

	/**
	 * Native implementation for nativeGetShowEditSummary method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A boolean value.
	 */
	private static native boolean nativeGetShowEditSummary(long handle);

	/**
	 * Native implementation for nativeGetTitle method.
	 * 
	 * @param handle A long value.
	 * 
	 * @return A String value which is encoded to byte array.
	 */
	private static native byte[] nativeGetTitle(long handle);

	/**
	 * Native implementation for nativeSetAllowDelete method.
	 * 
	 * @param handle A long value.
	 * @param value A boolean value.
	 */
	private static native void nativeSetAllowDelete(long handle, boolean value);

	/**
	 * Native implementation for nativeSetAllowEdit method.
	 * 
	 * @param handle A long value.
	 * @param value A boolean value.
	 */
	private static native void nativeSetAllowEdit(long handle, boolean value);

	/**
	 * Native implementation for nativeSetAllowEditGeometry method.
	 * 
	 * @param handle A long value.
	 * @param value A boolean value.
	 */
	private static native void nativeSetAllowEditGeometry(long handle, boolean value);

	/**
	 * Native implementation for nativeSetDescription method.
	 * 
	 * @param handle A long value.
	 * @param value A String value
	 */
	private static native void nativeSetDescription(long handle, String value);

	/**
	 * Native implementation for nativeSetElements method.
	 * 
	 * @param handle A long value.
	 * @param value A long value.
	 */
	private static native void nativeSetElements(long handle, long value);

	/**
	 * Native implementation for nativeSetExpressions method.
	 * 
	 * @param handle A long value.
	 * @param value A long value.
	 */
	private static native void nativeSetExpressions(long handle, long value);

	/**
	 * Native implementation for nativeSetFields method.
	 * 
	 * @param handle A long value.
	 * @param value A long value.
	 */
	private static native void nativeSetFields(long handle, long value);

	/**
	 * Native implementation for nativeSetMedia method.
	 * 
	 * @param handle A long value.
	 * @param value A long value.
	 */
	private static native void nativeSetMedia(long handle, long value);

	/**
	 * Native implementation for nativeSetRelatedFeaturesDefinition method.
	 * 
	 * @param handle A long value.
	 * @param value A long value.
	 */
	private static native void nativeSetRelatedFeaturesDefinition(long handle, long value);

	/**
	 * Native implementation for nativeSetShowAttachments method.
	 * 
	 * @param handle A long value.
	 * @param value A boolean value.
	 */
	private static native void nativeSetShowAttachments(long handle, boolean value);

	/**
	 * Native implementation for nativeSetShowEditSummary method.
	 * 
	 * @param handle A long value.
	 * @param value A boolean value.
	 */
	private static native void nativeSetShowEditSummary(long handle, boolean value);

	/**
	 * Native implementation for nativeSetTitle method.
	 * 
	 * @param handle A long value.
	 * @param value A String value
	 */
	private static native void nativeSetTitle(long handle, String value);

	/**
	 * Destroys the native object.
	 * @param handle A long value.
	 */
	protected static native void nativeDestroy(long handle);

	/**
	 * Native implementation for nativeCreate method.
	 * @return A long value.
	 */
	private static native long nativeCreate();

	/**
	 * Native implementation for nativeFromGeoElement method.
	 * @param coreGeoElement A long value.
	 * @return A long value.
	 */
	private static native long nativeFromGeoElement(long coreGeoElement);

	/**
	 * Native implementation for nativeFromPopupSource method.
	 * @param coreGeoElement A long value.
	 * @return A long value.
	 */
	private static native long nativeFromPopupSource(long coreGeoElement);

	static
	{
		// Native methods depend on the runtime being initialized before first use of this class.
		ArcGISRuntimeEnvironment.initialize();
	}
}
