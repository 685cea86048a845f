/*
 * Reports whether a package is installed: a successful package-manager lookup means yes, and a
 * name-not-found failure means no.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageChecker {
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
