package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldGroup;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * <p>Stores a named group of fields together with the contingencies that apply to them.</p>
 */

public class FieldGroup {

  private final CoreFieldGroup mCoreFieldGroup;
  /**
   * Fetched once on first access and then reused; later changes in the core group are not
   * reflected.
   */
  private List<Contingency> mContingencies;
  /**
   * Cached the same way as the contingencies: built on first call and returned for every later
   * call.
   */
  private List<String> mFields;

  private FieldGroup(CoreFieldGroup coreFieldGroup) {
    this.mCoreFieldGroup = coreFieldGroup;
  }

  /**
   * Get the list of {@link Contingency}s for the group.
   *
   * @return contingencies for the group
   */
  public List<Contingency> getContingencies() {
    if (mContingencies == null) {
      // The list handed out is unmodifiable, so callers cannot alter the group through it.
      mContingencies = UnmodifiableListImpl.createFromInternal(mCoreFieldGroup.getContingencies());
    }
    return mContingencies;
  }

  /**
   * Get a name-only list of fields in the group.
   *
   * @return a list of field names
   */
  public List<String> getFields() {
    if (mFields == null) {
      mFields = UnmodifiableListImpl.createFromInternal(mCoreFieldGroup.getFields());
    }
    return mFields;
  }

  /**
   * Returns whether editing of this group is restrictive.
   *
   * @return {@code true} when editing of this group is restrictive
   */
  public boolean isEditingRestrictive() {
    return mCoreFieldGroup.getIsEditingRestrictive();
  }

  /**
   * Returns the name of the group.
   *
   * @return group name
   */
  public String getName() {
    return mCoreFieldGroup.getName();
  }

  /**
   * Return the internal Core object.
   *
   * @return the internal CoreFieldGroup
   */
  public CoreFieldGroup getInternal() {
    return mCoreFieldGroup;
  }

  /**
   * Create a field group from a Core object.
   *
   * Can return a null field group if coreFieldGroup is null.
   *
   * @param coreFieldGroup core object to store internally
   * @return A new field group wrapping the object
   */
  public static FieldGroup createFromInternal(CoreFieldGroup coreFieldGroup) {
    // A null core yields a null group, and each call wraps anew, so two calls give different
    // FieldGroup objects.
    if (coreFieldGroup == null) {
      return null;
    }

    return new FieldGroup(coreFieldGroup);
  }
}
