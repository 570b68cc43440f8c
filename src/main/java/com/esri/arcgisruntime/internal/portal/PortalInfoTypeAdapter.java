package com.esri.arcgisruntime.internal.portal;

import com.a.a.A;
import com.a.a.D;
import com.a.a.E;
import com.a.a.l;
import com.a.a.s;
import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.Portal$Mode;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalInfo$Access;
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
public final class PortalInfoTypeAdapter implements E<PortalInfo>, w<PortalInfo> {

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
	 * Used only by serialize; the adapters registered on it cover fields whose types need custom
	 * handling.
	 */
	private final l mGson;

	public PortalInfoTypeAdapter() {
		// Featured groups are read by a group adapter with no target, so each one becomes a new
		// PortalGroup.
		mGson = new s().a(new JsonUtil.MFieldNamingStrategy())
																						 .a(Basemap.class, new PortalInfoBasemapTypeAdapter())
																						 .a(Geometry.class, new PortalInfoGeometryTypeAdapter())
																						 .a(PortalGroup.class, new PortalGroupTypeAdapter(null))
																						 .b();
	}

	/**
	 * Unsupported properties kept during deserialize are added back onto the serialized tree.
	 */
	@Override
	public final x serialize(PortalInfo src, Type typeOfSrc, D context) {
		// Convert to JSON element
		A obj = (A) mGson.a(src);

		// Add unsupported properties
		PortalUtil.addUnsupportedJsonToJsonTree(src, obj);

		return obj;
	}

