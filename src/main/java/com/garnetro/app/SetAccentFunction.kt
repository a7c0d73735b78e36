/*
 * Binds setAccent of a ThemeSettingsRepository rather than the view model as a Function1 over
 * AccentColor, so invoking it applies the given accent through that repository instance.
 */
package com.garnetro.app

import com.garnetro.app.ui.theme.AccentColor
import com.garnetro.app.ui.theme.ThemeSettingsRepository
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetAccentFunction(receiver: ThemeSettingsRepository) :
    FunctionReferenceImpl(1, receiver, ThemeSettingsRepository::class.java, "setAccent", "setAccent(Lcom/garnetro/app/ui/theme/AccentColor;)V", 0),
    Function1<AccentColor, Unit> { override fun invoke(p1: AccentColor) = (receiver as ThemeSettingsRepository).setAccent(p1) }
