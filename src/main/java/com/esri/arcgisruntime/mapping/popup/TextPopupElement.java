package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Provides a reference to an instance of PopupElement that is of type TextPopupElement.
 */
public final class TextPopupElement extends PopupElement
{
	private final CoreTextPopupElement mCoreTextPopupElement;

	private TextPopupElement(CoreTextPopupElement coreInstance) {
		super(coreInstance);
		mCoreTextPopupElement = coreInstance;
	}

	/**
	 * Constructs a TextPopupElement.
	 *
	 * @param text the text of the element, must not be {@code null}
	 */
	public TextPopupElement(String text) {
		this(createCore(text));
	}

	private static CoreTextPopupElement createCore(String text) {
		// Checked before the core is built, so a null text never reaches the core constructor.
		Check.throwIfNull(text, "text");
		return new CoreTextPopupElement(text);
	}

	/**
	 * Gets the text to be displayed by the element.
	 *
	 * @return The text.
	 */
	public final String getText() {
		return mCoreTextPopupElement.getText();
	}

	/**
	 * Set the text that is displayed as part of a popup.
	 *
	 * @param text the text to set, must not be {@code null}
	 */
	public final void setText(String text) {
		// Null is rejected here too, so the text stays non-null after construction and after every
		// set.
		Check.throwIfNull(text, "text");
		mCoreTextPopupElement.setText(text);
	}

	@Override
	public final CoreTextPopupElement getInternal() {
		return mCoreTextPopupElement;
	}

	public static TextPopupElement createFromInternal(CoreTextPopupElement pointer) {
		return pointer == null ? null : new TextPopupElement(pointer);
	}
}
