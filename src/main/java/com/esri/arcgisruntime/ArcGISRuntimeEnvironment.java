package com.esri.arcgisruntime;

import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageContext;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageEvent;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageListener;
import com.esri.arcgisruntime.geometry.TransformationCatalog;
import com.esri.arcgisruntime.internal.io.handler.GlobalRequestHandler;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreGraphicAPIType;
import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.jni.CoreScreenCoordinateType;
import com.esri.arcgisruntime.internal.jni.CoreWebSocketConnection;
import com.esri.arcgisruntime.internal.realtime.WebSocketConnection;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IOUtil;
import com.esri.arcgisruntime.internal.util.PlatformHelpersProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ArcGISRuntimeEnvironment {

    private static final String MAJOR_VERSION = "200";
    private static final String MINOR_VERSION = "5";
    private static final String PATCH_VERSION = "0";

    private static final String BETA_LABEL = null;

    private static String sApiVersion = null;
    private static String sUserAgent = null;
    /**
     * Derived from the API version with dots and dashes replaced by underscores, so "200.5.0"
     * gives "ARCGISRUNTIMESDKJAVA_200_5_0". Static initializers run in textual order, so
     * getApiVersion() here depends on the fields declared above it having been set first.
     */
    private static final String INSTALL_PATH_ENV = "ARCGISRUNTIMESDKJAVA_" +
            getApiVersion().replaceAll("[.-]", "_").toUpperCase(Locale.ENGLISH);
    private static final String USER_HOME_ARCGIS_PATH;

    private static final String NATIVE_LIBRARY_FOLDER = "jniLibs";
    private static final String MACOS_X86_64_CLIENT_FOLDER = "MACOS/x64";
    private static final String MACOS_AARCH_64_CLIENT_FOLDER = "MACOS/aarch64";
    private static final String WIN64_CLIENT_FOLDER = "WIN64";
    private static final String LINUX64_CLIENT_FOLDER = "LX64";

    private static final String SHADER_FOLDER = "shaders";
    private static final String PE_DATA_FOLDER = "pedata";
    private static final String HYDROGRAPHY_RESOURCES_FOLDER = "hydrography";
    private static final String HYDROGRAPHY_SENC_DATA_FOLDER = "SENCData";

    private static String sUserSpecifiedInstallDirectory;

    private static boolean sInitialized = false;
    /**
     * Set on the first call to initialize() and never cleared. Later calls return without doing
     * any work once initialization has completed.
     */
    private static final AtomicBoolean sInitializationStarted = new AtomicBoolean(false);
    private static PlatformHelpersProvider sPlatformHelpersProvider;

    private static final List<ArcadeConsoleMessageListenerRunner> sArcadeConsoleMessageListenerRunners = new CopyOnWriteArrayList<>();

    private static Platform sPlatform = Platform.UNKNOWN;
    private static String sClientFolder;
    private static final String RESOURCE_FOLDER = "resources";

    private static final String PLATFORM_NOT_SET_EXCEPTION = "Should not get here. Platform has not been set.";

    private static final String RUNTIME_JAVA_LIBRARY = "runtimecore_java";
    private static final String RUNTIME_LIBRARY = "runtimecore";

    // cache for the License object
    private static License sLicense;

    static {
        // When user.home is missing, the path becomes the separator plus ".arcgis". For example
        // "/home/u" gives "/home/u/.arcgis".
        String userHome = System.getProperty("user.home");
        if (userHome == null) {
            userHome = "";
        }
        USER_HOME_ARCGIS_PATH = userHome + File.separator + ".arcgis";
    }

    /**
     * Gets the file directory where API resources live
     * (such as projection engine data and hydrography data).
     *
     * @return the resources directory
     */
    public static File getResourcesDirectory() {
        // Callers outside this class only get the directory after initialize() has finished.
        // initialize() itself uses the internal variant because this flag is still false while it
        // runs.
        if (!sInitialized) {
            throw new IllegalStateException("ArcGIS Maps SDK for Java is not initialized.");
        }
        return getResourcesDirectoryInternal();
    }

    private static File getResourcesDirectoryInternal() {
        return new File(getInstallDirectory(), RESOURCE_FOLDER);
    }

    /**
     * Only 64-bit JREs on Windows, Linux or macOS are mapped. Any other combination leaves UNKNOWN
     * and throws. This must run before anything that resolves sClientFolder, such as the install
     * directory search and the loading of the native libraries.
     */
    private static void setUpPlatformSpecifics() {
        if (is64BitJRE()) {
            if (isWindows()) {
                sPlatform = Platform.WINDOWS_64;
                sClientFolder = WIN64_CLIENT_FOLDER;
            } else if (isLinux()) {
                sPlatform = Platform.LINUX_64;
                sClientFolder = LINUX64_CLIENT_FOLDER;
            } else if (isOsx()) {
                if(isAarch()) {
                    sPlatform = Platform.MACOS_AARCH_64;
                    sClientFolder = MACOS_AARCH_64_CLIENT_FOLDER;
                } else {
                    sPlatform = Platform.MACOS_X86_64;
                    sClientFolder = MACOS_X86_64_CLIENT_FOLDER;
                }
            }
        }
        if (sPlatform == Platform.UNKNOWN) {
            throw new RuntimeException("Failed to detect supported operating system.");
        }
    }

    /**
     * Initializes the ArcGIS Maps SDK for Java. This method must be called prior to using any other
     * functionality in the ArcGIS Maps SDK for Java.
     */
    public static synchronized void initialize() {
        // A repeated call, or one made by a class that the steps below load, does nothing. A call
        // after a failed attempt tries again.
        if (sInitializationStarted.getAndSet(true) || sInitialized) {
            return;
        }
        try {
            // The order matters. The platform must be known before the install directory can be
            // searched, and the native libraries must be loaded before any Core call.
            setUpPlatformSpecifics();
            logStartInitializing();
            loadNativeLibraries();
            CoreArcGISRuntimeEnvironment.enableLeakDetection(false);
            // getInstallDirectory() runs the whole search again on every call. No result is cached.
            CoreArcGISRuntimeEnvironment.setInstallDirectory(getInstallDirectory().getAbsolutePath());

            // assign directory to access/distribute projection engine data
            final Path projectionEngineDirectory = getInstallDirectory().toPath().resolve(RESOURCE_FOLDER).resolve(PE_DATA_FOLDER);
            // Projection engine data is optional. Without the folder, the catalog keeps its default.
            if (Files.exists(projectionEngineDirectory)) {
                TransformationCatalog.setProjectionEngineDirectory(projectionEngineDirectory.toString());
            }

            initializeHydrography();
            CoreArcGISRuntimeEnvironment.setScreenCoordinateType(CoreScreenCoordinateType.DIPS);
            String javaTempDir = System.getProperty("java.io.tmpdir");
            if (javaTempDir != null) {
                IOUtil.setEnvironmentTempDir(javaTempDir);
            }

            Path shaderRoot = getInstallDirectory().toPath().resolve(NATIVE_LIBRARY_FOLDER);
            String shaderRelativePath;
            switch (sPlatform) {
                // The macOS shaders sit beside the architecture folders, so "MACOS/x64" resolves to
                // "MACOS/shaders". On Windows they sit inside, giving "WIN64/shaders".
                case MACOS_X86_64, MACOS_AARCH_64 -> shaderRelativePath = Paths.get(sClientFolder).getParent().resolve(SHADER_FOLDER).toString();
                case WINDOWS_64 -> shaderRelativePath = Paths.get(sClientFolder).resolve(SHADER_FOLDER).toString();
                default -> {
                    // no shader used by default
                    shaderRelativePath = "";
                }
            }
            // On Linux the empty relative path resolves to jniLibs itself. It is never passed on,
            // because the OpenGL branch below sets no shader directory.
            String shaderDir = shaderRoot.resolve(shaderRelativePath).toString();
            if(isWindows()) {
                CoreArcGISRuntimeEnvironment.setGraphicsAPI(CoreGraphicAPIType.DX11);
                CoreArcGISRuntimeEnvironment.setShaderDirectory(shaderDir);
            } else if(isOsx()){
                CoreArcGISRuntimeEnvironment.setGraphicsAPI(CoreGraphicAPIType.METAL);
                CoreArcGISRuntimeEnvironment.setShaderDirectory(shaderDir);
            } else {
                CoreArcGISRuntimeEnvironment.setGraphicsAPI(CoreGraphicAPIType.OGL);
            }

            CoreArcGISRuntimeEnvironment.setBetaWatermark(false);

            // set the PlatformHelpersProvider ref to prevent GC
            sPlatformHelpersProvider = new PlatformHelpersProvider();
            CoreArcGISRuntimeEnvironment.setPlatformHelpersProvider(sPlatformHelpersProvider.getInternal());

            // Set last, so isInitialized() and getResourcesDirectory() only report success once every
            // step above has completed.
            sInitialized = true;
        } finally {
            sInitializationStarted.set(sInitialized);
        }
    }

    /**
     * The first candidate found wins, in the order user-specified, current directory, environment
     * variable, then user home. Each candidate must pass containsRuntime(). A user-specified
     * directory that fails throws rather than falling through to the others.
     */
    private static File getInstallDirectory() {
        return searchUserSpecifiedInstallDirectory()
                .or(ArcGISRuntimeEnvironment::searchCurrentDirectory)
                .or(ArcGISRuntimeEnvironment::searchEnvDirectory)
                .or(ArcGISRuntimeEnvironment::searchUserHomeDirectory)
                .map(File::new)
                .filter(File::isDirectory)
                .orElseThrow(() -> new RuntimeException("Could not find the ArcGIS Maps SDK for Java in any of:" +
                        System.lineSeparator() +
                        "- A directory specified by calling ArcGISRuntimeEnvironment.setInstallDirectory()" +
                        System.lineSeparator() +
                        "- The current directory " + executingDirectory() + System.lineSeparator() +
                        "- A location specified by the environment variable " + INSTALL_PATH_ENV +
                        System.lineSeparator() +
                        "- Within the \".arcgis\" directory in the user's home path " + USER_HOME_ARCGIS_PATH));
    }

    /**
     * Returns whether the SDK has been previously initialized.
     *
     * @return true if SDK has been initialized
     */
    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * Manually sets the install directory of the ArcGIS Maps SDK for Java. Must be set prior to calling ArcGISRuntimeEnvironment.initialize().
     *
     * @param directory The ArcGIS Maps SDK for Java install directory
     */
    public static synchronized void setInstallDirectory(String directory) {
        // The directory is only read during initialization, so changing it afterwards is rejected.
        if(sInitialized) {
            throw new RuntimeException("The install directory must be set before initialization.");
        }
        if (directory == null) {
            throw new NullPointerException("Directory can't be null.");
        }
        sUserSpecifiedInstallDirectory = directory;
    }

    /**
     * Returns true if running on Linux.
     *
     * @return true if running on Linux
     */
    public static boolean isLinux() {
        // This is a case-insensitive substring match on os.name. The same approach is used by the
        // other OS checks below.
        return System.getProperty("os.name").toLowerCase().contains("linux");
    }

    /**
     * Returns true if running on Windows.
     *
     * @return true if running on Windows
     */
    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().contains("win");
    }

    /**
     * Returns true if running on OSX.
     *
     * @return true if running on OSX
     */
    public static boolean isOsx() {
        return System.getProperty("os.name").toLowerCase().contains("os x");
    }

    /**
     * Checks if runtime platform is Windows
     *
     * @return true if runtime operating system is DirectX supported version
     */
    private static boolean supportsDirectX() {
        return System.getProperty("os.name").toLowerCase().contains("windows");
    }

    /**
     * Returns the version of the ArcGIS Maps SDK for Java.
     *
     * @return the SDK version
     */
    public static String getApiVersion() {
        // Built lazily and cached, giving "200.5.0", or "200.5.0-label" when a beta label is set.
        if (sApiVersion == null) {
            // construct the API version from the major, minor and patch version constants
            sApiVersion = String.join(".", MAJOR_VERSION, MINOR_VERSION, PATCH_VERSION);

            // add the beta label to the API version, if required
            if (BETA_LABEL != null) {
                sApiVersion = String.join("-", sApiVersion, BETA_LABEL);
            }
        }
        return sApiVersion;
    }

    /**
     * Gets the simplified version used for the user agent.
     *
     * @return the simplified version
     */
    private static String getSimplifiedVersion() {
        // simplified version is major.minor with optional .patch and -label
        StringBuilder versionBuilder = new StringBuilder();
        versionBuilder.append(MAJOR_VERSION).append('.');
        versionBuilder.append(MINOR_VERSION);
        if (!"0".equals(PATCH_VERSION)) {
            versionBuilder.append('.').append(PATCH_VERSION);
        }
        if (BETA_LABEL != null) {
            versionBuilder.append('-').append(BETA_LABEL);
        }

        return versionBuilder.toString();
    }

    /**
     * Generates and returns the request user agent string.
     *
     * @return the user agent string
     */
    public static String getUserAgent() {
        // The cached value includes the license level, so every license setter clears it. Building
        // it calls getLicense(), which needs the native libraries to be loaded.
        if (sUserAgent == null) {
            String platform;
            if (isOsx())
                platform = "macOS";
            else if (isWindows())
                platform = "Windows";
            else
                platform = "Linux";

            // Example: "ArcGISRuntime-Java/200.5 (Linux 6.1; amd64; Vendor 21; devmode)", where ";
            // devmode" appears only for a developer license.
            sUserAgent = "ArcGISRuntime-Java/" + getSimplifiedVersion() +
                         " (" + platform + " " +
                         System.getProperty("os.version") + "; " +
                         System.getProperty("os.arch") + "; " +
                         System.getProperty("java.vendor") + " " +
                         System.getProperty("java.version") +
                         (getLicense().getLicenseLevel() == LicenseLevel.DEVELOPER ? "; devmode" : "") + ")";
        }
        return sUserAgent;
    }

    /**
     * Resets the user agent when the license is set and updates the HTTP request header with the new
     * user agent.
     */
    private static void resetUserAgentWhenLicenseIsSet() {
        // the user agent string needs to generate on demand to get the license type
        sUserAgent = null;

        // explicitly update it on every license change
        try {
            // If HttpHandler cannot be loaded or initialized, the error is swallowed so that
            // setting a license still returns its result.
            HttpHandler.updateUserAgent();
        } catch (ExceptionInInitializerError cnfe) {
            // ignore - no report or log required
        } catch (NoClassDefFoundError ncdfe) {
            // ignore - no report or log required
        }
    }

    /**
     * Sets a {@link com.esri.arcgisruntime.LicenseInfo} on the SDK.
     *
     * @param licenseInfo the serialized license information that represents a valid license.
     * @return A result indicating status of the set license operation.
     */
    public static LicenseResult setLicense(LicenseInfo licenseInfo) {
        Check.throwIfNull(licenseInfo, "licenseInfo");

        // The native license is set before the cached License is cleared. The next getLicense()
        // then reads the new state.
        CoreLicenseResult coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicenseInfo(licenseInfo.getInternal());

        // reset the cached License instance
        sLicense = null;
        resetUserAgentWhenLicenseIsSet(); // reset so it shows up in HTTP headers
        return LicenseResult.createFromInternal(coreLicenseResult);
    }

    /**
     * Sets a deployment or consumable license using a license key.
     *
     * @param licenseKey The customer's license key.
     * @return A result indicating status of the set license operation.
     */
    public static LicenseResult setLicense(String licenseKey) {
        CoreLicenseResult coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicense(licenseKey);

        // reset the cached License instance
        sLicense = null;
        resetUserAgentWhenLicenseIsSet(); // reset so it shows up in HTTP headers
        return LicenseResult.createFromInternal(coreLicenseResult);
    }

    /**
     * Sets a deployment or consumable license using a license key, with extensions enabled.
     *
     * @param licenseKey The customer's license key.
     * @param extensions The list of extensions to enable.
     * @return A result indicating status of the set license operation.
     */
    public static LicenseResult setLicense(String licenseKey, List<String> extensions) {
        Check.throwIfNull(extensions, "extensions");

        CoreLicenseResult coreLicenseResult = CoreArcGISRuntimeEnvironment.setLicenseWithExtensions(
                licenseKey,
                CoreCollectionTypeConverterUtil.convertToInternal(extensions, String.class));

        // reset the cached License instance
        sLicense = null;
        resetUserAgentWhenLicenseIsSet(); // reset so it shows up in HTTP headers
        return LicenseResult.createFromInternal(coreLicenseResult);
    }

    /**
     * Gets the current state of the license on the SDK. The result will have enumerations that
     * denote the license level and the license type.
     *
     * @return the {@link License}.
     */
    public static License getLicense() {
        // Cached until one of the setLicense overloads clears it.
        if (sLicense == null) {
            sLicense = License.createFromInternal(CoreArcGISRuntimeEnvironment.getLicense());
        }

        return sLicense;
    }

    /**
     * A folder qualifies only if jniLibs/<client folder> exists under it. On Windows its shaders
     * subfolder must exist as well. For example, "/opt/sdk" on Linux needs
     * "/opt/sdk/jniLibs/LX64". A null or non-directory folder gives empty.
     */
    private static Optional<String> containsRuntime(File folder) {
        final Path nativeLibraryFolderPath;
        if (folder != null && folder.isDirectory()) {
            final String rootPath = folder.getAbsolutePath();
            final Path rootDirectory =  Paths.get(rootPath);
            nativeLibraryFolderPath = rootDirectory.resolve(NATIVE_LIBRARY_FOLDER).resolve(sClientFolder);
        } else {
            return Optional.empty();
        }

        if(isWindows()) {
            // if running on windows, check if the dx shaders exist
            Path dxShaderDir =  nativeLibraryFolderPath.resolve(SHADER_FOLDER);
            if (nativeLibraryFolderPath.toFile().isDirectory() && dxShaderDir.toFile().isDirectory()) {
                return Optional.of(folder.getAbsolutePath());
            }
        } else {
            if (nativeLibraryFolderPath.toFile().isDirectory()) {
                return Optional.of(folder.getAbsolutePath());
            }
        }

        return Optional.empty();
    }

    private static Path executingDirectory() {
        // Look for ArcGISRuntime directory in user.dir + either .jar's folder, or current folder
        String executingDirectory = System.getProperty("user.dir");
        // When user.dir contains ".jar", its parent folder is searched instead.
        if (executingDirectory.contains(".jar")) {
            executingDirectory = new File(executingDirectory).getParent();
        }
        return Paths.get(executingDirectory);
    }

    private static Optional<String> searchCurrentDirectory() {
        return containsRuntime(executingDirectory().toFile());
    }

    private static Optional<String> searchUserHomeDirectory() {
        // The build-suffixed folder "~/.arcgis/200.5.0-4314" is tried before "~/.arcgis/200.5.0".
        // Unlike the user agent version, the patch number is always included here.
        String rootDirectory = USER_HOME_ARCGIS_PATH + File.separator + String.join(".", MAJOR_VERSION, MINOR_VERSION, PATCH_VERSION);
        String buildId = "4314";
        return containsRuntime(new File(rootDirectory + "-" + buildId))
                .or(() -> containsRuntime(new File(rootDirectory)));
    }

    private static Optional<String> searchEnvDirectory() {
        // If the variable is unset, this candidate is skipped.
        String envInstall = System.getenv(INSTALL_PATH_ENV);
        if (envInstall == null) {
            return Optional.empty();
        }
        return containsRuntime(new File(envInstall));
    }

    private static Optional<String> searchUserSpecifiedInstallDirectory() {
        if (sUserSpecifiedInstallDirectory == null) {
            return Optional.empty();
        }
        // An explicitly set directory is never silently ignored. If it has no runtime, the search
        // stops with this exception.
        return containsRuntime(new File(sUserSpecifiedInstallDirectory))
                .or(() -> {
                    throw new RuntimeException("Could not find the API in the directory specified by calling " +
                            "ArcGISRuntimeEnvironment.setInstallDirectory(" + sUserSpecifiedInstallDirectory + ").");
                });
    }

    /**
     * Returns true if the java virtual machine is 64bits.
     *
     * @return true if the VM is 64bits
     */
    public static boolean is64BitJRE() {
        // This is a substring test on os.arch, which matches values such as "amd64", "x86_64" and
        // "aarch64".
        return System.getProperty("os.arch").contains("64");
    }

    private static boolean isAarch() {
        return System.getProperty("os.arch").contains("aarch");
    }

    public static void setApiKey(String apiKey) {
        CoreArcGISRuntimeEnvironment.setAPIKey(apiKey);
    }

    public static String getApiKey() {
        return CoreArcGISRuntimeEnvironment.getAPIKey();
    }

    private static synchronized void loadNativeLibraries() {
        // Every path returned by containsRuntime() is absolute, which System.load() requires.
        Path nativeFolder = getInstallDirectory().toPath().resolve(NATIVE_LIBRARY_FOLDER).resolve(sClientFolder);
        if (!nativeFolder.toFile().isDirectory()) {
            throw new RuntimeException("Folder " + nativeFolder.toAbsolutePath() + " does not exist.");
        }
        // System.mapLibraryName adds the platform prefix and suffix. For example, "runtimecore"
        // becomes "libruntimecore.so" on Linux, "runtimecore.dll" on Windows and
        // "libruntimecore.dylib" on macOS.
        Path runtimeCoreLibraryPath = nativeFolder.resolve(System.mapLibraryName(RUNTIME_LIBRARY));
        // The core library is loaded before the JNI library. Keep this order.
        loadLibrary(runtimeCoreLibraryPath);

        Path runtimeCoreJavaLibraryPath = nativeFolder.resolve(System.mapLibraryName(RUNTIME_JAVA_LIBRARY));
        loadLibrary(runtimeCoreJavaLibraryPath);
    }

    /**
     * Returns the interpolation mode used for geometries returned from ArcGIS servers.
     *
     * @return the mode used to interpolate geometries
     */
    public static ServiceCurveGeometryMode getServiceCurveGeometryMode() {
        return CoreTypeConverterUtil.convertToPublic(CoreArcGISRuntimeEnvironment.getServiceCurveGeometryMode());
    }

    /**
     * Sets the interpolation mode for geometries returned from an ArcGIS server.
     * @param serviceCurveGeometryMode Methods to use for interpolating geometries.
     */
    public static void setServiceCurveGeometryMode(ServiceCurveGeometryMode serviceCurveGeometryMode) {
        Check.throwIfNull(serviceCurveGeometryMode, "serviceCurveGeometryMode");
        CoreArcGISRuntimeEnvironment.setServiceCurveGeometryMode(CoreTypeConverterUtil.convertToInternal(serviceCurveGeometryMode));
    }

    /**
     * Forces the interpolation mode for geometries returned from an ArcGIS server.
     * @param serviceCurveGeometryMode Methods to use for interpolating geometries.
     */
    public static void forceServiceCurveGeometryMode(ServiceCurveGeometryMode serviceCurveGeometryMode) {
        Check.throwIfNull(serviceCurveGeometryMode, "serviceCurveGeometryMode");
        CoreArcGISRuntimeEnvironment.forceServiceCurveGeometryMode(CoreTypeConverterUtil.convertToInternal(serviceCurveGeometryMode));
    }

    private static void loadLibrary(Path libraryPath) {
        System.load(libraryPath.toString());
    }

    // intended to be user facing
    private static void logStartInitializing() {
        // Printed to standard output on every first initialization.
        String javaVersion = System.getProperty("java.version", "");
        System.out.println("Initializing...");
        System.out.println("Java version : " + javaVersion + " (" + System.getProperty("java.vendor") +")" + " " + System.getProperty("os.arch"));
    }

    /**
     * Adds an {@link ArcadeConsoleMessageListener} to receive callbacks when an
     * Arcade script writes to the console using the <a rel="external noopener"
     * href="https://developers.arcgis.com/arcade/function-reference/console_functions/#console">Console()</a>
     * function. The messages written to the console from the Arcade code is
     * provided in the {@link ArcadeConsoleMessageEvent}.
     *
     * @param listener The listener listening to the Arcade Console message events.
     */
    public static void addArcadeConsoleMessageListener(ArcadeConsoleMessageListener listener) {
        Check.throwIfNull(listener, "listener");
        // The runner records at this moment whether the caller is on the JavaFX Application
        // Thread. Adding the same listener twice gives two runners.
        ArcadeConsoleMessageListenerRunner runner = new ArcadeConsoleMessageListenerRunner(listener);
        sArcadeConsoleMessageListenerRunners.add(runner);
    }

    /**
     * Removes an {@link ArcadeConsoleMessageListener} from the list of listeners that need to be notified of Arcade Console messages.
     *
     * @param listener The listener to remove from the list of listeners listening to the Arcade Console message events.
     * @return {@code true} if the listener was in the list of listeners listening to the Arcade Console message events;
     * {@code false} otherwise.
     */
    public static boolean removeArcadeConsoleMessageListener(ArcadeConsoleMessageListener listener) {
        Check.throwIfNull(listener, "listener");
        // Listeners are matched by identity, and every runner for that listener is removed.
        return sArcadeConsoleMessageListenerRunners.removeIf(runner -> runner.getListener() == listener);
    }

    // Used by the native runtime
    private static void onArcadeConsoleMessage(long contextHandle, byte[] messageBytes) {
        // If the handle yields no context, nothing is delivered.
        CoreArcadeConsoleMessageContext coreMessageContext = CoreArcadeConsoleMessageContext.createCoreArcadeConsoleMessageContextFromHandle(contextHandle);
        if (coreMessageContext == null) {
            return;
        }

        try {
            // The string and the event are built only when there is at least one listener. Null
            // bytes become an empty message, and other bytes are decoded as UTF-8.
            if (!sArcadeConsoleMessageListenerRunners.isEmpty()) {
                String messageString = "";
                if (messageBytes != null) {
                    messageString = new String(messageBytes, StandardCharsets.UTF_8);
                }
                ArcadeConsoleMessageContext messageContext = ArcadeConsoleMessageContext.createFromInternal(coreMessageContext);

                ArcadeConsoleMessageEvent event = new ArcadeConsoleMessageEvent(messageContext, messageString);
                // CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove
                // listeners during dispatch.
                sArcadeConsoleMessageListenerRunners.forEach(runner -> runner.run(event));
            }
        } finally {
            // The native context is disposed even if a listener throws.
            coreMessageContext.dispose();
        }
    }

    // Used by the native runtime
    private static void onRequestRequired(long requestHandle) {
        GlobalRequestHandler.onRequestRequired(requestHandle);
    }

    /**
     * Returns the current process ID.
     *
     * @return process ID of the current process
     */
    public static long getProcessId() {
        return ProcessHandle.current().pid();
    }

    private static void initializeHydrography() {
        // Hydrography resources are optional. Without the folder, the ENC resource path is left
        // unset.
        File hydrographyResources = getResourcesDirectoryInternal().toPath().resolve(HYDROGRAPHY_RESOURCES_FOLDER).toFile();
        if (hydrographyResources.exists() && hydrographyResources.isDirectory()) {
            CoreENCLayer.getEnvironmentSettings().setResourcePath(hydrographyResources.getAbsolutePath());
        }

        String javaTempDirString = System.getProperty("java.io.tmpdir");
        if (javaTempDirString != null) {
            File javaTempDir = new File(javaTempDirString);
            if (javaTempDir.exists() && javaTempDir.isDirectory()) {
                File sencDir = javaTempDir.toPath().resolve(HYDROGRAPHY_SENC_DATA_FOLDER).toFile();
                // mkdir() returns false when the folder already exists, and that result is
                // ignored.
                sencDir.mkdir();
                CoreENCLayer.getEnvironmentSettings().setSENCDataPath(sencDir.getAbsolutePath());
            }
        }
    }

    // Used by the native runtime
    private static void onWebSocketCreateRequest(long coreWebSocketConnectionHandle, long coreElementReferenceHandle) {
        // A Java connection is wrapped around the native handle and stored into the native element
        // reference before connecting.
        CoreWebSocketConnection coreWebSocketConnection = CoreWebSocketConnection.createCoreWebSocketConnectionFromHandle(coreWebSocketConnectionHandle);
        WebSocketConnection webSocketConnection = WebSocketConnection.createFromInternal(coreWebSocketConnection);

        CoreElementReference coreReference = null;
        CoreElement coreElement = null;

        try {
            coreReference = CoreElementReference.createCoreElementReferenceFromHandle(coreElementReferenceHandle);

            coreElement = CoreElement.fromClientReference(webSocketConnection);
            coreReference.setValue(coreElement);

            webSocketConnection.makeConnection();
        } finally {
            // Both temporary native wrappers are disposed even if makeConnection() throws. The
            // connection itself is not disposed here.
            if (coreElement != null) {
                coreElement.dispose();
            }

            if (coreReference != null) {
                coreReference.dispose();
            }
        }
    }
}
