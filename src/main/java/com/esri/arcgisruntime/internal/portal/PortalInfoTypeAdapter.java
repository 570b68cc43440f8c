/*
 * Converts between PortalInfo and portal JSON for Gson. Serialization reflects the object into a
 * tree with a private Gson instance and then re-adds the properties held as unsupported.
 * Deserialization walks each key of the JSON object and parses recognized keys into locals,
 * sending nested types through the caller's context. It splits all other keys via PortalUtil into
 * unsupported entries (from the list below) and unknown entries. The result is one PortalInfo
 * built from all the parsed values, the two maps and the full JSON text.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalInfo.Access;
import com.esri.arcgisruntime.portal.SubscriptionInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Type adapter used by Google's JSON parser to convert between PortalInfo objects and JSON representations of the same
 */
public final class PortalInfoTypeAdapter implements JsonSerializer<PortalInfo>, JsonDeserializer<PortalInfo> {

	//a list of properties of PortalInfo that the SDK does not support.

	@SuppressWarnings("SpellCheckingInspection")
	private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{
			"analysisLayersGroupQuery",
			"appInfo",
			"authorizedCrossOriginDomains",
			"availableCredits",
			"backgroundImage",
			"canListApps",
			"canListData",
			"canListPreProvisionedItems",
			"canProvisionDirectPurchase",
			"canSignInArcGIS",
			"canSignInIDP",
			"colorSetsGroupQuery",
			"creditAssignments",
			"defaultUserCreditAssignment",
			"galleryTemplatesGroupQuery",
			"helpBase",
			"httpPort",
			"httpsPort",
			"layerTemplatesGroupQuery",
			"livingAtlasGroupQuery",
			"maxTokenExpirationMinutes",
			"metadataEditable",
			"metadataFormats",
			"orgEmail",
			"orgPhone",
			"orgUrl",
			"portalHostname",
			"portalProperties",
			"region",
			"rotatorPanels",
			"supportsHostedServices",
			"templatesGroupQuery",
			"units",
			"updateUserProfileDisabled",
			"useStandardizedQuery",
			"mfaAdmins",
			"contacts",
			"mfaEnabled",
			"user"
	};

	/**
	 * Used only by serialize; deserialize relies on the adapters in the context it is given
	 * instead.
	 */
	private final Gson mGson;

