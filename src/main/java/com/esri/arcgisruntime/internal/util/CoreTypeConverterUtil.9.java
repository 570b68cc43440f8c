package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreLabelDeconflictionStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelGeometryStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineOrientation;
import com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRepeatStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackAlignment;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelGeometryStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelLineOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparatorBreakPosition;

// Paired conversion methods that translate labeling enum values between the public API types
// and their internal core types.
public final class CoreTypeConverterUtil {

    /**
     * Maps each public barrier weight to the core constant of the same name. Every
     * convertToInternal overload takes a different enum type, so a bare null literal argument is
     * ambiguous and does not compile. A null held in a typed variable throws NullPointerException
     * at the switch and never reaches the default branch.
     */
    public static CoreLabelBarrierWeight convertToInternal(LabelBarrierWeight labelBarrierWeight) {
        CoreLabelBarrierWeight coreLabelBarrierWeight;
        switch(labelBarrierWeight) {
            case NONE:
                coreLabelBarrierWeight = CoreLabelBarrierWeight.NONE;
                break;
            case LOW:
                coreLabelBarrierWeight = CoreLabelBarrierWeight.LOW;
                break;
            case MEDIUM:
                coreLabelBarrierWeight = CoreLabelBarrierWeight.MEDIUM;
                break;
            case HIGH:
                // Each break is required. Without the break after NONE, NONE would fall through
                // into the LOW case and the method would return LOW.
                coreLabelBarrierWeight = CoreLabelBarrierWeight.HIGH;
                break;
            default:
                // Reached only for a constant not listed above, for example one added to the
                // public enum with no case here. Because this branch throws, the local variable is
                // definitely assigned on every path that reaches the return.
                throw new UnsupportedOperationException("Conversion from LabelBarrierWeight " + labelBarrierWeight + " to CoreLabelBarrierWeight not supported.");
        }
        return coreLabelBarrierWeight;
    }

    /**
     * This is the inverse of convertToInternal(LabelBarrierWeight). For each of the four listed
     * constants, convertToPublic(convertToInternal(x)) returns x, so the two switches must list
     * the same constants.
     */
    public static LabelBarrierWeight convertToPublic(CoreLabelBarrierWeight coreLabelBarrierWeight) {
        LabelBarrierWeight labelBarrierWeight;
        switch(coreLabelBarrierWeight) {
            case NONE:
                labelBarrierWeight = LabelBarrierWeight.NONE;
                break;
            case LOW:
                labelBarrierWeight = LabelBarrierWeight.LOW;
                break;
            case MEDIUM:
                labelBarrierWeight = LabelBarrierWeight.MEDIUM;
                break;
            case HIGH:
                labelBarrierWeight = LabelBarrierWeight.HIGH;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelBarrierWeight " + coreLabelBarrierWeight + " to LabelBarrierWeight not supported.");
        }
        return labelBarrierWeight;
    }

    /**
     * Public and core constant names differ in this pair: DYNAMIC_NEVER_REMOVE maps to
     * DYNAMICNEVERREMOVE. Because of this, the mapping is kept by explicit case labels and not by
     * name. Looking the public name up on the core enum with valueOf would throw
     * IllegalArgumentException for that constant.
     */
    public static CoreLabelDeconflictionStrategy convertToInternal(LabelDeconflictionStrategy labelDeconflictionStrategy) {
        CoreLabelDeconflictionStrategy coreLabelDeconflictionStrategy;
        switch(labelDeconflictionStrategy) {
            case AUTOMATIC:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.AUTOMATIC;
                break;
            case DYNAMIC:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.DYNAMIC;
                break;
            case NONE:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.NONE;
                break;
            case STATIC:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.STATIC;
                break;
            // The core side drops the underscores, so this is the one case in the method whose
            // target cannot be found from the public constant's name.
            case DYNAMIC_NEVER_REMOVE:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelDeconflictionStrategy " + labelDeconflictionStrategy + " to CoreLabelDeconflictionStrategy not supported.");
        }
        return coreLabelDeconflictionStrategy;
    }

