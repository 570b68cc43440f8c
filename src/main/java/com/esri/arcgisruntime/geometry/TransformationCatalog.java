package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreTransformationCatalog;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Utility to retrieve information about datum transformations between spatial references.
 *
 * <p>A <em>datum transformation</em> specifies how to transform data between the horizontal geographic coordinate
 * system or vertical coordinate system to another horizontal geographic coordinate system or vertical coordinate
 * system.
 * <p>
 * <em>Transformations</em> enable conversion of data between spatial references. If you know the name of a
 * transformation, create a DatumTransformation object. For example, if you know the EPSG code for the transformation,
 * create the DatumTransformation from the well-known id (WKID), as in
 * {@code DatumTransformation transformation = new DatumTransformation( 1178 );} Additionally, DatumTransformation
 * objects can be retrieved using the methods of TransformationCatalog.
 * <p>
 * Transformations are used for projecting geometries in the {@link GeometryEngine}, and geographic translations in
 * Symbols.
 */
public final class TransformationCatalog {

    /*
     * The class is defined final with a private constructor to limit access to that of a static utility class.
     */
    private TransformationCatalog() {
        // prevent instantiation
    }

    /**
     * This returns the directory where the data files are stored that are used to map areas of interest to projection
     * engine names.
     *
     * @return the directory
     * @see #setProjectionEngineDirectory
     */
    public static String getProjectionEngineDirectory() {
        // Reads process-wide state held by the core; no per-instance state exists here.
        return CoreTransformationCatalog.getProjectionEngineDirectory();
    }

    /**
     * Sets the directory where the data files are stored that are used to map areas of interest to projection engine
     * names. The given directory must contain the file CoordinateSystemMap.xml; otherwise it won't be set.
     *
     * @param projectionEngineDirectory the directory
     * @see #getProjectionEngineDirectory
     */
    public static void setProjectionEngineDirectory(String projectionEngineDirectory) {
        // Global setting; per the contract, a directory lacking the required map file is not
        // applied.
        CoreTransformationCatalog.setProjectionEngineDirectory(projectionEngineDirectory);
    }

