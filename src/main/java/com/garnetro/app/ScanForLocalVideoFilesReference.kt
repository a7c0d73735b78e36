/*
 * Bound no-argument callback on MainActivity, not the view model, that runs
 * scanForLocalVideoFilesOrRequestPermission.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ScanForLocalVideoFilesReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        MainActivity::class.java,
        "scanForLocalVideoFilesOrRequestPermission",
        "scanForLocalVideoFilesOrRequestPermission()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Each call either scans at once or starts the permission request, depending on whether read
     * access is already granted.
     */
    override fun invoke() {
        (receiver as MainActivity).scanForLocalVideoFilesOrRequestPermission()
    }
}
