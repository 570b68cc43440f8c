/*
 * Maps four attachment options to native ints 0 through 3. fromValue converts a native int back to
 * an option, and getValue converts an option to its native int.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreReturnLayerAttachmentOption {
	
	NONE(0),
	ALLLAYERS(1),
	READONLYLAYERS(2),
	EDITABLELAYERS(3);

	 private final int value;

	/**
	 * Scans values() in order and returns the first constant with a matching number; for example,
	 * 2 gives READONLYLAYERS and 4 throws UnsupportedOperationException.
	 */
	public static CoreReturnLayerAttachmentOption fromValue(int value) {
		CoreReturnLayerAttachmentOption enumResult = null;
		for (CoreReturnLayerAttachmentOption type : values()) {
            if (value == type.value) {
               enumResult = type;
               break;
            }
        }
        if (enumResult == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in " + CoreReturnLayerAttachmentOption.class.getSimpleName() + ".values()");
        }
        return enumResult;
	}

	public final int getValue() {
		return value;
	}

	/**
	 * Enum has a private constructor.
	 * @param value
	 */
	private CoreReturnLayerAttachmentOption(int value) {
		this.value = value;
	}

}
