package com.esri.arcgisruntime.internal.util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Utility methods for dealing with file paths.
 */

public final class FilePathUtil {

    /**
     * Maps file paths to their absolute forms (checking the file exists first) if they are a location on disk.
     * The list returned will be in the same order as the original iterable.
     *
     * @param filePaths any file paths to map
     * @return a list of file paths
     */

    public static List<String> checkAndGetAbsoluteFilePaths(Iterable<String> filePaths) {
        // The stream is sequential, so output order matches input; the first missing file aborts
        // the whole list with IllegalArgumentException.
        return StreamSupport.stream(filePaths.spliterator(), false)
            .map(filePath -> FilePathUtil.checkAndGetAbsoluteFilePath(filePath))
            .collect(Collectors.toList());
    }

    /**
     * Gets the absolute path (checking the file exists first) if it is a location on disk.
     * Type hint: use {@link Paths#get(String, String...)} to provide a path as a string in the most OS-compatible form.
     *
     * @param filePath e.g., a path with forward slashes, such as resources/, may be more portable across OS.
     * @return a file path
     * @throws IllegalArgumentException if the file doesn't exist
     */
    public static String checkAndGetAbsoluteFilePath(String filePath) {
        // Relative paths resolve against the working directory, both for the existence check and
        // in toAbsolutePath.
        final Path absoluteFilePath = Paths.get(filePath);
        if (!Files.exists(absoluteFilePath)) {
            throw new IllegalArgumentException("Cannot find file at " + filePath);
        }
        // Normalizing drops "." and resolves ".." segments textually, so "a/../b" becomes
        // "<cwd>/b" without resolving symlinks.
        return absoluteFilePath.toAbsolutePath().normalize().toString();
    }

}