    /**
     * Returns an ordered list of datum transformations between two spatial references. The list of transformations is
     * ordered such that the most feasible transformation (based on the extent of input spatial reference) appears first
     * in the result. This method ignores any vertical datum or datum extensions during transformations. If there is
     * more than one transformation available, use <c>getTransformationsBySuitability()</c> overload which takes the
     * area of interest. This ensures that the most suitable transformation applicable for your area of interest.
     *
     * @param inputSpatialReference  the source spatial reference
     * @param outputSpatialReference the destination spatial reference
     * @return a list of transformation names or an empty list if the transformation list could not be retrieved
     * @throws NullPointerException if {@code inputSpatialReference} or {@code outputSpatialReference} is null
     */
    public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference) {
        // Both spatial references are required; they are checked before any native call.
        Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
        Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

        // The result is wrapped as an unmodifiable list, so callers cannot edit the core list.
        return UnmodifiableListImpl.createFromInternal(CoreTransformationCatalog.getTransformationsBySuitability(inputSpatialReference.getInternal(),
                outputSpatialReference.getInternal()));
    }

    /**
     * Returns an ordered list of datum transformations between two spatial references for a specified area of interest
     * (also called "extent of use" in some libraries). The list of transformations is ordered such that the most
     * feasible transformation (based on the extent of either input or output spatial reference that intersects with
     * area of interest) is preferred. If there is no transformation available that satisfies the input criteria, an
     * empty list will be returned. Both the supplied spatial references should use the same horizontal and vertical
     * reference units.
     *
     * @param inputSpatialReference  the source spatial reference
     * @param outputSpatialReference the output spatial reference
     * @param areaOfInterest         the area of interest for applying the transformation
     * @return a list of transformation names or an empty list if the transformation list could not be retrieved
     * @throws NullPointerException if {@code inputSpatialReference} or {@code outputSpatialReference} is null
     */
    public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference, Envelope areaOfInterest) {
        Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
        Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

        // A null area of interest is passed through as null rather than rejected.
        return UnmodifiableListImpl.createFromInternal(CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterest(inputSpatialReference.getInternal(),
                outputSpatialReference.getInternal(), areaOfInterest != null ? areaOfInterest.getInternal() : null));
    }

    /**
     * Returns an ordered list of datum transformations between two spatial references for a specified area of interest
     * (also called "extent of use" in some libraries). The list of transformations is ordered such that the most
     * feasible transformation (based on the extent of either input or output spatial reference that intersects with
     * area of interest) is preferred. If there is no transformation available that satisfies the input criteria, an
     * empty list will be returned. Both the supplied spatial references should use the same horizontal and vertical
     * reference units. The  parameter {@code ignoreVertical} is ignored when only horizontal transformations are
     * available.
     *
     * @param inputSpatialReference  the source spatial reference
     * @param outputSpatialReference the output spatial reference
     * @param areaOfInterest         the area of interest for applying the transformation
     * @param ignoreVertical         whether or not to ignore vertical reference frame for transformations
     * @return a list of transformation names or an empty list if the transformation list could not be retrieved
     * @throws NullPointerException if {@code inputSpatialReference} or {@code outputSpatialReference} is null
     */
    public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference, Envelope areaOfInterest, boolean ignoreVertical) {
        Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
        Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

        // Same as the area-of-interest overload, with the vertical flag forwarded unchanged.
        return UnmodifiableListImpl.createFromInternal(CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(inputSpatialReference.getInternal(),
                outputSpatialReference.getInternal(), areaOfInterest != null ? areaOfInterest.getInternal() : null, ignoreVertical));
    }

    /**
     * Returns the most suitable datum transformation between two spatial references based on the extent of input
     * spatial reference. This method ignores any vertical datum or datum extensions during transformations. If there is
     * more than one transformation available, use <c>getTransformation()</c> overload which takes the area of interest.
     * This ensures that the most suitable transformation applicable for your area of interest.
     *
     * @param inputSpatialReference  the source spatial reference
     * @param outputSpatialReference the destination spatial reference
     * @return the name of the most suitable transformation or null if the transformation list could not be retrieved
     * @throws NullPointerException if {@code inputSpatialReference} or {@code outputSpatialReference} is null
     */
    public static DatumTransformation getTransformation(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference) {
        Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
        Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

        // May return null when no transformation exists.
        return CoreTypeConverterUtil.convertToPublic(CoreTransformationCatalog.getTransformation(inputSpatialReference.getInternal(),
                outputSpatialReference.getInternal()));
    }

    /**
     * Returns the most suitable datum transformation between two spatial references for a specified area of interest
     * (also called "extent of use" in some libraries). If no transformation is available that satisfies the input
     * criteria this method will return null. Both the supplied spatial references should use the same horizontal and
     * vertical reference units.
     *
     * @param inputSpatialReference  the source spatial reference
     * @param outputSpatialReference the output spatial reference
     * @param areaOfInterest         the area of interest for applying the transformation
     * @return the name of the most suitable transformation or null if the transformation list could not be retrieved
     * @throws NullPointerException if {@code inputSpatialReference} or {@code outputSpatialReference} is null
     */
    public static DatumTransformation getTransformation(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference, Envelope areaOfInterest) {
        Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
        Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

        // A null area of interest is allowed and forwarded as null.
        return CoreTypeConverterUtil.convertToPublic(CoreTransformationCatalog.getTransformationWithAreaOfInterest(inputSpatialReference.getInternal(),
                outputSpatialReference.getInternal(), areaOfInterest != null ? areaOfInterest.getInternal() : null));
    }

    /**
     * Returns the most suitable datum transformation between two spatial references for a specified area of interest
     * (also called "extent of use" in some libraries). If no transformation is available that satisfies the input
     * criteria this method will return null. Both the supplied spatial references should use the same horizontal and
     * vertical reference units. The  parameter {@code ignoreVertical} is ignored when only horizontal transformations
     * are available.
     *
     * @param inputSpatialReference  the source spatial reference
     * @param outputSpatialReference the output spatial reference
     * @param areaOfInterest         the area of interest for applying the transformation
     * @param ignoreVertical         whether or not to ignore vertical reference frame for transformations
     * @return the name of the most suitable transformation or null if the transformation list could not be retrieved
     * @throws NullPointerException if {@code inputSpatialReference} or {@code outputSpatialReference} is null
     */
    public static DatumTransformation getTransformation(SpatialReference inputSpatialReference, SpatialReference outputSpatialReference, Envelope areaOfInterest, boolean ignoreVertical) {
        Check.throwIfNull(inputSpatialReference, "inputSpatialReference");
        Check.throwIfNull(outputSpatialReference, "outputSpatialReference");

        // Same as the area-of-interest overload, with the vertical flag forwarded unchanged.
        return CoreTypeConverterUtil.convertToPublic(CoreTransformationCatalog.getTransformationWithAreaOfInterestAndIgnoreVertical(inputSpatialReference.getInternal(),
                outputSpatialReference.getInternal(), areaOfInterest != null ? areaOfInterest.getInternal() : null, ignoreVertical));
    }
}
