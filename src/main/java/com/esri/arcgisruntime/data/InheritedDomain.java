/*
 * Wraps a native inherited domain as a public Domain and adds no behaviour of its own; the private
 * constructor leaves createFromInternal as the only way to build one.
 */
package com.esri.arcgisruntime.data;

public final class InheritedDomain extends Domain {

    private InheritedDomain(com.esri.arcgisruntime.internal.jni.CoreInheritedDomain coreInheritedDomain) {
      super(coreInheritedDomain);
    }

    public static InheritedDomain createFromInternal(com.esri.arcgisruntime.internal.jni.CoreInheritedDomain coreDomain) {
      // A null native domain yields null rather than a wrapper.
      if (coreDomain != null) {
        // No cache is kept, so each call returns a new wrapper, even for the same native domain.
        return new InheritedDomain(coreDomain);
      } else {
        return null;
      }
    }
}
