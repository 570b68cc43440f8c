/*
 * Lists the supported platforms that ArcGISRuntimeEnvironment detects from os.name and os.arch,
 * which then pick its native library and shader folders.
 */
package com.esri.arcgisruntime;

enum Platform
{
    MACOS_X86_64,
    MACOS_AARCH_64,
    WINDOWS_64,
    LINUX_64,
    /**
     * The starting value; initialization throws if detection leaves this in place.
     */
    UNKNOWN
}
