/*
 * Provides a base activity that checks the device and package before the app proceeds, and runs an
 * inactivity timer. verifyEnvironment runs checks for root, emulator, hooking packages, Frida
 * processes, the debuggable flag, an attached debugger, the classes.dex CRC and the signing
 * certificate, in that order. It shows one error dialog, for the first check that fails. Callers
 * must invoke it themselves, because nothing here does. onCreate posts a DelayedTask on the main
 * looper twenty minutes out, each user interaction re-posts it, and onDestroy cancels it, so
 * handler and runnable are set in onCreate before the other two methods touch them.
 */
package com.telmefen.imuthoot.util.base

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.Looper
import com.telmefen.imuthoot.R
import integrity.ByteConstants
import listeners.ExitListener
import repository.UserRepository
import rootcheck.RootDetector
import signing.AppSignatureVerifier
import tasks.DelayedTask
import utils.ViewUtils
import java.util.zip.ZipFile
import javax.inject.Inject

open class BaseActivity : Hilt_BaseActivity() {

    companion object {
        /**
         * Compared against the masked flags in isDebuggable; zero means the debuggable bit is
         * clear.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Bound to the main looper, so the DelayedTask runs on the UI thread; it is assigned in
     * onCreate and must not be used before that.
     */
    lateinit var handler: Handler
    lateinit var runnable: DelayedTask

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var signatureHelper: AppSignatureVerifier

    /**
     * Returns true only when every check passes. It stops at the first failing check, so only that
     * check's dialog appears and later checks never run. The last two checks share the same tamper
     * message.
     */
    fun verifyEnvironment(): Boolean {
        //  rooted check
        val detector = RootDetector(this)
        if (detector.isRooted()) {
            showErrorDialog(
                getString(R.string.attention),
                getString(R.string.jailbroken)
            )
            return false
        }

        // detect emulator
        if (isEmulator()) {
            showErrorDialog(
                getString(R.string.blocked),
                getString(R.string.emulator)
            )
            return false
        }

        //detect hooking packages
        if (isSuspiciousAppInstalled()) {
            showErrorDialog(
                getString(R.string.suspected_hooking),
                getString(R.string.malware_detected)
            )
            return false
        }

        //detectLiveFrida
        if (isFridaRunning()) {
            showErrorDialog(
                getString(R.string.suspected_hooking),
                getString(R.string.malware_detected)
            )
            return false
        }


        // detect debuggable
        if (isDebuggable()) {
            showErrorDialog(
                getString(R.string.blocked),
                getString(R.string.emulator)
            )
            return false
        }

        // Unlike the manifest flag checked above, this reports whether a debugger is attached at
        // this moment.
        if (Debug.isDebuggerConnected()) {
            showErrorDialog(
                getString(R.string.blocked),
                getString(R.string.emulator)
            )
            return false
        }

        if (!verifyResourceIntegrity()){
            showErrorDialog(
                getString(R.string.attention),
                getString(R.string.tamper)
            )
            return false
        }

        if (!verify()) {
            showErrorDialog(
                getString(R.string.attention),
                getString(R.string.tamper)
            )

            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler(Looper.getMainLooper())
        // The same runnable instance is kept so removeCallbacks in onUserInteraction and onDestroy
        // can find and cancel it.
        runnable = DelayedTask(this, 27)
        handler.postDelayed(runnable, 1200000) // 1200000 ms = 20 minutes
    }

    override fun onDestroy() {
        // Cancels the pending task so it cannot run after this activity is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    final override fun onUserInteraction() {
        super.onUserInteraction()
        // Removing before re-posting keeps at most one pending copy, so the task fires only after
        // twenty minutes without touch, key or trackball input.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1200000) // Reset the timer on user interaction
    }


    private fun isEmulator(): Boolean {
        val brand = Build.BRAND
        val device = Build.DEVICE
        val fingerprint = Build.FINGERPRINT
        val hardware = Build.HARDWARE
        val model = Build.MODEL
        // Any single match marks an emulator, and every test is a case-sensitive prefix or
        // substring test. For example, PRODUCT "sdk_gphone_x86" matches through "sdk". BRAND
        // starting with "generic" counts only when DEVICE also starts with "generic".
        val isEmulator = ((brand.startsWith("generic") && device.startsWith("generic"))
                || fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator"))
        return isEmulator
    }

    private fun isSuspiciousAppInstalled(): Boolean {
        val packageManager: PackageManager = packageManager
        // On Android 11 and later this list holds only the packages visible to the app under its
        // package-visibility declarations.
        val installedApps: List<ApplicationInfo> = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val suspiciousPackages = listOf(
            "com.saurik.substrate",
            "de.robv.android.xposed.installer",
            "owasp.mstg.uncrackable",
            "com.mwr.dz",
            "com.devadvance.rootcloak",
            "com.android.SSLTrustKiller",
            "com.ext.ui",
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.zachspong.temprootremovejb",
            "com.ramdroid.appquarantine",
            "com.topjohnwu.magisk"
        )

        for (app in installedApps) {
            val packageName = app.packageName
            for (suspiciousPackage in suspiciousPackages) {
                // This is a substring match, so a name that merely contains an entry, such as
                // "com.topjohnwu.magisk.extra", also counts.
                if (packageName.contains(suspiciousPackage)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isFridaRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most 300 running services and matches their process names against two
        // spellings of the Frida server.
        val appProcesses = manager.getRunningServices(300)
        for (appProcess in appProcesses) {
            if (appProcess.process.contains("fridaserver") || appProcess.process.contains("frida-server")) {
                return true
            }
        }
        return false
    }


    private fun isDebuggable(): Boolean {
        val app = applicationInfo
        // Infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
        return app.flags and ApplicationInfo.FLAG_DEBUGGABLE != DEFAULT_FLAG
    }

    // Compares the CRC of classes.dex with the expected value stored in resources
    private fun verifyResourceIntegrity(): Boolean {
        var result = true
        // The expected CRC is stored as a hex string resource and compared exactly.
        val flag = getString(R.string.activity_flag)

        val apkPath = packageCodePath

        val zipFile = ZipFile(apkPath)
        val entry = zipFile.getEntry("classes.dex")
        // This is the entry's CRC-32 from the ZIP metadata, read without inflating the entry.
        val crc = entry.crc

        val bytes = ByteConstants.bytes
        // toHexString gives lowercase digits without leading zeros; for example, CRC 0x0A1B2C3D
        // becomes "a1b2c3d", so the resource must be written the same way.
        val crcHex = java.lang.Long.toHexString(crc)
        if (crcHex != flag) {
            result = false
        }
        return result
    }

    // Checks that one of the app's signing certificate hashes is a known one
    private fun verify(): Boolean {
        // Stays false unless a hash matches, including when the package lookup throws
        // NameNotFoundException and the empty catch leaves it unchanged.
        var result = false
        val validHashes = arrayListOf(
            "r0qolm1uN6Eihcv7YQu3RsVaVfLfPKAz0ZtPoNvjxVg=",
            "pPTKn3xv1kTkhMb02t2jSF7n8UjPhzZQQ9sGKiO0BIc="
        )

        val packageManager = signatureHelper.context.packageManager
        val packageName = signatureHelper.context.packageName

        try {

            val signatureHashes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingKey =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                        ?.signingInfo

                if (signingKey == null) null
                else if (signingKey.hasMultipleSigners()) {
                    // With several signers the current contents signers are hashed. With one
                    // signer, the certificate history also includes certificates the key was
                    // rotated from, so an older accepted certificate still matches.
                    AppSignatureVerifier.getSignatureHashes(signingKey.apkContentsSigners)
                } else {
                    AppSignatureVerifier.getSignatureHashes(signingKey.signingCertificateHistory)
                }
            } else {
                @Suppress("DEPRECATION")
                val sig = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                // A null or empty signatures array, or a null first entry, yields null and
                // therefore a false result.
                if (sig == null || sig.isEmpty() || sig[0] == null) {
                    null
                } else {
                    AppSignatureVerifier.getSignatureHashes(sig)
                }
            }

            // Each hash is trimmed and then compared exactly against the accepted list; a null
            // list or no match gives false.
            result = signatureHashes
                ?.any { hash -> validHashes.contains(hash?.trim()) } == true
        }catch (ex: PackageManager.NameNotFoundException) {
        }
        return result
    }

    /**
     * Shows a dialog whose OK button is wired to an ExitListener. Every failed check in
     * verifyEnvironment goes through here.
     */
    fun showErrorDialog(title: String, message: String) {
        ViewUtils.showDialog(
            this,
            title,
            message,
            false,
            R.string.ok,
            ExitListener(this, 1),
            0,
            null)
    }

}