	@Override
	public final PortalInfo deserialize(x json, Type typeOfT, v context) {
		//fields for which we have class members
		PortalInfo$Access access = null;
		boolean allSSL = false;
		String basemapGalleryGroupQuery = null;
		String bingKey = null;
		// canSearchPublic, canSharePublic and commentsEnabled default to true when absent; other
		// booleans default to false.
		boolean canSearchPublic = true;
		boolean canShareBingPublic = false;
		boolean canSharePublic = true;
		boolean commentsEnabled = true;
		// Long.MIN_VALUE marks a timestamp that is absent, not a real time.
		long created = Long.MIN_VALUE;
		String culture = null;
		String customBaseUrl = null;
		Basemap defaultBasemap = null;
		Geometry defaultExtent = null;
		String description = null;
		String devBasemapGalleryGroupQuery = null;
		// Left empty, never null, when featuredGroups is absent.
		List<PortalGroup> featuredGroups = new ArrayList<>();
		String featuredItemsGroupQuery = null;
		HelperServices helperServices = null;
		String homePageFeaturedContent = null;
		// Zero when the key is absent.
		int homePageFeaturedContentCount = 0;
		String id = null;
		String ipCntryCode = null;
		boolean isPortal = false;
		boolean isReadOnly = false;
		String livingAtlasGroupQuery = null;
		long modified = Long.MIN_VALUE;
		String name = null;
		Portal$Mode portalMode = null;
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

		// The input must be a JSON object; any other element fails here.
		A obj = json.h();
		Set<Map.Entry<String, x>> entrySet = obj.a();
		// Only keys not matched below go into this map, to be split into unsupported and unknown
		// later.
		Map<String, x> unrecognizedElements = new Hashtable<>(entrySet.size());

		//fill out the fields we have.
		for (Map.Entry<String, x> entry : entrySet) {
			if (entry.getKey().equals("access")) {
				// Goes through the context, so whichever adapter the caller registered for
				// PortalInfo$Access is used.
				access = context.a(entry.getValue(), PortalInfo$Access.class);

			} else if (entry.getKey().equals("allSSL")) {
				allSSL = entry.getValue().g();

			} else if (entry.getKey().equals("basemapGalleryGroupQuery")) {
				basemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("bingKey")) {
				bingKey = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("canSearchPublic")) {
				canSearchPublic = entry.getValue().g();

			} else if (entry.getKey().equals("canShareBingPublic")) {
				canShareBingPublic = entry.getValue().g();

			} else if (entry.getKey().equals("canSharePublic")) {
				canSharePublic = entry.getValue().g();

			} else if (entry.getKey().equals("commentsEnabled")) {
				commentsEnabled = entry.getValue().g();

			} else if (entry.getKey().equals("created")) {
				created = entry.getValue().e();

			} else if (entry.getKey().equals("culture")) {
				culture = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("customBaseUrl")) {
				customBaseUrl = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("defaultBasemap")) {
				// defaultBasemap and defaultVectorBasemap are both resolved through the caller's
				// context for Basemap.
				defaultBasemap = context.a(entry.getValue(), Basemap.class);

			} else if (entry.getKey().equals("defaultExtent")) {
				defaultExtent = context.a(entry.getValue(), Geometry.class);

			} else if (entry.getKey().equals("description")) {
				description = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("devBasemapGalleryGroupQuery")) {
				devBasemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("featuredGroups")) {
				// The value must be a JSON array; each element becomes its own PortalGroup.
				PortalGroup[] groupsArray = context.a(entry.getValue(), PortalGroup[].class);
				for (PortalGroup group : groupsArray) {
					featuredGroups.add(group);
				}

			} else if (entry.getKey().equals("featuredItemsGroupQuery")) {
				featuredItemsGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("helperServices")) {
				helperServices = context.a(entry.getValue(), HelperServices.class);

			} else if (entry.getKey().equals("homePageFeaturedContent")) {
				homePageFeaturedContent = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("homePageFeaturedContentCount")) {
				// Read as an int; a count beyond int range is not held here.
				homePageFeaturedContentCount = entry.getValue().f();

			} else if (entry.getKey().equals("id")) {
				id = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("ipCntryCode")) {
				ipCntryCode = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("isPortal")) {
				isPortal = entry.getValue().g();

			} else if (entry.getKey().equals("isReadOnly")) {
				isReadOnly = entry.getValue().g();

			} else if (entry.getKey().equals("livingAtlasGroupQuery")) {
				livingAtlasGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("modified")) {
				modified = entry.getValue().e();

			} else if (entry.getKey().equals("name")) {
				name = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("portalMode")) {
				portalMode = context.a(entry.getValue(), Portal$Mode.class);

			} else if (entry.getKey().equals("portalName")) {
				portalName = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("portalThumbnail")) {
				portalThumbnail = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("readOnlyMessage")) {
				readOnlyMessage = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("showHomePageDescription")) {
				showHomePageDescription = entry.getValue().g();

			} else if (entry.getKey().equals("stylesGroupQuery")) {
				stylesGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("subscriptionInfo")) {
				subscriptionInfo = context.a(entry.getValue(), SubscriptionInfo.class);

			} else if (entry.getKey().equals("supportsOAuth")) {
				supportsOAuth = entry.getValue().g();

			} else if (entry.getKey().equals("symbolSetsGroupQuery")) {
				symbolSetsGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("thumbnail")) {
				thumbnail = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("urlKey")) {
				urlKey = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("defaultVectorBasemap")) {
				defaultVectorBasemap = context.a(entry.getValue(), Basemap.class);

			} else if (entry.getKey().equals("useVectorBasemaps")) {
				useVectorBasemaps = entry.getValue().g();

			} else if (entry.getKey().equals("vectorBasemapGalleryGroupQuery")) {
				vectorBasemapGalleryGroupQuery = PortalUtil.getGsonStringOrNull(entry);

			} else if (entry.getKey().equals("eueiEnabled")) {
				eueiEnabled = entry.getValue().g();

			} else if (entry.getKey().equals("portalHostname")) {
				// portalHostname is also listed in UNSUPPORTED_PROPERTY_NAMES, but this branch
				// matches it first, so it never reaches the unsupported map.
				portalHostname = PortalUtil.getGsonStringOrNull(entry);

			} else {
				unrecognizedElements.put(entry.getKey(), entry.getValue());
			}
		}

		//create maps for unsupported and unknown properties
		Map<String, x> unsupportedJson = new HashMap<>(unrecognizedElements.size());
		Map<String, x> unknownJson = new HashMap<>(unrecognizedElements.size());

		//move unrecognized elements from map to correct json map
		PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unrecognizedElements, unsupportedJson, unknownJson);

		// The JSON text of the whole input is passed as the last argument, along with the
		// unsupported and unknown maps.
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
