/*
 * Packages scanForLocalAudioFilesOrRequestPermission of one MainActivity as a no-argument function
 * value, keeping that activity as its receiver for as long as this object lives.
 */
package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ScanForLocalAudioFunction(receiver: MainActivity) :
    FunctionReferenceImpl(0, receiver, MainActivity::class.java, "scanForLocalAudioFilesOrRequestPermission", "scanForLocalAudioFilesOrRequestPermission()V", 0),
    Function0<Unit> { override fun invoke() = (receiver as MainActivity).scanForLocalAudioFilesOrRequestPermission() }
