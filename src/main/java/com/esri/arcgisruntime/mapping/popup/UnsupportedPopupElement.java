/*
 * Wraps a core popup element whose type has no dedicated wrapper. It gives that element a popup
 * element identity and access to its core object, with no element-specific settings.
 */
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreUnsupportedPopupElement;

/**
 * Provides a reference to an instance of PopupElement of unknown or unsupported type.
 */
public final class UnsupportedPopupElement extends PopupElement
{
	private final CoreUnsupportedPopupElement mCoreUnsupportedPopupElement;

	private UnsupportedPopupElement(CoreUnsupportedPopupElement coreInstance) {
		super(coreInstance);
		mCoreUnsupportedPopupElement = coreInstance;
	}

	@Override
	public final CoreUnsupportedPopupElement getInternal() {
		return mCoreUnsupportedPopupElement;
	}

	/**
	 * A null core pointer yields null; otherwise each call builds a new wrapper.
	 */
	public static UnsupportedPopupElement createFromInternal(CoreUnsupportedPopupElement pointer) {
		return pointer == null ? null : new UnsupportedPopupElement(pointer);
	}
}
