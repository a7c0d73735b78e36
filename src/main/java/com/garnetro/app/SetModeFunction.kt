/*
 * Binds setMode of a ThemeSettingsRepository as a Function1 over ThemeMode; invoking it casts the
 * stored receiver back to the repository and passes the chosen mode through.
 */
package com.garnetro.app

import com.garnetro.app.ui.theme.ThemeMode
import com.garnetro.app.ui.theme.ThemeSettingsRepository
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetModeFunction(receiver: ThemeSettingsRepository) :
    FunctionReferenceImpl(1, receiver, ThemeSettingsRepository::class.java, "setMode", "setMode(Lcom/garnetro/app/ui/theme/ThemeMode;)V", 0),
    Function1<ThemeMode, Unit> { override fun invoke(p1: ThemeMode) = (receiver as ThemeSettingsRepository).setMode(p1) }
