/*
 * Builds ProcessDetails records for the crash report from the running app's process list or from
 * explicit values. getProcessesWithSameUid asks ActivityManager for running processes that share
 * the app's UID and marks the one whose pid matches Process.myPid as current.
 * getCurrentProcessInfo searches that list and falls back to buildProcessInfo with a name from
 * currentProcessName.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport.Session.Event.Application.ProcessDetails

object ProcessDetector {
  fun createProcessInfo(processName: String, pid: Int, importance: Int) =
    buildProcessInfo(processName, pid, importance)

  /**
   * Only SDK levels strictly above TIRAMISU use Process.myProcessName; P through TIRAMISU use
   * Application.getProcessName, with null turned into an empty string; anything older gets an
   * empty name.
   */
  private fun currentProcessName() = when {
    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
    else -> ""
  }

  fun buildProcessInfo(
    processName: String,
    pid: Int = 0,
    importance: Int = 0,
    isCurrentProcess: Boolean = false
  ) = ProcessDetails.builder()
    .processName(processName)
    .pid(pid)
    .importance(importance)
    .isCurrentProcess(isCurrentProcess)
    .build()

  /**
   * Returns all processes that have the same UID as this one
   */
  fun getProcessesWithSameUid(context: Context): List<ProcessDetails> {
    val appUid = context.applicationInfo.uid
    val currentProcessName = context.applicationInfo.processName
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A missing service (the `as?` cast gives null) or a null runningAppProcesses both yield an
    // empty list.
    return (activityManager?.runningAppProcesses ?: emptyList())
      .filterNotNull()
      .filter { it.uid == appUid }
      .map { processInfo ->
        ProcessDetails.builder()
          .processName(processInfo.processName)
          .pid(processInfo.pid)
          .importance(processInfo.importance)
          .isCurrentProcess(processInfo.pid == Process.myPid())
          .build()
      }
  }

  fun getCurrentProcessInfo(context: Context): ProcessDetails {
    val myPid = Process.myPid()
    // The fallback keeps the defaults importance 0 and isCurrentProcess false, even though it
    // describes this process.
    return getProcessesWithSameUid(context).find { it.pid == myPid } ?: buildProcessInfo(
      currentProcessName(),
      myPid
    )
  }
}
