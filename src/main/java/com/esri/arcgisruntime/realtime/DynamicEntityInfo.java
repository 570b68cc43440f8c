package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityInfo;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Contains a dynamic entity and associated metadata.
 */
public final class DynamicEntityInfo {

	private final CoreDynamicEntityInfo mCoreDynamicEntityInfo;
	/**
	 * This caches the converted entity until a property is created. After that, the property's
	 * value is returned instead.
	 */
	private DynamicEntity			    mDynamicEntity;
	private ReadOnlyObjectWrapper<DynamicEntity> mDynamicEntityProperty;

	private DynamicEntityInfo(CoreDynamicEntityInfo coreDynamicEntityInfo) {
		mCoreDynamicEntityInfo = coreDynamicEntityInfo;
	}

	/**
	 * Gets the dynamic entity that is defined by this dynamic entity info.
	 * @return the dynamic entity that is defined by this dynamic entity info.
	 */
	public final ReadOnlyObjectProperty<DynamicEntity> dynamicEntityProperty() {

		if (mDynamicEntityProperty == null) {
			// The property is seeded once from the current entity. Later changes to the core
			// object are not propagated to it.
			mDynamicEntityProperty = new ReadOnlyObjectWrapper<>(getDynamicEntity());

		}

		return mDynamicEntityProperty.getReadOnlyProperty();
	}

	/**
	 * Gets the dynamic entity that is defined by this dynamic entity info.
	 * @return the dynamic entity that is defined by this dynamic entity info.
	 */
	public final DynamicEntity getDynamicEntity() {

		// The entity is converted from the core object at most once per wrapper and then reused,
		// as long as no property has been created.
		if (mDynamicEntityProperty == null) {
			if (mDynamicEntity == null) {
				mDynamicEntity = DynamicEntity.createFromInternal(mCoreDynamicEntityInfo.getDynamicEntity());
			}

			return mDynamicEntity;

		} else {
			return mDynamicEntityProperty.get();
		}
	}

	// runtimecore methods

	public final CoreDynamicEntityInfo getInternal() {
		return mCoreDynamicEntityInfo;
	}

	public static DynamicEntityInfo createFromInternal(CoreDynamicEntityInfo coreDynamicEntityInfo) {
		if (coreDynamicEntityInfo == null) {
			return null;
		}

		return new DynamicEntityInfo(coreDynamicEntityInfo);
	}

}
