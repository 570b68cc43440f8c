package com.esri.arcgisruntime.internal.jni;

/**
 * Inherits the handle, disposal and destroy logic from CoreKMLNode; only container properties are
 * added here.
 */
public class CoreKMLContainer extends CoreKMLNode {

	/**
	 * Creates a CoreKMLContainer using an existing handle.
	 */
	public static CoreKMLContainer createCoreKMLContainerFromHandle(long aHandle) {

	    CoreKMLContainer aCoreKMLContainer = null;

	    // Zero means no native node, so null is returned; a non-zero handle becomes owned by the
	    // new wrapper.
	    if (aHandle != 0) {

            aCoreKMLContainer = new CoreKMLContainer();

            // Destroy current Handle we are replacing
            if (aCoreKMLContainer.mHandle != 0) {
                CoreKMLContainer.nativeDestroy(aCoreKMLContainer.mHandle);
            }

            aCoreKMLContainer.setHandle(aHandle);
        }

		return aCoreKMLContainer;
	}

    protected CoreKMLContainer() {
	    super();
    }

	/**
	 * A vector containing all the KMLNodes that belong to this container.
	 */
	public CoreVector getChildNodes() {
		// Each call wraps the returned native handle in a new CoreVector, which may be null when
		// the native handle is 0.
		return CoreVector.createCoreVectorFromHandle(CoreKMLContainer.nativeGetChildNodes(this.getHandle()));
	}

	/**
	 * A vector containing all the KMLNodes that belong to this container.
	 */
	public void setChildNodes(CoreVector aChildNodes) {
		// A null vector is passed to native code as handle 0.
		long aChildNodesHandle = ((aChildNodes != null) ? aChildNodes.getHandle() : 0);
		CoreKMLContainer.nativeSetChildNodes(this.getHandle(), aChildNodesHandle);
	}

	/**
	 * When true, this container will be expanded in the layer list view.
	 */
	public boolean getIsOpen() {
		return CoreKMLContainer.nativeGetIsOpen(this.getHandle());
	}

	/**
	 * When true, this container will be expanded in the layer list view.
	 */
	public void setIsOpen(boolean aIsOpen) {
		CoreKMLContainer.nativeSetIsOpen(this.getHandle(), aIsOpen);
	}

	/**
	 * Whether some but not all of the children of this container are visible.
	 */
	public boolean getIsPartiallyVisible() {
		return CoreKMLContainer.nativeGetIsPartiallyVisible(this.getHandle());
	}

	/**
	 * Determines the type of the KMLNode when represented in the KMLTree.
	 */
	public CoreKMLListItemType getListItemType() {
		// An unmapped native code makes this getter throw UnsupportedOperationException.
		return CoreKMLListItemType.fromValue(CoreKMLContainer.nativeGetListItemType(this.getHandle()));
	}

	/**
	 * Determines the type of the KMLNode when represented in the KMLTree.
	 */
	public void setListItemType(CoreKMLListItemType aListItemType) {
		// A null argument throws NullPointerException here before reaching native code.
		CoreKMLContainer.nativeSetListItemType(this.getHandle(), aListItemType.getValue());
	}

	private static native long nativeGetChildNodes(long aHandle);
	private static native boolean nativeGetIsOpen(long aHandle);
	private static native boolean nativeGetIsPartiallyVisible(long aHandle);
	private static native int nativeGetListItemType(long aHandle);
	private static native void nativeSetChildNodes(long aHandle, long aChildNodesHandle);
	private static native void nativeSetIsOpen(long aHandle, boolean aIsOpen);
	private static native void nativeSetListItemType(long aHandle, int aListItemType);}
