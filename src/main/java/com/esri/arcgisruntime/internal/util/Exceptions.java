package com.esri.arcgisruntime.internal.util;

/**
 * Convenience class for common Exception throwing operations.
 */
public final class Exceptions {

    /**
     * %1$s is used twice. For example, type Color and object x give "Conversion from CoreColor x
     * to Color is not supported."
     */
    private static final String MSG_UNSUPPORTED_CONVERSION_TO_PUBLIC = "Conversion from Core%1$s %2$s to %1$s is not supported.";
    private static final String MSG_UNSUPPORTED_CONVERSION_TO_INTERNAL = "Conversion from %1$s %2$s to Core%1$s is not supported.";
    private static final String MSG_UNSUPPORTED_CONVERSION = "Conversion from %1$s %2$s to %3$s is not supported.";

    /**
     * If type is not null, throw an UnsupportedOperationException with a
     * default message.
     * 
     * @param type of variable to be attempted
     * @param object that was attempted
     */
    public static void throwUnsupportedConversionToPublic(Class<?> type, Object object) {
        // A null type is a silent no-op, so callers continue without any exception.
        if (type == null) {

            return;
        }
        throw new UnsupportedOperationException(String.format(MSG_UNSUPPORTED_CONVERSION_TO_PUBLIC, type.getSimpleName(),
                object));
    }

    /**
     * If type is not null, throw an UnsupportedOperationException with a
     * default message.
     * 
     * @param type of variable to be attempted
     * @param object that was attempted
     */
    public static void throwUnsupportedConversionToInternal(Class<?> type, Object object) {
        // Same null rule as throwUnsupportedConversionToPublic: with no type, nothing is thrown.
        if (type == null) {
            return;
        }
        throw new UnsupportedOperationException(String.format(MSG_UNSUPPORTED_CONVERSION_TO_INTERNAL, type
                .getSimpleName(), object));
    }

    /**
     * Throw an UnsupportedOperationException with a default message that
     * accepts a type name as string.
     * 
     * @param type of variable
     * @param object to be converted
     * @param targetType the target type the attempt was being made for
     */
    public static void throwUnsupportedConversion(String type, Object object, String targetType) {
        // Always throws; the void return type only lets callers use it as a statement.
        throw new UnsupportedOperationException(String.format(MSG_UNSUPPORTED_CONVERSION, type, object, targetType));
    }

}
