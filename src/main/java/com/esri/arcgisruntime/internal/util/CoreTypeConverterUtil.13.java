package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CorePopupAttachmentType;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachmentsDisplayType;
import com.esri.arcgisruntime.internal.jni.CorePopupDateFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaType;
import com.esri.arcgisruntime.internal.jni.CorePopupStringFieldOption;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentType;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * Converts enum values between the internal core types and the public API
 * types, in both directions.
 */
public final class CoreTypeConverterUtil {

	/**
	 * Converts a core popup attachment type to the public-facing
	 * {@link PopupAttachmentType}.
	 * 
	 * @param type the core popup attachment type enumeration
	 * @return the {@link PopupAttachmentType} enumeration
	 */
	public static PopupAttachmentType convertToPublic(CorePopupAttachmentType type) {
		// The convertToPublic overloads are picked by the static type of the argument. A bare null
		// literal matches all of them and does not compile, so a null can only arrive through a
		// typed variable and then fails in the switch.
		PopupAttachmentType attachmentType;
		// Switching on an enum reads its ordinal, so a null type throws NullPointerException here,
		// not the UnsupportedOperationException below. Every method in this class shares that
		// rule: callers must pass a non-null value.
		switch (type) {
		case IMAGE:
			attachmentType = PopupAttachmentType.IMAGE;
			break;
		case VIDEO:
			attachmentType = PopupAttachmentType.VIDEO;
			break;
		case DOCUMENT:
			attachmentType = PopupAttachmentType.DOCUMENT;
			break;
		case OTHER:
			attachmentType = PopupAttachmentType.OTHER;
			break;
		// Reached only when CorePopupAttachmentType gains a constant with no case above. The
		// conversion then fails at once instead of returning null, so each new constant needs a
		// case here and a matching one in convertToInternal.
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupAttachmentType " + type + " to PopupAttachmentType not supported.");
		}
		return attachmentType;
	}

	/**
	 * Converts a public-facing {@link PopupAttachmentType} to a core popup
	 * attachment type.
	 * 
	 * @param type the {@link PopupAttachmentType} enumeration
	 * @return the core popup attachment type enumeration
	 */
	public static CorePopupAttachmentType convertToInternal(PopupAttachmentType type) {
		// This mirrors convertToPublic for attachment types. Both switches must hold the same four
		// pairs so that a value converted out and back comes back unchanged.
		CorePopupAttachmentType attachmentType;
		switch (type) {
		case IMAGE:
			attachmentType = CorePopupAttachmentType.IMAGE;
			break;
		case VIDEO:
			attachmentType = CorePopupAttachmentType.VIDEO;
			break;
		case DOCUMENT:
			attachmentType = CorePopupAttachmentType.DOCUMENT;
			break;
		case OTHER:
			attachmentType = CorePopupAttachmentType.OTHER;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupAttachmentType " + type + " to CorePopupAttachmentType not supported.");
		}
		return attachmentType;
	}

	/**
	 * Converts a core popup attachments display type to the public-facing
	 * {@link PopupAttachmentsDisplayType}.
	 * 
	 * @param type the core popup attachments display type enumeration
	 * @return the {@link PopupAttachmentsDisplayType} enumeration
	 */
	public static PopupAttachmentsDisplayType convertToPublic(CorePopupAttachmentsDisplayType type) {
		PopupAttachmentsDisplayType attachmentsDisplayType;
		// Only LIST, PREVIEW and AUTO are handled. Any further core display type throws, so it
		// needs a case here and in convertToInternal before it can cross the API boundary.
		switch (type) {
		case LIST:
			attachmentsDisplayType = PopupAttachmentsDisplayType.LIST;
			break;
		case PREVIEW:
			attachmentsDisplayType = PopupAttachmentsDisplayType.PREVIEW;
			break;
		case AUTO:
			attachmentsDisplayType = PopupAttachmentsDisplayType.AUTO;
			break;
		default:
			throw new UnsupportedOperationException("Conversion from CorePopupAttachmentsDisplayType " + type
					+ " to PopupAttachmentsDisplayType not supported.");
		}
		return attachmentsDisplayType;
	}

	/**
	 * Converts a public-facing {@link PopupAttachmentsDisplayType} to a core
	 * popup attachments display type.
	 * 
	 * @param type the {@link PopupAttachmentsDisplayType} enumeration
	 * @return the core popup attachments display type enumeration
	 */
	public static CorePopupAttachmentsDisplayType convertToInternal(PopupAttachmentsDisplayType type) {
		CorePopupAttachmentsDisplayType attachmentsDisplayType;
		switch (type) {
		case LIST:
			attachmentsDisplayType = CorePopupAttachmentsDisplayType.LIST;
			break;
		case PREVIEW:
			attachmentsDisplayType = CorePopupAttachmentsDisplayType.PREVIEW;
			break;
		case AUTO:
			attachmentsDisplayType = CorePopupAttachmentsDisplayType.AUTO;
			break;
		default:
			throw new UnsupportedOperationException("Conversion from PopupAttachmentsDisplayType " + type
					+ " to CorePopupAttachmentsDisplayType not supported.");
		}
		return attachmentsDisplayType;
	}

