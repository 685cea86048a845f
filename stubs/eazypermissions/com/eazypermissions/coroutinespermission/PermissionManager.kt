/*
 * Replacement for EazyPermissions' coroutines PermissionManager (not served): asks Android for the permissions
 * (through a headless fragment) and resumes with the result; already granted permissions answer at once.
 */
package com.eazypermissions.coroutinespermission

import android.content.Context
import android.os.Bundle
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.eazypermissions.common.model.PermissionResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Only PermissionGranted or PermissionDenied come back from this stub. EazyPermissions can also
 * answer ShowRational or PermissionDeniedPermanently, but this stub never checks for a rationale,
 * so a permanent refusal also arrives as PermissionDenied.
 */
class PermissionManager : Fragment() {
    private var requestCode = 0
    private var permissions: Array<out String> = emptyArray()
    private var answer: ((PermissionResult) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (answer == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        answer?.invoke(
            if (permissions.isNotEmpty() && denied.isEmpty()) PermissionResult.PermissionGranted(requestCode)
            else PermissionResult.PermissionDenied(requestCode, denied)
        )
        answer = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        suspend fun requestPermissions(activity: AppCompatActivity, requestId: Int, vararg permissions: String) =
            request(activity, activity.supportFragmentManager, requestId, permissions)

        suspend fun requestPermissions(fragment: Fragment, requestId: Int, vararg permissions: String) =
            request(fragment.requireContext(), fragment.childFragmentManager, requestId, permissions)

        private suspend fun request(
            context: Context, manager: FragmentManager, requestId: Int, permissions: Array<out String>
        ): PermissionResult {
            if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                return PermissionResult.PermissionGranted(requestId)
            }
            return suspendCancellableCoroutine { continuation ->
                val fragment = PermissionManager()
                fragment.requestCode = requestId
                fragment.permissions = permissions
                fragment.answer = { continuation.resume(it) }
                manager.beginTransaction().add(fragment, PermissionManager::class.java.name).commitAllowingStateLoss()
            }
        }
    }
}
