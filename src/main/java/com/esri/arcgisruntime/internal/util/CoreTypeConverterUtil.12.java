package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.PixelType;
import com.esri.arcgisruntime.internal.jni.CoreMosaicOperation;
import com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAFixType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAGNSSSystem;
import com.esri.arcgisruntime.internal.jni.CoreNavigationConstraint;
import com.esri.arcgisruntime.internal.jni.CoreNetworkDirectionsSupport;
import com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior;
import com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersType;
import com.esri.arcgisruntime.internal.jni.CoreOfflineUpdateAvailability;
import com.esri.arcgisruntime.internal.jni.CoreOnlineOnlyServicesOption;
import com.esri.arcgisruntime.internal.jni.CorePansharpenType;
import com.esri.arcgisruntime.internal.jni.CorePixelType;
import com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaGnssSystem;
import com.esri.arcgisruntime.mapping.NavigationConstraint;
import com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder;
import com.esri.arcgisruntime.raster.MosaicOperation;
import com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability;

/**
 * Utility class that converts values between the public API enums and the internal core enums.
 */
public final class CoreTypeConverterUtil {

    //-- MosaicOperation -------------------------------------------------------------------------------------------

    public static CoreMosaicOperation convertToInternal(MosaicOperation mosaicOperation) {
        // Each converter in this class maps constant by constant rather than through name() or
        // ordinal(). Several pairs are spelled differently (STAYABOVE and STAY_ABOVE, NOSWAP and
        // NO_SWAP, UINT8 and UNSIGNED_8_BIT), and nothing here ties the declaration order of the
        // two enums together. MosaicOperation is only converted toward the core here.
        switch (mosaicOperation) {
            case FIRST:
                return CoreMosaicOperation.FIRST;
            case LAST:
                return CoreMosaicOperation.LAST;
            case MIN:
                return CoreMosaicOperation.MIN;
            case MAX:
                return CoreMosaicOperation.MAX;
            case MEAN:
                return CoreMosaicOperation.MEAN;
            case BLEND:
                return CoreMosaicOperation.BLEND;
            case SUM:
                return CoreMosaicOperation.SUM;
            // The default branch is reached by any constant that has no case above, for example
            // one added to MosaicOperation without a matching line here. It throws rather than
            // returning null, so an unmapped value fails at the call site instead of later. A null
            // argument never gets this far, because switching on a null enum throws
            // NullPointerException first.
            default:
                throw new UnsupportedOperationException(
                    "Conversion from MosaicOperation " + mosaicOperation + " to CoreMosaicOperation not supported.");
        }
    }

    //-- NmeaAccuracyType -------------------------------------------------------------------------------------------

    public static NmeaAccuracyType convertToPublic(CoreNMEAAccuracyType type) {
        // convertToPublic and convertToInternal are overloaded on the enum type, so the compiler
        // picks the converter from the argument's static type. A bare null literal matches several
        // overloads equally well and does not compile.
        switch (type) {
            case GST: return NmeaAccuracyType.GST;
            case GSA: return NmeaAccuracyType.GSA;
            case GGA: return NmeaAccuracyType.GGA;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNMEAAccuracyType " + type + " to NmeaAccuracyType not supported.");
        }
    }

        /**
         * This must stay the exact inverse of convertToPublic(CoreNMEAAccuracyType). Each of GST,
         * GSA and GGA converts out and back to the same constant.
         */
        public static CoreNMEAAccuracyType convertToInternal(NmeaAccuracyType type) {
        switch (type) {
            case GST: return CoreNMEAAccuracyType.GST;
            case GSA: return CoreNMEAAccuracyType.GSA;
            case GGA: return CoreNMEAAccuracyType.GGA;
            default:
                throw new UnsupportedOperationException("Conversion from NmeaAccuracyType " + type + " to CoreNMEAAccuracyType not supported.");
        }
    }

    //-- NmeaFixType -------------------------------------------------------------------------------------------

