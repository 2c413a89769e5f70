/*
 * Builds an Android VersionedPackage from a package name and a long version code.
 */
package utils;

import android.content.pm.VersionedPackage;

public final class VersionedPackageFactory {
    public static VersionedPackage create(String packageName, long versionCode) {
        return new VersionedPackage(packageName, versionCode);
    }
}