	/**
	 * Converts a core popup date format to the public-facing
	 * {@link PopupFieldFormat.DateFormat}.
	 * 
	 * @param dateFormat the core popup date format enumeration
	 * @return the {@link PopupFieldFormat.DateFormat} enumeration
	 */
	public static PopupFieldFormat.DateFormat convertToPublic(CorePopupDateFormat dateFormat) {
		// Every case either assigns this variable or throws. The compiler's definite-assignment
		// check therefore rejects a new case that forgets to set it before the return.
		PopupFieldFormat.DateFormat format;
		// Core constants run the words together (SHORTDATELELONGTIME24) while the public ones use
		// underscores (SHORT_DATE_LE_LONG_TIME_24). A lookup by name through valueOf would
		// therefore throw, so every pair is written out by hand.
		switch (dateFormat) {
		case DAYSHORTMONTHYEAR:
			format = PopupFieldFormat.DateFormat.DAY_SHORT_MONTH_YEAR;
			break;
		case LONGDATE:
			format = PopupFieldFormat.DateFormat.LONG_DATE;
			break;
		case LONGMONTHDAYYEAR:
			format = PopupFieldFormat.DateFormat.LONG_MONTH_DAY_YEAR;
			break;
		case LONGMONTHYEAR:
			format = PopupFieldFormat.DateFormat.LONG_MONTH_YEAR;
			break;
		case SHORTDATE:
			format = PopupFieldFormat.DateFormat.SHORT_DATE;
			break;
		case SHORTDATELE:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE;
			break;
		case SHORTDATELELONGTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME;
			break;
		case SHORTDATELELONGTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24;
			break;
		case SHORTDATELESHORTTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME;
			break;
		case SHORTDATELESHORTTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24;
			break;
		case SHORTDATELONGTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME;
			break;
		case SHORTDATELONGTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24;
			break;
		case SHORTDATESHORTTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME;
			break;
		case SHORTDATESHORTTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24;
			break;
		case SHORTMONTHYEAR:
			format = PopupFieldFormat.DateFormat.SHORT_MONTH_YEAR;
			break;
		case YEAR:
			format = PopupFieldFormat.DateFormat.YEAR;
			break;
		// UNKNOWN is mapped like any other constant rather than left to the default. It converts
		// in both directions without an exception.
		case UNKNOWN:
			format = PopupFieldFormat.DateFormat.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupDateFormat " + dateFormat + " to PopupFieldFormat.DateFormat not supported.");
		}
		return format;
	}

	/**
	 * Converts a public-facing {@link PopupFieldFormat.DateFormat} to a core
	 * popup date format.
	 * 
	 * @param dateFormat the {@link PopupFieldFormat.DateFormat} enumeration
	 * @return the core popup date format enumeration
	 */
	public static CorePopupDateFormat convertToInternal(PopupFieldFormat.DateFormat dateFormat) {
		CorePopupDateFormat format;
		// This list must pair the same seventeen constants as convertToPublic above, so that
		// convertToInternal(convertToPublic(f)) returns f for every format. A pair added on one
		// side only breaks the round trip for that format.
		switch (dateFormat) {
		case DAY_SHORT_MONTH_YEAR:
			format = CorePopupDateFormat.DAYSHORTMONTHYEAR;
			break;
		case LONG_DATE:
			format = CorePopupDateFormat.LONGDATE;
			break;
		case LONG_MONTH_DAY_YEAR:
			format = CorePopupDateFormat.LONGMONTHDAYYEAR;
			break;
		case LONG_MONTH_YEAR:
			format = CorePopupDateFormat.LONGMONTHYEAR;
			break;
		case SHORT_DATE:
			format = CorePopupDateFormat.SHORTDATE;
			break;
		case SHORT_DATE_LE:
			format = CorePopupDateFormat.SHORTDATELE;
			break;
		case SHORT_DATE_LE_LONG_TIME:
			format = CorePopupDateFormat.SHORTDATELELONGTIME;
			break;
		case SHORT_DATE_LE_LONG_TIME_24:
			format = CorePopupDateFormat.SHORTDATELELONGTIME24;
			break;
		case SHORT_DATE_LE_SHORT_TIME:
			format = CorePopupDateFormat.SHORTDATELESHORTTIME;
			break;
		case SHORT_DATE_LE_SHORT_TIME_24:
			format = CorePopupDateFormat.SHORTDATELESHORTTIME24;
			break;
		case SHORT_DATE_LONG_TIME:
			format = CorePopupDateFormat.SHORTDATELONGTIME;
			break;
		case SHORT_DATE_LONG_TIME_24:
			format = CorePopupDateFormat.SHORTDATELONGTIME24;
			break;
		case SHORT_DATE_SHORT_TIME:
			format = CorePopupDateFormat.SHORTDATESHORTTIME;
			break;
		case SHORT_DATE_SHORT_TIME_24:
			format = CorePopupDateFormat.SHORTDATESHORTTIME24;
			break;
		case SHORT_MONTH_YEAR:
			format = CorePopupDateFormat.SHORTMONTHYEAR;
			break;
		case YEAR:
			format = CorePopupDateFormat.YEAR;
			break;
		case UNKNOWN:
			format = CorePopupDateFormat.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupFieldFormat.DateFormat " + dateFormat + " to CorePopupDateFormat not supported.");
		}
		return format;
	}

