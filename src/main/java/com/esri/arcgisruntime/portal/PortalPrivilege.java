package com.esri.arcgisruntime.portal;

/**
 * A privilege of a portal user, given by the portal as "realm:role:type" or "realm:role:type:subtype", for example
 * "portal:user:createItem".
 */
public final class PortalPrivilege {

  /**
   * There is no equals or hashCode override, so two privileges with the same parts are distinct in
   * sets and maps.
   */
  private final Realm mRealm;
  private final Role mRole;
  private final Type mType;
  private final String mTypeName;
  private final Subtype mSubtype;
  private final String mSubtypeName;

  /**
   * Creates a privilege from its parts.
   *
   * @param realm       the realm
   * @param role        the role
   * @param type        the type
   * @param typeName    the type's name as the portal gives it, kept for types not listed in {@link Type}
   * @param subtype     the subtype
   * @param subtypeName the subtype's name as the portal gives it, kept for subtypes not listed in {@link Subtype}
   */
  public PortalPrivilege(Realm realm, Role role, Type type, String typeName, Subtype subtype, String subtypeName) {
    // Stores the parts as given, with no checks. Nulls are accepted, and the enum is not compared
    // with its name, so a type of CREATE_ITEM may carry any type name.
    mRealm = realm;
    mRole = role;
    mType = type;
    // Keeps the portal's text where the enum cannot: an unlisted type is UNKNOWN, but its name is
    // still held here.
    mTypeName = typeName;
    mSubtype = subtype;
    // The same holds for subtypes, whose enum lists only NONE and UNKNOWN, so named subtypes can
    // be told apart only by this string.
    mSubtypeName = subtypeName;
  }

  /**
   * Gets the realm of the privilege.
   *
   * @return the realm
   */
  public Realm getRealm() {
    return mRealm;
  }

  /**
   * Gets the role of the privilege.
   *
   * @return the role
   */
  public Role getRole() {
    return mRole;
  }

  /**
   * Gets the type of the privilege.
   *
   * @return the type, {@link Type#UNKNOWN} if it is not listed
   */
  public Type getType() {
    return mType;
  }

  /**
   * Gets the name of the privilege's type as the portal gives it.
   *
   * @return the type name
   */
  public String getTypeName() {
    return mTypeName;
  }

  /**
   * Gets the subtype of the privilege.
   *
   * @return the subtype, {@link Subtype#NONE} if there is none
   */
  public Subtype getSubtype() {
    return mSubtype;
  }

  /**
   * Gets the name of the privilege's subtype as the portal gives it.
   *
   * @return the subtype name
   */
  public String getSubtypeName() {
    return mSubtypeName;
  }

  /**
   * The realm a privilege applies to.
   */
  public enum Realm {
    /**
     * The portal realm.
     */
    PORTAL("portal"),
    /**
     * The premium content and services realm.
     */
    PREMIUM("premium"),
    /**
     * The feature services realm.
     */
    FEATURES("features"),
    /**
     * The open data realm.
     */
    OPENDATA("opendata"),
    /**
     * The marketplace realm.
     */
    MARKETPLACE("marketplace"),
    /**
     * A realm not listed here.
     */
    UNKNOWN("unknown");

    /**
     * The portal's lowercase name, not the constant name; match portal text against toString.
     */
    private final String mValue;

    Realm(String value) {
      mValue = value;
    }

    /**
     * Gets the name the portal uses.
     */
    @Override
    public String toString() {
      return mValue;
    }
  }

  /**
   * The role a privilege belongs to.
   */
  public enum Role {
    /**
     * Administrator privileges.
     */
    ADMIN("admin"),
    /**
     * Publisher privileges.
     */
    PUBLISHER("publisher"),
    /**
     * User privileges.
     */
    USER("user"),
    /**
     * A role not listed here.
     */
    UNKNOWN("unknown");

    /**
     * Same rule as Realm: toString gives the portal's name.
     */
    private final String mValue;

    Role(String value) {
      mValue = value;
    }

    /**
     * Gets the name the portal uses.
     */
    @Override
    public String toString() {
      return mValue;
    }
  }

  /**
   * The kind of a privilege.
   */
  public enum Type {
    /**
     * Create items.
     */
    CREATE_ITEM("createItem"),
    /**
     * Create groups.
     */
    CREATE_GROUP("createGroup"),
    /**
     * Join groups.
     */
    JOIN_GROUP("joinGroup"),
    /**
     * Join groups outside the organization.
     */
    JOIN_NON_ORG_GROUP("joinNonOrgGroup"),
    /**
     * Share items with groups.
     */
    SHARE_TO_GROUP("shareToGroup"),
    /**
     * Share items with the organization.
     */
    SHARE_TO_ORG("shareToOrg"),
    /**
     * Share items with everyone.
     */
    SHARE_TO_PUBLIC("shareToPublic"),
    /**
     * Share groups with the organization.
     */
    SHARE_GROUP_TO_ORG("shareGroupToOrg"),
    /**
     * Share groups with everyone.
     */
    SHARE_GROUP_TO_PUBLIC("shareGroupToPublic"),
    /**
     * View the organization's groups.
     */
    VIEW_ORG_GROUPS("viewOrgGroups"),
    /**
     * View the organization's items.
     */
    VIEW_ORG_ITEMS("viewOrgItems"),
    /**
     * View the organization's users.
     */
    VIEW_ORG_USERS("viewOrgUsers"),
    /**
     * Publish hosted feature layers.
     */
    PUBLISH_FEATURES("publishFeatures"),
    /**
     * Publish hosted tile layers.
     */
    PUBLISH_TILES("publishTiles"),
    /**
     * Publish hosted scene layers.
     */
    PUBLISH_SCENES("publishScenes"),
    /**
     * Edit features.
     */
    EDIT("edit"),
    /**
     * Edit features without limits.
     */
    FULL_EDIT("fullEdit"),
    /**
     * Geocode.
     */
    GEOCODE("geocode"),
    /**
     * Run network analysis.
     */
    NETWORK_ANALYSIS("networkAnalysis"),
    /**
     * Run elevation analysis.
     */
    ELEVATION_ANALYSIS("elevationAnalysis"),
    /**
     * Run spatial analysis.
     */
    SPATIAL_ANALYSIS("spatialAnalysis"),
    /**
     * Use demographics.
     */
    DEMOGRAPHICS("demographics"),
    /**
     * A type not listed here.
     */
    UNKNOWN("unknown");

    /**
     * Camel-case portal names such as createItem for CREATE_ITEM; parsing must compare with
     * toString, since name() gives the constant.
     */
    private final String mValue;

    Type(String value) {
      mValue = value;
    }

    /**
     * Gets the name the portal uses.
     */
    @Override
    public String toString() {
      return mValue;
    }
  }

  /**
   * The subtype of a privilege.
   */
  public enum Subtype {
    /**
     * The privilege has no subtype.
     */
    NONE("none"),
    /**
     * A subtype not listed here.
     */
    UNKNOWN("unknown");

    /**
     * NONE prints as none; a three-part privilege such as portal:user:createItem has no subtype.
     */
    private final String mValue;

    Subtype(String value) {
      mValue = value;
    }

    /**
     * Gets the name the portal uses.
     */
    @Override
    public String toString() {
      return mValue;
    }
  }
}
