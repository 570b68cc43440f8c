/*
 * Converts between PortalGroup objects and their portal JSON form for Gson. For serialization, a
 * private Gson instance turns the group into a tree by reflection, and the properties the group
 * keeps as unsupported are then merged back in. For deserialization, every key of the JSON object
 * is read: recognized keys go into locals, and the rest are collected and handed to PortalUtil.
 * PortalUtil sorts them into unsupported entries (those in the list below) and unknown entries.
 * Finally, populateProperties fills either the group given to the constructor or a fresh one.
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
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalGroup.Access;
import com.esri.arcgisruntime.portal.PortalGroup.SortField;
import com.esri.arcgisruntime.portal.PortalGroup.SortOrder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Type adapter used by Google's JSON parser to convert between PortalGroup objects and JSON representations of the same
 */
public final class PortalGroupTypeAdapter implements JsonSerializer<PortalGroup>, JsonDeserializer<PortalGroup> {

	//a list of properties of PortalGroup that the SDK does not support.
    @SuppressWarnings("SpellCheckingInspection")
    private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{
        "isFav",
        "userMembership"
    };

    /**
     * When non-null, every deserialize call fills and returns this same instance, overwriting its
     * earlier values. PortalInfoTypeAdapter passes null, so there each featured group is a new
     * object.
     */
    private final PortalGroup mPortalGroup;
    /**
     * This adapter is not registered on this instance, so toJsonTree in serialize uses plain
     * reflection and does not call back into serialize. It uses the field naming strategy from
     * JsonUtil.
     */
    private final Gson mGson;

    public PortalGroupTypeAdapter(PortalGroup portalGroup) {
        this.mPortalGroup = portalGroup;
        mGson =  new GsonBuilder().setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy()).create();
    }

    /**
     * The reflective tree holds only the declared fields. The unsupported properties kept on src
     * are added afterwards so that they survive a read-then-write round trip.
     */
    @Override
    public final JsonElement serialize(PortalGroup src, Type typeOfSrc, JsonSerializationContext context) {
        // Convert to JSON element
        JsonObject obj = (JsonObject) mGson.toJsonTree(src);

        // Add unsupported properties
        PortalUtil.addUnsupportedJsonToJsonTree(src, obj);

        return obj;
    }

    /**
     * Builds the group from the parser's tree. Nested values such as tags and the three enums go
     * through the caller's context, so adapters registered there apply to them.
     */
    @Override
    public final PortalGroup deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        //fields for which we have class members
        String id = null;
        // Locals keep these defaults when their key is absent from the JSON: null strings, false
        // flags, an empty tag list, and Long.MIN_VALUE for missing timestamps.
        String title = null;
        boolean isInvitationOnly = false;
        String owner = null;
        String description = null;
        String snippet = null;
        List<String> tags = new ArrayList<>();
        String phone = null;
        String thumbnail = null;
        long created = Long.MIN_VALUE;
        long modified = Long.MIN_VALUE;
        PortalGroup.Access access = null;
        PortalGroup.SortField sortField = null;
        PortalGroup.SortOrder sortOrder = null;
        boolean isViewOnly = false;

        // Throws IllegalStateException if the element is not a JSON object, for example an array
        // or a primitive.
        JsonObject obj = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
        // A JSON null arrives as a JsonNull instance rather than a Java null, so Hashtable, which
        // rejects null keys and values, can still store it.
        Map<String, JsonElement> unrecognizedElements = new Hashtable<>(entrySet.size());

        //fill out the fields we have.
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // Keys must match exactly and case-sensitively; for example, "ID" falls through to the
            // unrecognized branch.
            if (entry.getKey().equals("id")) {
                id = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("title")) {
                title = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("isInvitationOnly")) {
                // getAsBoolean throws if the value is JSON null or is not a primitive.
                isInvitationOnly = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("owner")) {
                owner = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("description")) {
                description = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("snippet")) {
                snippet = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("tags")) {
                // Deserialized as a raw List. A JSON null here makes the context return null, so
                // tags becomes null instead of the empty default.
                tags = context.deserialize(entry.getValue(), List.class);
            } else if (entry.getKey().equals("phone")) {
                phone = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("thumbnail")) {
                thumbnail = PortalUtil.getGsonStringOrNull(entry);
            } else if (entry.getKey().equals("created")) {
                // Taken as a JSON number; a value that is not a number makes getAsLong throw.
                created = entry.getValue().getAsLong();
            } else if (entry.getKey().equals("modified")) {
                modified = entry.getValue().getAsLong();
            } else if (entry.getKey().equals("access")) {
                access = context.deserialize(entry.getValue(), PortalGroup.Access.class);
            } else if (entry.getKey().equals("sortField")) {
                sortField = context.deserialize(entry.getValue(), PortalGroup.SortField.class);
            } else if (entry.getKey().equals("sortOrder")) {
                sortOrder = context.deserialize(entry.getValue(), PortalGroup.SortOrder.class);
            } else if (entry.getKey().equals("isViewOnly")) {
                isViewOnly = entry.getValue().getAsBoolean();
            } else {
                // Any key not matched above, including the names in the unsupported list, is kept
                // here for sorting after the loop.
                unrecognizedElements.put(entry.getKey(), entry.getValue());
            }
        }

        //create maps for unsupported and unknown properties
        Map<String, Object> unsupportedJson = new HashMap<>(unrecognizedElements.size());
        // Both maps are sized for the case where all unrecognized entries land in one of them.
        Map<String, Object> unknownJson = new HashMap<>(unrecognizedElements.size());
        //move unrecognized elements from map to correct json map
        PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unrecognizedElements, unsupportedJson, unknownJson);

        //if not populating an existing group, create a new one
        PortalGroup group;
        // A supplied target takes precedence, so callers can refresh an existing group in place.
        if (null != mPortalGroup) {
            group = mPortalGroup;
        } else {
            group = new PortalGroup();
        }
        // Every parsed value is passed, including the defaults for absent keys, so a reused group
        // loses earlier values whose keys are missing from this JSON.
        group.populateProperties(id, title, owner, description, phone, snippet, thumbnail, sortField, sortOrder, tags,
                created, modified, access, isInvitationOnly, isViewOnly, unsupportedJson, unknownJson);
        return group;
    }
}
