package com.esri.arcgisruntime.internal.jni;

/**
 * <p>Listener interface to establish subscription to callback events.
 */
public interface CoreDestroyCallbackCallbackListener {

	 /**
	  * Called with no arguments, so any state needed at destroy time must be captured by the
	  * implementer.
	  */
	 void destroyCallback(

		 );}