    public static NmeaFixType convertToPublic(CoreNMEAFixType type) {
        // All nine fix types share the same names in both enums. A fix type added to either enum
        // needs a case here and in convertToInternal(NmeaFixType), or converting it throws.
        switch (type) {
            case INVALID: return NmeaFixType.INVALID;
            case STANDARD: return NmeaFixType.STANDARD;
            case DGPS: return NmeaFixType.DGPS;
            case PPS: return NmeaFixType.PPS;
            case RTK: return NmeaFixType.RTK;
            case FRTK: return NmeaFixType.FRTK;
            case ESTIMATED: return NmeaFixType.ESTIMATED;
            case MANUAL: return NmeaFixType.MANUAL;
            case SIMULATION: return NmeaFixType.SIMULATION;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNMEAFixType " + type + " to NmeaFixType not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreNMEAFixType), with nine cases each way.
     */
    public static CoreNMEAFixType convertToInternal(NmeaFixType type) {
        switch (type) {
            case INVALID: return CoreNMEAFixType.INVALID;
            case STANDARD: return CoreNMEAFixType.STANDARD;
            case DGPS: return CoreNMEAFixType.DGPS;
            case PPS: return CoreNMEAFixType.PPS;
            case RTK: return CoreNMEAFixType.RTK;
            case FRTK: return CoreNMEAFixType.FRTK;
            case ESTIMATED: return CoreNMEAFixType.ESTIMATED;
            case MANUAL: return CoreNMEAFixType.MANUAL;
            case SIMULATION: return CoreNMEAFixType.SIMULATION;
            default:
                throw new UnsupportedOperationException("Conversion from NmeaFixType " + type + " to CoreNMEAFixType not supported.");
        }
    }

    //-- NmeaGnssSystem ----------------------------------------------------------------------------------

    public static NmeaGnssSystem convertToPublic(CoreNMEAGNSSSystem system) {
        // UNKNOWN is a regular constant mapped to UNKNOWN. Only a system with no case here reaches
        // the exception.
        switch (system) {
            case UNKNOWN: return NmeaGnssSystem.UNKNOWN;
            case GPS: return NmeaGnssSystem.GPS;
            case GLONASS: return NmeaGnssSystem.GLONASS;
            case GALILEO: return NmeaGnssSystem.GALILEO;
            case BDS: return NmeaGnssSystem.BDS;
            case QZSS: return NmeaGnssSystem.QZSS;
            case NAVIC: return NmeaGnssSystem.NAVIC;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNMEAGNSSSystem " + system + " to NmeaGnssSystem not supported.");
        }
    }

        /**
         * This must stay the inverse of convertToPublic(CoreNMEAGNSSSystem), with seven systems
         * each way.
         */
        public static CoreNMEAGNSSSystem convertToInternal(NmeaGnssSystem type) {
        switch (type) {
            case UNKNOWN: return CoreNMEAGNSSSystem.UNKNOWN;
            case GPS: return CoreNMEAGNSSSystem.GPS;
            case GLONASS: return CoreNMEAGNSSSystem.GLONASS;
            case GALILEO: return CoreNMEAGNSSSystem.GALILEO;
            case BDS: return CoreNMEAGNSSSystem.BDS;
            case QZSS: return CoreNMEAGNSSSystem.QZSS;
            case NAVIC: return CoreNMEAGNSSSystem.NAVIC;
            default:
                throw new UnsupportedOperationException("Conversion from NmeaGnssSystem " + type + " to CoreNMEAGNSSSystem not supported.");
        }
    }

    //-- NavigationConstraint  ---------------------------------------------------------------------------

    public static NavigationConstraint convertToPublic(CoreNavigationConstraint observerType) {
        // STAYABOVE becomes STAY_ABOVE. NONE keeps its name.
        switch (observerType) {
            case NONE:
                return NavigationConstraint.NONE;
            case STAYABOVE:
                return NavigationConstraint.STAY_ABOVE;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNavigationConstraint " + observerType + " to NavigationConstraint not supported.");
        }
    }

    /**
     * The cases are listed in the opposite order to convertToPublic. Case order has no effect;
     * only the pairing matters. The core constant is spelled STAYABOVE, without the underscore.
     */
    public static CoreNavigationConstraint convertToInternal(NavigationConstraint observerType) {
        switch (observerType) {
            case STAY_ABOVE:
                return CoreNavigationConstraint.STAYABOVE;
            case NONE:
                return CoreNavigationConstraint.NONE;
            default:
                throw new UnsupportedOperationException("Conversion from NavigationConstraint " + observerType + " to CoreNavigationConstraint not supported.");
        }
    }

    //-- NetworkDirectionsSupport ------------------------------------------------------------------------

    public static NetworkDirectionsSupport convertToPublic(CoreNetworkDirectionsSupport directionsSupport) {
        // The core UNKNOWN stays distinct from UNSUPPORTED, so a caller can tell an unanswered
        // question from a negative answer.
        switch (directionsSupport) {
            case UNKNOWN:
                return NetworkDirectionsSupport.UNKNOWN;
            case UNSUPPORTED:
                return NetworkDirectionsSupport.UNSUPPORTED;
            case SUPPORTED:
                return NetworkDirectionsSupport.SUPPORTED;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNetworkDirectionsSupport " + directionsSupport + " to NetworkDirectionsSupport not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreNetworkDirectionsSupport). All three
     * constants share their names.
     */
    public static CoreNetworkDirectionsSupport convertToInternal(NetworkDirectionsSupport directionsSupport) {
        switch (directionsSupport) {
            case UNKNOWN:
                return CoreNetworkDirectionsSupport.UNKNOWN;
            case UNSUPPORTED:
                return CoreNetworkDirectionsSupport.UNSUPPORTED;
            case SUPPORTED:
                return CoreNetworkDirectionsSupport.SUPPORTED;
            default:
                throw new UnsupportedOperationException("Conversion from NetworkDirectionsSupport " + directionsSupport + " to CoreNetworkDirectionsSupport not supported.");
        }
    }

    //-- NoDataTileBehavior -------------------------------------------------------------------------------------

    public static NoDataTileBehavior convertToPublic(CoreNoDataTileBehavior behavior) {
        // UNKNOWN is passed through as UNKNOWN in both directions instead of being treated as
        // unsupported.
        switch (behavior) {
            case UPSAMPLE: return NoDataTileBehavior.UPSAMPLE;
            case BLANK: return NoDataTileBehavior.BLANK;
            case SHOW: return NoDataTileBehavior.SHOW;
            case UNKNOWN: return NoDataTileBehavior.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNoDataTileBehavior " + behavior + " to ImageTiledLayer.NoDataTileBehavior not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreNoDataTileBehavior), including UNKNOWN.
     */
    public static CoreNoDataTileBehavior convertToInternal(NoDataTileBehavior value) {
        switch (value) {
            case UPSAMPLE: return CoreNoDataTileBehavior.UPSAMPLE;
            case BLANK: return CoreNoDataTileBehavior.BLANK;
            case SHOW: return CoreNoDataTileBehavior.SHOW;
            case UNKNOWN: return CoreNoDataTileBehavior.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from ImageTiledLayer.NoDataTileBehavior " + value + " to CoreNoDataTileBehavior not supported.");
        }
    }

    //-- OgcAxisOrder -------------------------------------------------------------------------------------------

    public static OgcAxisOrder convertToPublic(CoreOGCAxisOrder axisOrder) {
        switch (axisOrder) {
            case AUTO: return OgcAxisOrder.AUTO;
            case SWAP: return OgcAxisOrder.SWAP;
            // The core spells this NOSWAP, while the public constant is NO_SWAP. AUTO and SWAP
            // keep their names.
            case NOSWAP: return OgcAxisOrder.NO_SWAP;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOGCAxisOrder " + axisOrder + " to OgcAxisOrder not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreOGCAxisOrder), and NO_SWAP must map back
     * to NOSWAP.
     */
    public static CoreOGCAxisOrder convertToInternal(OgcAxisOrder value) {
        switch (value) {
            case AUTO: return CoreOGCAxisOrder.AUTO;
            case SWAP: return CoreOGCAxisOrder.SWAP;
            case NO_SWAP: return CoreOGCAxisOrder.NOSWAP;
            default:
                throw new UnsupportedOperationException("Conversion from OgcAxisOrder " + value + " to CoreOGCAxisOrder not supported.");
        }
    }

    //-- OfflineMapParametersKey.Type -------------------------------------------------------------------------------

    public static OfflineMapParametersKey.Type convertToPublic(CoreOfflineMapParametersType value) {
        // Core names drop the underscores, so GENERATEGEODATABASE becomes GENERATE_GEODATABASE,
        // and the same holds for the two export types. UNKNOWN is mapped like any other constant
        // rather than falling through to the exception.
        switch (value) {
            case GENERATEGEODATABASE: return OfflineMapParametersKey.Type.GENERATE_GEODATABASE;
            case EXPORTVECTORTILES: return OfflineMapParametersKey.Type.EXPORT_VECTOR_TILES;
            case EXPORTTILECACHE: return OfflineMapParametersKey.Type.EXPORT_TILE_CACHE;
            case UNKNOWN: return OfflineMapParametersKey.Type.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOfflineMapParametersType " + value + " to OfflineMapParametersKey.Type not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreOfflineMapParametersType). Each public
     * name maps back to its underscore-free core spelling.
     */
    public static CoreOfflineMapParametersType convertToInternal(OfflineMapParametersKey.Type value) {
        switch (value) {
            case GENERATE_GEODATABASE: return CoreOfflineMapParametersType.GENERATEGEODATABASE;
            case EXPORT_VECTOR_TILES: return CoreOfflineMapParametersType.EXPORTVECTORTILES;
            case EXPORT_TILE_CACHE: return CoreOfflineMapParametersType.EXPORTTILECACHE;
            case UNKNOWN: return CoreOfflineMapParametersType.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from OfflineMapParametersKey.Type " + value + " to CoreOfflineMapParametersType not supported.");
        }
    }

    //-- OfflineUpdateAvailability ----------------------------------------------------------------------------------

    public static OfflineUpdateAvailability convertToPublic(CoreOfflineUpdateAvailability value) {
        // NONE and INDETERMINATE are separate outcomes and must not be merged. INDETERMINATE is
        // not a synonym for NONE in either direction.
        switch (value) {
            case AVAILABLE: return OfflineUpdateAvailability.AVAILABLE;
            case NONE: return OfflineUpdateAvailability.NONE;
            case INDETERMINATE: return OfflineUpdateAvailability.INDETERMINATE;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOfflineUpdateAvailability " + value + " to OfflineUpdateAvailability not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreOfflineUpdateAvailability). All three
     * constants share their names.
     */
    public static CoreOfflineUpdateAvailability convertToInternal(OfflineUpdateAvailability value) {
        switch (value) {
            case AVAILABLE: return CoreOfflineUpdateAvailability.AVAILABLE;
            case NONE: return CoreOfflineUpdateAvailability.NONE;
            case INDETERMINATE: return CoreOfflineUpdateAvailability.INDETERMINATE;
            default:
                throw new UnsupportedOperationException("Conversion from OfflineUpdateAvailability " + value + " to CoreOfflineUpdateAvailability not supported.");
        }
    }

    //-- OnlineOnlyServicesOption -----------------------------------------------------------------------------------

    public static OnlineOnlyServicesOption convertToPublic(CoreOnlineOnlyServicesOption value) {
        switch (value) {
            case EXCLUDE: return OnlineOnlyServicesOption.EXCLUDE;
            case INCLUDE: return OnlineOnlyServicesOption.INCLUDE;
            // The core spelling USEAUTHOREDSETTINGS has no underscores, while the public constant
            // is USE_AUTHORED_SETTINGS.
            case USEAUTHOREDSETTINGS: return OnlineOnlyServicesOption.USE_AUTHORED_SETTINGS;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOnlineOnlyServicesOption " + value + " to GenerateOfflineMapParameters.OnlineOnlyServicesOption not supported.");
        }
    }

    public static CoreOnlineOnlyServicesOption convertToInternal(OnlineOnlyServicesOption value) {
        switch (value) {
            case EXCLUDE: return CoreOnlineOnlyServicesOption.EXCLUDE;
            case INCLUDE: return CoreOnlineOnlyServicesOption.INCLUDE;
            // Public USE_AUTHORED_SETTINGS maps back to the core spelling USEAUTHOREDSETTINGS.
            // EXCLUDE and INCLUDE keep their names.
            case USE_AUTHORED_SETTINGS: return CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS;
            default:
                throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.OnlineOnlyServicesOption " + value + " to CoreOnlineOnlyServicesOption not supported.");
        }
    }

    //-- PansharpenType -------------------------------------------------------------------------------------------

    public static PansharpenType convertToPublic(CorePansharpenType type) {
        switch (type) {
            case NONE: return PansharpenType.NONE;
            case IHS: return PansharpenType.IHS;
            case BROVEY: return PansharpenType.BROVEY;
            case MEAN: return PansharpenType.MEAN;
            case ESRI: return PansharpenType.ESRI;
            // GRAMSCHMIDT gains an underscore as GRAM_SCHMIDT. The other five pansharpen types
            // keep their names.
            case GRAMSCHMIDT: return PansharpenType.GRAM_SCHMIDT;
            default:
                throw new UnsupportedOperationException("Conversion from CorePansharpenType " + type + " to RGBRenderer.PansharpenType not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CorePansharpenType), and GRAM_SCHMIDT must map
     * back to GRAMSCHMIDT.
     */
    public static CorePansharpenType convertToInternal(PansharpenType type) {
        switch (type) {
            case NONE: return CorePansharpenType.NONE;
            case IHS: return CorePansharpenType.IHS;
            case BROVEY: return CorePansharpenType.BROVEY;
            case MEAN: return CorePansharpenType.MEAN;
            case ESRI: return CorePansharpenType.ESRI;
            case GRAM_SCHMIDT: return CorePansharpenType.GRAMSCHMIDT;

            default:
                throw new UnsupportedOperationException("Conversion from RGBRenderer.PansharpenType " + type + " to CorePansharpenType not supported.");
        }
    }

    //-- PixelType -------------------------------------------------------------------------------------------

    public static PixelType convertToPublic(CorePixelType value) {
        // Signed and unsigned widths are separate constants. INT8 maps to INTEGER_8_BIT and UINT8
        // to UNSIGNED_8_BIT. A swapped pair would still compile and would only show up as a wrong
        // pixel type at run time. The digits are bits per pixel, so UINT1 becomes UNSIGNED_1_BIT.
        switch (value) {
            case UNKNOWN: return PixelType.UNKNOWN;
            case UINT1: return PixelType.UNSIGNED_1_BIT;
            case UINT2: return PixelType.UNSIGNED_2_BIT;
            case UINT4: return PixelType.UNSIGNED_4_BIT;
            case UINT8: return PixelType.UNSIGNED_8_BIT;
            case INT8: return PixelType.INTEGER_8_BIT;
            case UINT16: return PixelType.UNSIGNED_16_BIT;
            case INT16: return PixelType.INTEGER_16_BIT;
            case UINT32: return PixelType.UNSIGNED_32_BIT;
            case INT32: return PixelType.INTEGER_32_BIT;
            case FLOAT32: return PixelType.FLOAT_32_BIT;
            case FLOAT64: return PixelType.FLOAT_64_BIT;
            default:
                throw new UnsupportedOperationException("Conversion from CorePixelType " + value + " to PixelType not supported.");
        }
    }

    /**
     * This must stay the exact inverse of convertToPublic(CorePixelType), with twelve constants
     * each way. A width added to either enum needs a case in both methods, or converting it throws
     * UnsupportedOperationException.
     */
    public static CorePixelType convertToInternal(PixelType value) {
        switch (value) {
            case UNKNOWN: return CorePixelType.UNKNOWN;
            case UNSIGNED_1_BIT: return CorePixelType.UINT1;
            case UNSIGNED_2_BIT: return CorePixelType.UINT2;
            case UNSIGNED_4_BIT: return CorePixelType.UINT4;
            case UNSIGNED_8_BIT: return CorePixelType.UINT8;
            case INTEGER_8_BIT: return CorePixelType.INT8;
            case UNSIGNED_16_BIT: return CorePixelType.UINT16;
            case INTEGER_16_BIT: return CorePixelType.INT16;
            case UNSIGNED_32_BIT: return CorePixelType.UINT32;
            case INTEGER_32_BIT: return CorePixelType.INT32;
            case FLOAT_32_BIT: return CorePixelType.FLOAT32;
            case FLOAT_64_BIT: return CorePixelType.FLOAT64;
            default:
                throw new UnsupportedOperationException("Conversion from PixelType " + value + " to CorePixelType not supported.");
        }
    }

}