    /**
     * This is the inverse of convertToInternal(LabelDeconflictionStrategy) and covers the same
     * five constants. A core constant with no case here throws instead of mapping to a default.
     */
    public static LabelDeconflictionStrategy convertToPublic(CoreLabelDeconflictionStrategy coreLabelDeconflictionStrategy) {
        LabelDeconflictionStrategy labelDeconflictionStrategy;
        switch(coreLabelDeconflictionStrategy) {
            case AUTOMATIC:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.AUTOMATIC;
                break;
            case DYNAMIC:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.DYNAMIC;
                break;
            case NONE:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.NONE;
                break;
            case STATIC:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.STATIC;
                break;
            // This is the reverse of the DYNAMIC_NEVER_REMOVE case in convertToInternal. Change
            // both together so that a round trip through both methods returns the constant it
            // started with.
            case DYNAMICNEVERREMOVE:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelDeconflictionStrategy " + coreLabelDeconflictionStrategy + " to LabelDeconflictionStrategy not supported.");
        }
        return labelDeconflictionStrategy;
    }

    /**
     * USE_GEOMETRY and USE_CLIPPED_GEOMETRY map to USEGEOMETRY and USECLIPPEDGEOMETRY. Only
     * AUTOMATIC keeps the same spelling on both sides.
     */
    public static CoreLabelGeometryStrategy convertToInternal(LabelGeometryStrategy labelGeometryStrategy) {
        CoreLabelGeometryStrategy coreLabelGeometryStrategy;
        switch(labelGeometryStrategy) {
            case AUTOMATIC:
                coreLabelGeometryStrategy = CoreLabelGeometryStrategy.AUTOMATIC;
                break;
            case USE_GEOMETRY:
                coreLabelGeometryStrategy = CoreLabelGeometryStrategy.USEGEOMETRY;
                break;
            case USE_CLIPPED_GEOMETRY:
                coreLabelGeometryStrategy = CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelGeometryStrategy " + labelGeometryStrategy + " to CoreLabelGeometryStrategy not supported.");
        }
        return coreLabelGeometryStrategy;
    }

    /**
     * This is the inverse of the geometry strategy mapping above. The underscore-free core names
     * must come back as the underscored public names.
     */
    public static LabelGeometryStrategy convertToPublic(CoreLabelGeometryStrategy coreLabelGeometryStrategy) {
        LabelGeometryStrategy labelGeometryStrategy;
        switch(coreLabelGeometryStrategy) {
            case AUTOMATIC:
                labelGeometryStrategy = LabelGeometryStrategy.AUTOMATIC;
                break;
            case USEGEOMETRY:
                labelGeometryStrategy = LabelGeometryStrategy.USE_GEOMETRY;
                break;
            case USECLIPPEDGEOMETRY:
                labelGeometryStrategy = LabelGeometryStrategy.USE_CLIPPED_GEOMETRY;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelGeometryStrategy " + coreLabelGeometryStrategy + " to LabelGeometryStrategy not supported.");
        }
        return labelGeometryStrategy;
    }

    /**
     * MINIMIZE_LABELS and UNAMBIGUOUS_LABELS lose their underscores on the core side. AUTOMATIC
     * and NONE keep their spelling.
     */
    public static CoreLabelLineConnection convertToInternal(LabelLineConnection labelLineConnection) {
        CoreLabelLineConnection coreLabelLineConnection;
        switch(labelLineConnection) {
            case AUTOMATIC:
                coreLabelLineConnection = CoreLabelLineConnection.AUTOMATIC;
                break;
            case MINIMIZE_LABELS:
                coreLabelLineConnection = CoreLabelLineConnection.MINIMIZELABELS;
                break;
            case NONE:
                coreLabelLineConnection = CoreLabelLineConnection.NONE;
                break;
            case UNAMBIGUOUS_LABELS:
                coreLabelLineConnection = CoreLabelLineConnection.UNAMBIGUOUSLABELS;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelLineConnection " + labelLineConnection + " to CoreLabelLineConnection not supported.");
        }
        return coreLabelLineConnection;
    }

