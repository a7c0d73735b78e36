package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and descriptor "(I)V" must stay in step with useEqualizerPreset.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UseEqualizerPresetFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "useEqualizerPreset", "useEqualizerPreset(I)V", 0),
    Function1<Int, Unit> { override fun invoke(p1: Int) = (receiver as RadioViewModel).useEqualizerPreset(p1) }
