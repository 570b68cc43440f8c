/*
 * Wraps a native popup element built around a popup expression, relying on CorePopupElement for
 * the handle field, setHandle and nativeDestroy. Instances come either from the public
 * constructor, which creates a native object for the given expression, or from the factory, which
 * adopts an existing handle. The expression getter and setter go straight to the native object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreExpressionPopupElement extends CorePopupElement {

	// Java code should use createCoreExpressionPopupElementFromHandle to wrap
	// an existing native handle (handling null too).
	private CoreExpressionPopupElement() {
	}

	// Returns a CoreExpressionPopupElement if the handle is not zero, otherwise null
	public static CoreExpressionPopupElement createCoreExpressionPopupElementFromHandle(long handle) {
		CoreExpressionPopupElement coreExpressionPopupElement = null;
		// A zero handle returns null instead of an empty wrapper.
		if (handle != 0) {
			coreExpressionPopupElement = new CoreExpressionPopupElement();

			if (coreExpressionPopupElement.mHandle != 0) {
				CoreExpressionPopupElement.nativeDestroy(coreExpressionPopupElement.mHandle);
			}
			coreExpressionPopupElement.setHandle(handle);
		}
		return coreExpressionPopupElement;
	}

	public CoreExpressionPopupElement(CorePopupExpression expression) {
		super();
		// A null expression reaches native code as handle 0.
		setHandle(nativeCreateWithPopupExpression(expression != null ? expression.getHandle() : 0));
	}

	private static native long nativeCreateWithPopupExpression(long expressionHandle);

	public CorePopupExpression getPopupExpression() {
		return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetPopupExpression(getHandle()));
	}

	private static native long nativeGetPopupExpression(long handle);

	public void setPopupExpression(CorePopupExpression expression) {
		// A null expression is sent as handle 0.
		nativeSetPopupExpression(getHandle(), expression != null ? expression.getHandle() : 0);
	}

	private static native void nativeSetPopupExpression(long handle, long expressionHandle);

}