    /**
     * Reverses the line connection mapping. It must stay in step with
     * convertToInternal(LabelLineConnection) so that all four constants survive a round trip.
     */
    public static LabelLineConnection convertToPublic(CoreLabelLineConnection coreLabelLineConnection) {
        LabelLineConnection labelLineConnection;
        switch(coreLabelLineConnection) {
            case AUTOMATIC:
                labelLineConnection = LabelLineConnection.AUTOMATIC;
                break;
            case MINIMIZELABELS:
                labelLineConnection = LabelLineConnection.MINIMIZE_LABELS;
                break;
            case NONE:
                labelLineConnection = LabelLineConnection.NONE;
                break;
            case UNAMBIGUOUSLABELS:
                labelLineConnection = LabelLineConnection.UNAMBIGUOUS_LABELS;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelLineConnection " + coreLabelLineConnection + " to LabelLineConnection not supported.");
        }
        return labelLineConnection;
    }

    /**
     * All three orientation constants have identical names on both sides. The switch still lists
     * them one by one, so a constant added to either enum needs its own case here and in
     * convertToPublic.
     */
    public static CoreLabelLineOrientation convertToInternal(LabelLineOrientation labelLineOrientation) {
        CoreLabelLineOrientation coreLabelLineOrientation;
        switch(labelLineOrientation) {
            case DIRECTION:
                coreLabelLineOrientation = CoreLabelLineOrientation.DIRECTION;
                break;
            case SCREEN:
                coreLabelLineOrientation = CoreLabelLineOrientation.SCREEN;
                break;
            case UNCONSTRAINED:
                coreLabelLineOrientation = CoreLabelLineOrientation.UNCONSTRAINED;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelLineOrientation " + labelLineOrientation + " to CoreLabelLineOrientation not supported.");
        }
        return coreLabelLineOrientation;
    }

    public static LabelLineOrientation convertToPublic(CoreLabelLineOrientation coreLabelLineOrientation) {
        LabelLineOrientation labelLineOrientation;
        switch(coreLabelLineOrientation) {
            case DIRECTION:
                labelLineOrientation = LabelLineOrientation.DIRECTION;
                break;
            case SCREEN:
                labelLineOrientation = LabelLineOrientation.SCREEN;
                break;
            case UNCONSTRAINED:
                labelLineOrientation = LabelLineOrientation.UNCONSTRAINED;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelLineOrientation " + coreLabelLineOrientation + " to LabelLineOrientation not supported.");
        }
        return labelLineOrientation;
    }

    /**
     * Four of the five multipart constants change spelling. For example, LABEL_PER_SEGMENT maps to
     * LABELPERSEGMENT, and LABEL_LARGEST maps to LABELLARGEST.
     */
    public static CoreLabelMultipartStrategy convertToInternal(LabelMultipartStrategy labelMultipartStrategy) {
        CoreLabelMultipartStrategy coreLabelMultipartStrategy;
        switch(labelMultipartStrategy) {
            case AUTOMATIC:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.AUTOMATIC;
                break;
            case LABEL_LARGEST:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELLARGEST;
                break;
            case LABEL_PER_FEATURE:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERFEATURE;
                break;
            case LABEL_PER_PART:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERPART;
                break;
            case LABEL_PER_SEGMENT:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERSEGMENT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelMultipartStrategy " + labelMultipartStrategy + " to CoreLabelMultipartStrategy not supported.");
        }
        return coreLabelMultipartStrategy;
    }

