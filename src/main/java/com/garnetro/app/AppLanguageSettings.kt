/*
 * Stores the chosen AppLanguage by its enum name in private shared preferences and turns it into
 * locale settings. localized builds on overrideConfiguration, which builds on get, so each call
 * rereads the stored preference.
 */
package com.garnetro.app

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object AppLanguageSettings {
    private const val PREFS = "garnetro_language"
    private const val KEY_LANGUAGE = "language"
    private val DEFAULT_LANGUAGE = AppLanguage.English

    fun get(context: Context): AppLanguage {
        val value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)
        // A missing key or a stored name that matches no entry yields English, so System only
        // applies when saved explicitly.
        return AppLanguage.entries.firstOrNull { it.name == value } ?: DEFAULT_LANGUAGE
    }

    fun set(context: Context, language: AppLanguage) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_LANGUAGE, language.name)
            .apply()
    }

    fun overrideConfiguration(context: Context): Configuration? {
        // System has a null tag, so it produces no override and localized returns the context
        // unchanged.
        val tag = get(context).tag ?: return null
        val locale = Locale.forLanguageTag(tag)
        return Configuration().apply {
            setLocale(locale)
            setLayoutDirection(locale)
        }
    }

    fun localized(context: Context): Context {
        val override = overrideConfiguration(context) ?: return context
        // Copying the current configuration keeps its other fields; only the locale list is
        // replaced.
        val configuration = Configuration(context.resources.configuration).apply {
            setLocales(override.locales)
        }
        return context.createConfigurationContext(configuration)
    }
}
