package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A Domain that defines a finite list of name-value pairs for a given field type.
 */
@SuppressWarnings("WeakerAccess")
public final class CodedValueDomainDescription extends DomainDescription {

  private final CoreCodedValueDomainDescription mCoreCodedValueDomainDescription;

  // cached objects
  private List<CodedValueDescription> mValues;

  private CodedValueDomainDescription(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    super(coreCodedValueDomainDescription);
    mCoreCodedValueDomainDescription = coreCodedValueDomainDescription;
  }

  /**
   * Creates a new CodedValueDomainDescription with the specified parameters.
   *
   * @param name    the name of the domain
   * @param type    the field type of the domain
   * @param values  a list of CodedValueDescription objects that describe the domain
   * @throws IllegalArgumentException if name, type or values is null
   */
  public CodedValueDomainDescription(String name, Field.Type type, Iterable<CodedValueDescription> values) {
    // Only the core is populated; mValues stays null until getValues wraps the core list.
    this(createCore(name, type, values));
  }

  private static CoreCodedValueDomainDescription createCore(String name, Field.Type type,
      Iterable<CodedValueDescription> values) {
    Check.throwIfNull(name, "name");
    // The message says "fieldType" although the parameter is named type.
    Check.throwIfNull(type, "fieldType");
    Check.throwIfNull(values, "values");

    // The values are copied into an array here, so changes to the passed Iterable afterwards do
    // not reach the domain.
    return new CoreCodedValueDomainDescription(name, CoreTypeConverterUtil.convertToInternal(type),
        CoreCollectionTypeConverterUtil.convertToInternalArray(values, CodedValueDescription.class));
  }

  /**
   * The values of the domain description.
   *
   * @return the values property
   */
  public final List<CodedValueDescription> getValues() {
    if(mValues == null) {
      // A modifiable list over the core values, so edits through it act on the core description.
      mValues = new ListImpl<CodedValueDescription>(mCoreCodedValueDomainDescription.getValues());
    }
    return mValues;
  }

  @Override
  public final CoreCodedValueDomainDescription getInternal() {
    return mCoreCodedValueDomainDescription;
  }

  /**
   * A null handle yields null.
   */
  public static CodedValueDomainDescription createFromInternal(CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    if (coreCodedValueDomainDescription == null) {
      return null;
    }
    return new CodedValueDomainDescription(coreCodedValueDomainDescription);
  }
}