    /**
     * This is the inverse of the multipart mapping. Each underscore-free core name maps back to
     * exactly one public constant, so the pair is one-to-one over the five listed values.
     */
    public static LabelMultipartStrategy convertToPublic(CoreLabelMultipartStrategy coreLabelMultipartStrategy) {
        LabelMultipartStrategy labelMultipartStrategy;
        switch(coreLabelMultipartStrategy) {
            case AUTOMATIC:
                labelMultipartStrategy = LabelMultipartStrategy.AUTOMATIC;
                break;
            case LABELLARGEST:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_LARGEST;
                break;
            case LABELPERFEATURE:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_FEATURE;
                break;
            case LABELPERPART:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_PART;
                break;
            case LABELPERSEGMENT:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_SEGMENT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelMultipartStrategy " + coreLabelMultipartStrategy + " to LabelMultipartStrategy not supported.");
        }
        return labelMultipartStrategy;
    }

    /**
     * The overlap constants match by name. Any public constant not listed here, such as one added
     * to the enum later, throws UnsupportedOperationException instead of being passed to the core.
     */
    public static CoreLabelOverlapStrategy convertToInternal(LabelOverlapStrategy labelOverlapStrategy) {
        CoreLabelOverlapStrategy coreLabelOverlapStrategy;
        switch(labelOverlapStrategy) {
            case AUTOMATIC:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AUTOMATIC;
                break;
            case ALLOW:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.ALLOW;
                break;
            case AVOID:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AVOID;
                break;
            case EXCLUDE:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.EXCLUDE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelOverlapStrategy " + labelOverlapStrategy + " to CoreLabelOverlapStrategy not supported.");
        }
        return coreLabelOverlapStrategy;
    }

