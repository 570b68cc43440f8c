package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

/**
 * An unchecked exception type used in ArcGIS Runtime APIs to communicate errors.
 * <p>
 * This class will provide common information for most errors that are surfaced through ArcGIS Runtime. However, some
 * APIs may throw their own custom exceptions for these cases.
 * </p>
 * An error code and {@code ErrorDomain} enumeration are also used to define specific API issues. {@link
 * #ERROR_CODE_CHECK_CAUSE} is provided as an error code which should be treated the same as {@code
 * CoreErrorCode.COMMON_USER_DEFINED_FAILURE}. {@link java.lang.Throwable#getCause() getCause()} will return a more
 * specific error.
 * <p>
 * Sometimes an error is encountered where additional information, if made public, may be helpful. When that happens
 * this information is set as a separate message string and available from {@link #getAdditionalMessage()}.
 */
public final class ArcGISRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Use this to help determine cause of problem when errorCode is equal to {@code
     * CoreErrorCode.COMMON_USER_DEFINED_FAILURE}
     */
    public static final int ERROR_CODE_CHECK_CAUSE = CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue();

    /**
     * Where the error is coming from
     */
    public enum ErrorDomain {
        /**
         * Linked to a non-specific API call
         */
        ARCGIS_RUNTIME,
        /**
         * For ArcGIS Server error codes
         */
        ARCGIS_SERVER,
        /**
         * Unknown error; error not mapped
         */
        UNKNOWN
    }


    private final ErrorDomain mDomain;
    private final String mErrorMessage;
    private final String mAdditionalMessage;
    private final Throwable mCause;
    private final int mCode;


    /**
     * Create exception object from internal Core error. If the error is null this method returns a null object.
     *
     * @param coreError the core error instance
     * @return a new error exception based on mErrorCode, domain and mErrorMessage in core error and {@code null} if
     * error is null
     */
    public static ArcGISRuntimeException createFromInternal(CoreError coreError) {
        if (coreError != null) {
            return new ArcGISRuntimeException(coreError);
        }
        return null;
    }

    /**
     * Creates and sets attributes to internal instance of CoreError using the handle passed in.
     *
     * @param handle pointer to internal instance of CoreError
     */
    private ArcGISRuntimeException(long handle) {
        this(CoreError.createCoreErrorFromHandle(handle));
    }

    /**
     * Creates and sets attributes to internal instance of CoreError from input object.
     *
     * @param coreError the Core Error. Note that coreError is disposed after its values are read.
     */
    private ArcGISRuntimeException(CoreError coreError) {
        this(coreError.getCode(),
             CoreTypeConverterUtil.convertToPublic(coreError.getDomain()),
             coreError.getMessage(),
             coreError.getAdditionalMessage(),
             extractCause(coreError));
        // Values are read into the fields first and the core error is disposed only afterwards, so
        // no getter runs on a disposed object. The wrapper keeps no reference to it.
        coreError.dispose();
    }

    /**
     * Exception can contain an additional Throwable from an underlying failure.
     *
     * @return a Throwable.
     */
    private static Throwable extractCause(CoreError coreError) {
        Object cause;
        // Only a Throwable becomes the cause; any other user-defined failure object, or null,
        // leaves the cause null.
        if ((cause = coreError.getUserDefinedFailure()) instanceof Throwable) {
            return (Throwable) cause;
        }
        return null;
    }

    /**
     * Constructor for Error code, domain, mErrorMessage, additional mErrorMessage, and underlying Throwable cause.
     *
     * @param code              - mErrorCode which best defines the specific issue
     * @param domain            - domain in which the error is applicable
     * @param errorMessage      - mErrorMessage which describes the exceptional condition
     * @param additionalMessage - additional information which may help in diagnosing issue if made public. Can be null
     * @param cause             - the underlying cause (might be null).
     */
    public ArcGISRuntimeException(int code, ErrorDomain domain, String errorMessage, String additionalMessage,
                                  Throwable cause) {
        super();
        mCode = code;
        mDomain = domain;

        // Allow more specific error to be available from cause. Therefore, this
        // is the most appropriate Error Code in this scenario
        if (code == ERROR_CODE_CHECK_CAUSE && domain == ErrorDomain.ARCGIS_RUNTIME) {
            mErrorMessage = "Check getCause() for further error information.";
        } else {
            mErrorMessage = errorMessage;
        }
        mAdditionalMessage = additionalMessage;
        mCause = cause;
    }


    /**
     * Returns the error code
     *
     * @return an int representing the error code
     */
    public final int getErrorCode() {
        return mCode;
    }

    /**
     * Returns the error {@link ErrorDomain domain} as described by the enumeration.
     *
     * @return an enumeration value
     */
    public final ErrorDomain getErrorDomain() {
        return mDomain;
    }

    /**
     * Gets the message describing this exception. When additional information is available this is combined with the
     * {@link #getMessage()}.
     *
     * @return a description of this exception.
     */
    @Override
    public final String getMessage() {
        // A null error message yields null even when an additional message exists, so the
        // additional text is then only reachable through getAdditionalMessage().
        if (mErrorMessage == null) {
            return null;
        }
        // Both parts are stripped before joining so the separator rules below test real text, not
        // trailing whitespace.
        String message = mErrorMessage.strip();
        if (StringUtil.isNotNullOrEmpty(mAdditionalMessage)) {
            String separator = ". ";

            // Avoids a double period: "Failed." plus "Timeout" gives "Failed. Timeout", while
            // "Failed" plus "Timeout" gives "Failed. Timeout" as well.
            if (message.endsWith(".")) {
                separator = " ";
            }

            // With an empty main message the separator is dropped entirely, so only the additional
            // text remains instead of a leading ". ".
            if (message.isEmpty()) {
                separator = "";
            }

            message = String.join(separator, message, mAdditionalMessage.strip());
        }

        // The result always ends with a period, including an empty message, which becomes ".".
        if (!message.endsWith(".")) {
            message = message + ".";
        }

        return message;
    }

    /**
     * In some cases, additional information will provide further details on why the error occurred. This information
     * may be available on non-public endpoints and is not normally displayed to users. However, it may be informative
     * and is therefore available on the exception.
     * <p>
     * Note that additional message is also appended to {@link #getMessage()}.
     * </p>
     *
     * @return a String containing additional information or {@code null}.
     * @deprecated Because this information is appended to {@link #getMessage()}, use {@link #getMessage()}.
     */
    @Deprecated(since = "200.0.0", forRemoval = true)
    public final String getAdditionalMessage() {
        return mAdditionalMessage;
    }

    /**
     * Underlying cause.
     *
     * @return A Java {@code Throwable} (or {@link Exception}) for which this Exception is based upon.
     */
    @Override
    public final Throwable getCause() {
        return mCause;
    }

}
