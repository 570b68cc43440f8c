package com.esri.arcgisruntime.internal.jni;

public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {
	
	/**
	 * A zero pointer yields null. Otherwise the new table wraps and takes over the given handle.
	 */
	public static CoreGeodatabaseFeatureTable createCoreGeodatabaseFeatureTableFromHandle(long nativePtr)
	{
		CoreGeodatabaseFeatureTable value = null;
		if (nativePtr != 0)
		{
			value = new CoreGeodatabaseFeatureTable();
			if (value.mHandle != 0)
			{
				nativeDestroy(value.mHandle);
			}
			value.setHandle(nativePtr);
		}
		return value;
	}
	
	 /**
	  * Private default constructor so we can create CoreGeodatabaseFeatureTable instances only from JNI and not accidentally from Java.
	  */
	 private CoreGeodatabaseFeatureTable() {
	 }
	
	 /**
	  * Public constructor for creating a related table from a data source table and a relationship.
	  * 
	  * @param sourceTable data source table
	  * @param relationshipInfo relationship info
	  */
	 public CoreGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable sourceTable, CoreRelationshipInfo relationshipInfo){
		 
		 // A null source table or relationship is passed to native code as a zero handle.
		 long nativePtr = nativeCreateFromTable(sourceTable != null ? sourceTable.getHandle() : 0, 
                                                relationshipInfo != null ? relationshipInfo.getHandle() : 0 );
		 setHandle(nativePtr);
	 }
	
	 private static native long nativeCreateFromTable(long sourceTableHandle, long relationshipInfoHandle);
	
	 /** 
	  * The geodatabase that contains the table.
	  */
	 public CoreGeodatabase getGeodatabase() {
		 // Each call wraps the handle in a new CoreGeodatabase, so two calls give distinct Java
		 // objects. Each one disposes its own handle.
		 long databaseHandle = nativeGetGeodatabase(getHandle());
		 return CoreGeodatabase.createCoreGeodatabaseFromHandle(databaseHandle);
	 }
	
	 private static native long nativeGetGeodatabase(long handle);
	
	
	 /**
	  * Tests whether local edits exist for this feature table since the given date-time.
	  * 
	  * @param dateTime A CoreDateTime object.
	  * 
	  * @return true if local edits exist, false otherwise.
	  */
	 public boolean hasLocalEditsSince(CoreDateTime dateTime) {
		 
		 // A null dateTime is passed to native code as a zero handle.
		 return nativeHasLocalEditsSince(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
	 }
	
	 private static native boolean nativeHasLocalEditsSince(long handle, long dateTimeHandle);	
}
