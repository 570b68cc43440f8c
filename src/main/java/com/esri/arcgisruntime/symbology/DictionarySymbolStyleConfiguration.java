package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A configuration setting of a dictionary symbol style, with a name, info, a list of possible values and the
 * currently defined value.
 */
public final class DictionarySymbolStyleConfiguration {

	// the core dictionary symbol style configuration which this dictionary symbol style configuration wraps.
	private final CoreDictionarySymbolStyleConfiguration mCoreDictionarySymbolStyleConfiguration;
	
	// cached list of possible values, created on first access.
	private List<Object> mDomains;
	
	// creates an instance wrapping the input core dictionary symbol style configuration.
	private DictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration){
		// The core object is held for the life of this wrapper and every getter and setter
		// delegates to it.
		mCoreDictionarySymbolStyleConfiguration = coreDictionarySymbolStyleConfiguration;
	}
	
	/**
	 * Gets the possible values for the configuration.
	 * 
	 * @return list of possible values for the setting
	 */
	public final List<Object> getDomain() {
		if (mDomains == null) {
			// The wrapper is built once from the core domain list and reused, so later changes to
			// the core domain are not seen here; callers get an unmodifiable view.
			mDomains = UnmodifiableListImpl.createFromInternal(mCoreDictionarySymbolStyleConfiguration.getDomain());
		}
		return mDomains;
	}
	
	/**
	 * Gets the info of the configuration.
	 * 
	 * @return info of the setting
	 */
	public final String getInfo() {
		return mCoreDictionarySymbolStyleConfiguration.getInfo();
	}
	
	/**
	 * Gets the name of the configuration.
	 * 
	 * @return name of the setting
	 */
	public final String getName() {
		return mCoreDictionarySymbolStyleConfiguration.getName();
	}
	
	/**
	 * Gets the currently defined value for this setting.
	 * 
	 * @return a value of the setting
	 */
	public final Object getValue() {
		// The core value is converted to a public type on every call and not cached, so a value
		// set through setValue or by the core is always current.
		return CoreCollectionTypeConverterUtil.convertToPublic(mCoreDictionarySymbolStyleConfiguration.getValue());
	}

	/**
	 * Sets a new value for the configuration.
	 * 
	 * @param value new value of the configuration
	 */
	public final void setValue(Object value) {
		// The value is converted to its internal form before it reaches the core; nothing is
		// cached locally, so getValue reads it back from the core.
		mCoreDictionarySymbolStyleConfiguration.setValue(CoreCollectionTypeConverterUtil.convertToInternal(value));
	}
	
	/**
	 * Creates a new <em>{@code DictionarySymbolStyleConfiguration}</em> from a
	 * <em>{@code CoreDictionarySymbolStyleConfiguration}</em>.
	 * 
	 * @param coreDictionarySymbolStyleConfiguration the core object
	 * @return a public object, or null if the core object is null
	 */
	public static DictionarySymbolStyleConfiguration createFromInternal(CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration) {
		// A null core object maps to null, so callers must not assume a non-null result.
		return coreDictionarySymbolStyleConfiguration != null ? new DictionarySymbolStyleConfiguration(coreDictionarySymbolStyleConfiguration) : null;
	}
	
	/**
	 * Gets the underlying <em>{@code CoreDictionarySymbolStyleConfiguration}</em> of this
	 * <em>DictionarySymbolStyleConfiguration.</em>
	 * 
	 * @return <em>{@code CoreDictionarySymbolStyleConfiguration}</em>
	 */
	public final CoreDictionarySymbolStyleConfiguration getInternal() {
		return mCoreDictionarySymbolStyleConfiguration;
	}
}
