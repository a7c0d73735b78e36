package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to MainActivity; the descriptor places AppLanguage in com.garnetro.app.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ChangeLanguageFunction(receiver: MainActivity) :
    FunctionReferenceImpl(1, receiver, MainActivity::class.java, "changeLanguage", "changeLanguage(Lcom/garnetro/app/AppLanguage;)V", 0),
    Function1<AppLanguage, Unit> { override fun invoke(p1: AppLanguage) = (receiver as MainActivity).changeLanguage(p1) }