    public static LabelOverlapStrategy convertToPublic(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {
        LabelOverlapStrategy labelOverlapStrategy;
        switch(coreLabelOverlapStrategy) {
            case AUTOMATIC:
                labelOverlapStrategy = LabelOverlapStrategy.AUTOMATIC;
                break;
            case ALLOW:
                labelOverlapStrategy = LabelOverlapStrategy.ALLOW;
                break;
            case AVOID:
                labelOverlapStrategy = LabelOverlapStrategy.AVOID;
                break;
            case EXCLUDE:
                labelOverlapStrategy = LabelOverlapStrategy.EXCLUDE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelOverlapStrategy " + coreLabelOverlapStrategy + " to LabelOverlapStrategy not supported.");
        }
        return labelOverlapStrategy;
    }

    /**
     * The overrun strategy has three constants, AUTOMATIC, NONE and ALLOW, which are the same on
     * both sides. The mapping is still kept by case label.
     */
    public static CoreLabelOverrunStrategy convertToInternal(LabelOverrunStrategy labelOverrunStrategy) {
        CoreLabelOverrunStrategy coreLabelOverrunStrategy;
        switch(labelOverrunStrategy) {
            case AUTOMATIC:
                coreLabelOverrunStrategy = CoreLabelOverrunStrategy.AUTOMATIC;
                break;
            case NONE:
                coreLabelOverrunStrategy = CoreLabelOverrunStrategy.NONE;
                break;
            case ALLOW:
                coreLabelOverrunStrategy = CoreLabelOverrunStrategy.ALLOW;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelOverrunStrategy " + labelOverrunStrategy + " to CoreLabelOverrunStrategy not supported.");
        }
        return coreLabelOverrunStrategy;
    }

    public static LabelOverrunStrategy convertToPublic(CoreLabelOverrunStrategy coreLabelOverrunStrategy) {
        LabelOverrunStrategy labelOverrunStrategy;
        switch(coreLabelOverrunStrategy) {
            case AUTOMATIC:
                labelOverrunStrategy = LabelOverrunStrategy.AUTOMATIC;
                break;
            case NONE:
                labelOverrunStrategy = LabelOverrunStrategy.NONE;
                break;
            case ALLOW:
                labelOverrunStrategy = LabelOverrunStrategy.ALLOW;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelOverrunStrategy " + coreLabelOverrunStrategy + " to LabelOverrunStrategy not supported.");
        }
        return labelOverrunStrategy;
    }

    /**
     * FEATURE_TYPE and LABEL_CLASS map to FEATURETYPE and LABELCLASS. The other three constants
     * keep their names.
     */
    public static CoreLabelRemoveDuplicatesStrategy convertToInternal(LabelRemoveDuplicatesStrategy labelRemoveDuplicatesStrategy) {
        CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy;
        switch(labelRemoveDuplicatesStrategy) {
            case AUTOMATIC:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
                break;
            case ALL:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.ALL;
                break;
            case FEATURE_TYPE:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
                break;
            case LABEL_CLASS:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
                break;
            case NONE:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.NONE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelRemoveDuplicatesStrategy " + labelRemoveDuplicatesStrategy + " to CoreLabelRemoveDuplicatesStrategy not supported.");
        }
        return coreLabelRemoveDuplicatesStrategy;
    }

    /**
     * Reverses the remove-duplicates mapping. Keep it in step with
     * convertToInternal(LabelRemoveDuplicatesStrategy) so that all five constants round trip.
     */
    public static LabelRemoveDuplicatesStrategy convertToPublic(CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy) {
        LabelRemoveDuplicatesStrategy labelRemoveDuplicatesStrategy;
        switch(coreLabelRemoveDuplicatesStrategy) {
            case AUTOMATIC:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.AUTOMATIC;
                break;
            case ALL:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.ALL;
                break;
            case FEATURETYPE:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
                break;
            case LABELCLASS:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.LABEL_CLASS;
                break;
            case NONE:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.NONE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelRemoveDuplicatesStrategy " + coreLabelRemoveDuplicatesStrategy + " to LabelRemoveDuplicatesStrategy not supported.");
        }
        return labelRemoveDuplicatesStrategy;
    }

    /**
     * The repeat strategy constants match by name. The exception message includes the unmatched
     * value so that an unmapped constant can be identified.
     */
    public static CoreLabelRepeatStrategy convertToInternal(LabelRepeatStrategy labelRepeatStrategy) {
        CoreLabelRepeatStrategy coreLabelRepeatStrategy;
        switch(labelRepeatStrategy) {
            case AUTOMATIC:
                coreLabelRepeatStrategy = CoreLabelRepeatStrategy.AUTOMATIC;
                break;
            case NONE:
                coreLabelRepeatStrategy = CoreLabelRepeatStrategy.NONE;
                break;
            case REPEAT:
                coreLabelRepeatStrategy = CoreLabelRepeatStrategy.REPEAT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelRepeatStrategy " + labelRepeatStrategy + " to CoreLabelRepeatStrategy not supported.");
        }
        return coreLabelRepeatStrategy;
    }

    public static LabelRepeatStrategy convertToPublic(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {
        LabelRepeatStrategy labelRepeatStrategy;
        switch(coreLabelRepeatStrategy) {
            case AUTOMATIC:
                labelRepeatStrategy = LabelRepeatStrategy.AUTOMATIC;
                break;
            case NONE:
                labelRepeatStrategy = LabelRepeatStrategy.NONE;
                break;
            case REPEAT:
                labelRepeatStrategy = LabelRepeatStrategy.REPEAT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelRepeatStrategy " + coreLabelRepeatStrategy + " to LabelRepeatStrategy not supported.");
        }
        return labelRepeatStrategy;
    }

    /**
     * TEXT_SYMBOL maps to TEXTSYMBOL. AUTOMATIC and DYNAMIC keep their names.
     */
    public static CoreLabelStackAlignment convertToInternal(LabelStackAlignment labelStackAlignment) {
        CoreLabelStackAlignment coreLabelStackAlignment;
        switch(labelStackAlignment) {
            case AUTOMATIC:
                coreLabelStackAlignment = CoreLabelStackAlignment.AUTOMATIC;
                break;
            case DYNAMIC:
                coreLabelStackAlignment = CoreLabelStackAlignment.DYNAMIC;
                break;
            case TEXT_SYMBOL:
                coreLabelStackAlignment = CoreLabelStackAlignment.TEXTSYMBOL;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelStackAlignment " + labelStackAlignment + " to CoreLabelStackAlignment not supported.");
        }
        return coreLabelStackAlignment;
    }

    public static LabelStackAlignment convertToPublic(CoreLabelStackAlignment coreLabelStackAlignment) {
        LabelStackAlignment labelStackAlignment;
        switch(coreLabelStackAlignment) {
            case AUTOMATIC:
                labelStackAlignment = LabelStackAlignment.AUTOMATIC;
                break;
            case DYNAMIC:
                labelStackAlignment = LabelStackAlignment.DYNAMIC;
                break;
            case TEXTSYMBOL:
                labelStackAlignment = LabelStackAlignment.TEXT_SYMBOL;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelStackAlignment " + coreLabelStackAlignment + " to LabelStackAlignment not supported.");
        }
        return labelStackAlignment;
    }

    /**
     * The stack break position enum and the separator break position enum have the same three
     * constants, AUTOMATIC, AFTER and BEFORE, but they are distinct types. The static type of the
     * argument selects this overload or the separator one, and the two cannot be passed for each
     * other.
     */
    public static CoreLabelStackBreakPosition convertToInternal(LabelStackBreakPosition labelStackBreakPosition) {
        CoreLabelStackBreakPosition coreLabelStackBreakPosition;
        switch(labelStackBreakPosition) {
            case AUTOMATIC:
                coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AFTER;
                break;
            case BEFORE:
                coreLabelStackBreakPosition = CoreLabelStackBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelStackBreakPosition " + labelStackBreakPosition + " to CoreLabelStackBreakPosition not supported.");
        }
        return coreLabelStackBreakPosition;
    }

    /**
     * This is the inverse of the stack break position mapping. It returns LabelStackBreakPosition,
     * never LabelStackSeparatorBreakPosition, even though the constant names are the same.
     */
    public static LabelStackBreakPosition convertToPublic(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {
        LabelStackBreakPosition labelStackBreakPosition;
        switch(coreLabelStackBreakPosition) {
            case AUTOMATIC:
                labelStackBreakPosition = LabelStackBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                labelStackBreakPosition = LabelStackBreakPosition.AFTER;
                break;
            case BEFORE:
                labelStackBreakPosition = LabelStackBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelStackBreakPosition " + coreLabelStackBreakPosition + " to LabelStackBreakPosition not supported.");
        }
        return labelStackBreakPosition;
    }

    /**
     * This overload is kept separate from the stack break position one, even though its constants
     * are the same, because the public and core types differ.
     */
    public static CoreLabelStackSeparatorBreakPosition convertToInternal(LabelStackSeparatorBreakPosition labelStackSeparatorBreakPosition) {
        CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition;
        switch(labelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AFTER;
                break;
            case BEFORE:
                coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelStackSeparatorBreakPosition " + labelStackSeparatorBreakPosition + " to CoreLabelStackSeparatorBreakPosition not supported.");
        }
        return coreLabelStackSeparatorBreakPosition;
    }

    /**
     * This is the inverse of the separator break position mapping. A core constant with no case
     * here throws UnsupportedOperationException and does not fall back to AUTOMATIC.
     */
    public static LabelStackSeparatorBreakPosition convertToPublic(CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition) {
        LabelStackSeparatorBreakPosition labelStackSeparatorBreakPosition;
        switch(coreLabelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                labelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                labelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AFTER;
                break;
            case BEFORE:
                labelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelStackSeparatorBreakPosition " + coreLabelStackSeparatorBreakPosition + " to LabelStackSeparatorBreakPosition not supported.");
        }
        return labelStackSeparatorBreakPosition;
    }

}
