package com.esri.arcgisruntime.ogc.wms;

/**
 * The specific WMS standard followed by a WMS service.
 *
 * @see WmsService
 */
public enum WmsVersion {

	/** Version 1.1.0 */
	V1_1_0,

	/** Version 1.1.1 */
	V1_1_1,

	/** Version 1.3.0 */
	V1_3_0
}