	public PortalInfoTypeAdapter() {
		// Only PortalGroupTypeAdapter has a serializer among these registrations, so serializing
		// featuredGroups goes through it. The Basemap and Geometry adapters are deserializers
		// only, so those fields are written by Gson's default handling. This adapter itself is not
		// registered, which keeps toJsonTree from recursing into serialize.
		mGson = new GsonBuilder().setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
																						 .registerTypeAdapter(Basemap.class, new PortalInfoBasemapTypeAdapter())
																						 .registerTypeAdapter(Geometry.class, new PortalInfoGeometryTypeAdapter())
																						 .registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(null))
																						 .create();
	}

	/**
	 * The unsupported properties stored on src are merged into the reflective tree so a
	 * read-then-write round trip keeps them.
	 */
	@Override
	public final JsonElement serialize(PortalInfo src, Type typeOfSrc, JsonSerializationContext context) {
		// Convert to JSON element
		JsonObject obj = (JsonObject) mGson.toJsonTree(src);

		// Add unsupported properties
		PortalUtil.addUnsupportedJsonToJsonTree(src, obj);

		return obj;
	}

	/**
	 * Each recognized key is assigned once because a JsonObject holds one value per key; the order
	 * of keys in the JSON does not matter.
	 */
	@Override
	public final PortalInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		//fields for which we have class members
		PortalInfo.Access access = null;
		// Defaults apply when a key is absent: null references, Long.MIN_VALUE for timestamps,
		// zero for the count, and false for most flags.
		boolean allSSL = false;
		String basemapGalleryGroupQuery = null;
		String bingKey = null;
		// canSearchPublic, canSharePublic and commentsEnabled default to true when absent, unlike
		// the other flags.
		boolean canSearchPublic = true;
		boolean canShareBingPublic = false;
		boolean canSharePublic = true;
		boolean commentsEnabled = true;
		long created = Long.MIN_VALUE;
		String culture = null;
		String customBaseUrl = null;
		Basemap defaultBasemap = null;
		Geometry defaultExtent = null;
		String description = null;
		String devBasemapGalleryGroupQuery = null;
		// Starts empty, so a missing featuredGroups key yields an empty list rather than null.
		List<PortalGroup> featuredGroups = new ArrayList<>();
		String featuredItemsGroupQuery = null;
		HelperServices helperServices = null;
		String homePageFeaturedContent = null;
		int homePageFeaturedContentCount = 0;
		String id = null;
		String ipCntryCode = null;
		boolean isPortal = false;
		boolean isReadOnly = false;
		String livingAtlasGroupQuery = null;
		long modified = Long.MIN_VALUE;
		String name = null;
		Portal.Mode portalMode = null;
		String portalName = null;
		String portalThumbnail = null;
		String readOnlyMessage = null;
		boolean showHomePageDescription = false;
		String stylesGroupQuery = null;
		SubscriptionInfo subscriptionInfo = null;
		boolean supportsOAuth = false;
		String symbolSetsGroupQuery = null;
		String thumbnail = null;
		String urlKey = null;
		Basemap defaultVectorBasemap = null;
		boolean useVectorBasemaps = false;
		String vectorBasemapGalleryGroupQuery = null;
		boolean eueiEnabled = false;
		String portalHostname = null;

		// Throws IllegalStateException if the element is not a JSON object.
		JsonObject obj = json.getAsJsonObject();
		Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
		// A JSON null value is a JsonNull object, not a Java null, so Hashtable accepts it.
		Map<String, JsonElement> unrecognizedElements = new Hashtable<>(entrySet.size());

		//fill out the fields we have.
		for (Map.Entry<String, JsonElement> entry : entrySet) {
			if (entry.getKey().equals("access")) {
				// Goes through the context, so whichever adapter the caller registered for
				// PortalInfo.Access is used.
				access = context.deserialize(entry.getValue(), PortalInfo.Access.class);

			} else if (entry.getKey().equals("allSSL")) {
				// getAsBoolean throws if the value is JSON null or is not a primitive; the same
				// holds for the other getAs calls below.
				allSSL = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("basemapGalleryGroupQuery")) {
				basemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("bingKey")) {
				bingKey = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("canSearchPublic")) {
				canSearchPublic = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("canShareBingPublic")) {
				canShareBingPublic = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("canSharePublic")) {
				canSharePublic = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("commentsEnabled")) {
				commentsEnabled = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("created")) {
				created = entry.getValue().getAsLong();

			} else if (entry.getKey().equals("culture")) {
				culture = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("customBaseUrl")) {
				customBaseUrl = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("defaultBasemap")) {
				// Resolved through the context, so whichever Basemap deserializer the caller
				// registered is used, for example PortalInfoBasemapTypeAdapter.
				defaultBasemap = context.deserialize(entry.getValue(), Basemap.class);

			} else if (entry.getKey().equals("defaultExtent")) {
				// Resolved through the context; with PortalInfoGeometryTypeAdapter registered, the
				// extent is parsed from its JSON text by Geometry.fromJson.
				defaultExtent = context.deserialize(entry.getValue(), Geometry.class);

			} else if (entry.getKey().equals("description")) {
				description = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("devBasemapGalleryGroupQuery")) {
				devBasemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("featuredGroups")) {
				// Each array element goes through the PortalGroup adapter in the context. The
				// elements are copied in order into the list, so a JSON array of three groups
				// gives a list of three in the same order.
				PortalGroup[] groupsArray = context.deserialize(entry.getValue(), PortalGroup[].class);
				for (PortalGroup group : groupsArray) {
					featuredGroups.add(group);
				}

			} else if (entry.getKey().equals("featuredItemsGroupQuery")) {
				featuredItemsGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("helperServices")) {
				helperServices = context.deserialize(entry.getValue(), HelperServices.class);

			} else if (entry.getKey().equals("homePageFeaturedContent")) {
				homePageFeaturedContent = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("homePageFeaturedContentCount")) {
				// Read as a JSON number and narrowed to int by getAsInt.
				homePageFeaturedContentCount = entry.getValue().getAsInt();

			} else if (entry.getKey().equals("id")) {
				id = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("ipCntryCode")) {
				ipCntryCode = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("isPortal")) {
				isPortal = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("isReadOnly")) {
				isReadOnly = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("livingAtlasGroupQuery")) {
				livingAtlasGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("modified")) {
				modified = entry.getValue().getAsLong();

			} else if (entry.getKey().equals("name")) {
				name = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("portalMode")) {
				// Portal.Mode is resolved through the context, so an adapter registered for it by
				// the caller applies.
				portalMode = context.deserialize(entry.getValue(), Portal.Mode.class);

			} else if (entry.getKey().equals("portalName")) {
				portalName = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("portalThumbnail")) {
				portalThumbnail = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("readOnlyMessage")) {
				readOnlyMessage = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("showHomePageDescription")) {
				showHomePageDescription = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("stylesGroupQuery")) {
				stylesGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("subscriptionInfo")) {
				// SubscriptionInfo and HelperServices are built by whatever the context has for
				// those types.
				subscriptionInfo = context.deserialize(entry.getValue(), SubscriptionInfo.class);

			} else if (entry.getKey().equals("supportsOAuth")) {
				supportsOAuth = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("symbolSetsGroupQuery")) {
				symbolSetsGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("thumbnail")) {
				thumbnail = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("urlKey")) {
				urlKey = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("defaultVectorBasemap")) {
				defaultVectorBasemap = context.deserialize(entry.getValue(), Basemap.class);

			} else if (entry.getKey().equals("useVectorBasemaps")) {
				useVectorBasemaps = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("vectorBasemapGalleryGroupQuery")) {
				vectorBasemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("eueiEnabled")) {
				eueiEnabled = entry.getValue().getAsBoolean();

			} else if (entry.getKey().equals("portalHostname")) {
				portalHostname = PortalUtil.getGsonStringOrNull(entry);

			} else {
				// Every unmatched key lands here, including those named in the unsupported list,
				// which PortalUtil then separates from the unknown ones.
				unrecognizedElements.put(entry.getKey(), entry.getValue());
			}
		}

		//create maps for unsupported and unknown properties
		Map<String, Object> unsupportedJson = new HashMap<>(unrecognizedElements.size());
		// Both maps are sized for the case where all unrecognized entries end up in one of them.
		Map<String, Object> unknownJson = new HashMap<>(unrecognizedElements.size());

		//move unrecognized elements from map to correct json map
		PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unrecognizedElements, unsupportedJson, unknownJson);

		// The last argument is the complete JSON text of the input object, passed alongside the
		// parsed values.
		return new PortalInfo(
				access,
				allSSL,
				basemapGalleryGroupQuery,
				bingKey,
				canSearchPublic,
				canShareBingPublic,
				canSharePublic,
				commentsEnabled,
				created,
				culture,
				customBaseUrl,
				defaultBasemap,
				defaultExtent,
				description,
				devBasemapGalleryGroupQuery,
				featuredGroups,
				featuredItemsGroupQuery,
				helperServices,
				homePageFeaturedContent,
				homePageFeaturedContentCount,
				id,
				ipCntryCode,
				isPortal,
				isReadOnly,
				livingAtlasGroupQuery,
				modified,
				name,
				portalMode,
				portalName,
				portalThumbnail,
				readOnlyMessage,
				showHomePageDescription,
				stylesGroupQuery,
				subscriptionInfo,
				supportsOAuth,
				symbolSetsGroupQuery,
				thumbnail,
				urlKey,
				defaultVectorBasemap,
				useVectorBasemaps,
				vectorBasemapGalleryGroupQuery,
				eueiEnabled,
				portalHostname,
				unsupportedJson,
				unknownJson,
				json.toString());
	}
}