	/**
	 * Converts a core popup expression return type to the public-facing
	 * {@link PopupExpression.ReturnType}.
	 * 
	 * @param returnType the core popup expression return type enumeration
	 * @return the {@link PopupExpression.ReturnType} enumeration
	 */
	public static PopupExpression.ReturnType convertToPublic(
	        CorePopupExpressionReturnType returnType) {
		PopupExpression.ReturnType type;
		// Only STRING, NUMBER and DICTIONARY are mapped. Any other core return type reaches the
		// default and throws, and this map has no UNKNOWN to fall back on.
		switch (returnType) {
		case STRING:
			type = PopupExpression.ReturnType.STRING;
			break;
		case NUMBER:
			type = PopupExpression.ReturnType.NUMBER;
			break;
		case DICTIONARY:
			type = PopupExpression.ReturnType.DICTIONARY;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupExpressionReturnType " + returnType + " to " +
							"PopupExpression.ReturnType not supported.");
		}
		return type;
	}

	/**
	 * Converts a public-facing {@link PopupExpression.ReturnType} to a core
	 * popup expression return type.
	 * 
	 * @param returnType the {@link PopupExpression.ReturnType} enumeration
	 * @return the core popup expression return type enumeration
	 */
	public static CorePopupExpressionReturnType convertToInternal(
	        PopupExpression.ReturnType returnType) {
		CorePopupExpressionReturnType type;
		switch (returnType) {
		case STRING:
			type = CorePopupExpressionReturnType.STRING;
			break;
		case NUMBER:
			type = CorePopupExpressionReturnType.NUMBER;
			break;
		case DICTIONARY:
			type = CorePopupExpressionReturnType.DICTIONARY;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupExpression.ReturnType " + returnType + " to " +
							"CorePopupExpressionReturnType not supported.");
		}
		return type;
	}

	/**
	 * Converts a core popup media type to the public-facing
	 * {@link PopupMedia.Type}.
	 * 
	 * @param type the core popup media type enumeration
	 * @return the {@link PopupMedia.Type} enumeration
	 */
	public static PopupMedia.Type convertToPublic(CorePopupMediaType type) {
		PopupMedia.Type mediaType;
		// The chart types differ only in spelling between the two enums, for example BARCHART and
		// BAR_CHART. Both sides must be updated together when a media type is added.
		switch (type) {
		case IMAGE:
			mediaType = PopupMedia.Type.IMAGE;
			break;
		case BARCHART:
			mediaType = PopupMedia.Type.BAR_CHART;
			break;
		case COLUMNCHART:
			mediaType = PopupMedia.Type.COLUMN_CHART;
			break;
		case LINECHART:
			mediaType = PopupMedia.Type.LINE_CHART;
			break;
		case PIECHART:
			mediaType = PopupMedia.Type.PIE_CHART;
			break;
		// An UNKNOWN media type passes through as UNKNOWN in both directions instead of throwing.
		case UNKNOWN:
			mediaType = PopupMedia.Type.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupMediaType " + type + " to PopupMedia.Type not supported.");
		}
		return mediaType;
	}

	/**
	 * Converts a public-facing {@link PopupMedia.Type} to a core popup media
	 * type.
	 * 
	 * @param type the {@link PopupMedia.Type} enumeration
	 * @return the core popup media type enumeration
	 */
	public static CorePopupMediaType convertToInternal(PopupMedia.Type type) {
		CorePopupMediaType mediaType;
		switch (type) {
		case IMAGE:
			mediaType = CorePopupMediaType.IMAGE;
			break;
		case BAR_CHART:
			mediaType = CorePopupMediaType.BARCHART;
			break;
		case COLUMN_CHART:
			mediaType = CorePopupMediaType.COLUMNCHART;
			break;
		case LINE_CHART:
			mediaType = CorePopupMediaType.LINECHART;
			break;
		case PIE_CHART:
			mediaType = CorePopupMediaType.PIECHART;
			break;
		case UNKNOWN:
			mediaType = CorePopupMediaType.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupMedia.Type " + type + " to CorePopupMediaType not supported.");
		}
		return mediaType;
	}

	/**
	 * Converts a core popup string field option to the public-facing
	 * {@link PopupField.StringFieldOption}.
	 * 
	 * @param option the core popup string field option enumeration
	 * @return the {@link PopupField.StringFieldOption} enumeration
	 */
	public static PopupField.StringFieldOption convertToPublic(CorePopupStringFieldOption option) {
		PopupField.StringFieldOption stringFieldOption;
		// Core options join words (SINGLELINE) where the public ones split them (SINGLE_LINE).
		// UNKNOWN is mapped explicitly, so it never reaches the default.
		switch (option) {
		case SINGLELINE:
			stringFieldOption = PopupField.StringFieldOption.SINGLE_LINE;
			break;
		case MULTILINE:
			stringFieldOption = PopupField.StringFieldOption.MULTI_LINE;
			break;
		case RICHTEXT:
			stringFieldOption = PopupField.StringFieldOption.RICH_TEXT;
			break;
		case UNKNOWN:
			stringFieldOption = PopupField.StringFieldOption.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupStringFieldOption " + option + " to PopupField.StringFieldOption not supported.");
		}
		return stringFieldOption;
	}

	/**
	 * Converts a public-facing {@link PopupField.StringFieldOption} to a core
	 * popup string field option.
	 * 
	 * @param option the {@link PopupField.StringFieldOption} enumeration
	 * @return the core popup string field option enumeration
	 */
	public static CorePopupStringFieldOption convertToInternal(PopupField.StringFieldOption option) {
		CorePopupStringFieldOption stringFieldOption;
		switch (option) {
		case SINGLE_LINE:
			stringFieldOption = CorePopupStringFieldOption.SINGLELINE;
			break;
		case MULTI_LINE:
			stringFieldOption = CorePopupStringFieldOption.MULTILINE;
			break;
		case RICH_TEXT:
			stringFieldOption = CorePopupStringFieldOption.RICHTEXT;
			break;
		case UNKNOWN:
			stringFieldOption = CorePopupStringFieldOption.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupField.StringFieldOption " + option + " to CorePopupStringFieldOption not supported.");
		}
		return stringFieldOption;
	}

	/**
	 * Converts a core portal access to the public-facing
	 * {@link PortalItem.Access}.
	 * 
	 * @param access the specified portal access enumeration
	 * @return the {@link PortalItem.Access} enumeration
	 */
	public static PortalItem.Access convertToPublic(CorePortalAccess access) {
		PortalItem.Access portalItemAccess;
		// The order of the cases has no effect on the result. Each access level maps to the
		// constant of the same name, and UNKNOWN is a normal mapped value rather than an error.
		switch (access) {
		case UNKNOWN:
			portalItemAccess = PortalItem.Access.UNKNOWN;
			break;
		case ORGANIZATION:
			portalItemAccess = PortalItem.Access.ORGANIZATION;
			break;
		case PRIVATE:
			portalItemAccess = PortalItem.Access.PRIVATE;
			break;
		case PUBLIC:
			portalItemAccess = PortalItem.Access.PUBLIC;
			break;
		case SHARED:
			portalItemAccess = PortalItem.Access.SHARED;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePortalAccess " + access + " to PortalItem.Access not supported.");
		}
		return portalItemAccess;
	}

	/**
	 * Converts a public-facing {@link PortalItem.Access} to a core portal access.
	 * 
	 * @param access the {@link PortalItem.Access} enumeration
	 * @return the core portal access enumeration
	 */
	public static CorePortalAccess convertToInternal(PortalItem.Access access) {
		CorePortalAccess corePortalAccess;
		// This must stay the exact inverse of convertToPublic for portal access. A level added on
		// only one side would convert in one direction and throw in the other.
		switch (access) {
		case UNKNOWN:
			corePortalAccess = CorePortalAccess.UNKNOWN;
			break;
		case ORGANIZATION:
			corePortalAccess = CorePortalAccess.ORGANIZATION;
			break;
		case PRIVATE:
			corePortalAccess = CorePortalAccess.PRIVATE;
			break;
		case PUBLIC:
			corePortalAccess = CorePortalAccess.PUBLIC;
			break;
		case SHARED:
			corePortalAccess = CorePortalAccess.SHARED;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PortalItem.Access " + access + " to CorePortalAccess not supported.");
		}
		return corePortalAccess;
	}
}
