/*
 * Lists the selectable app languages, each with a locale tag and a label string; System has no
 * tag, so no locale override is applied.
 */
package com.garnetro.app

import androidx.annotation.StringRes

enum class AppLanguage(
    val tag: String?,
    @param:StringRes val labelRes: Int,
) {
    System(null, R.string.language_system),
    Armenian("hy", R.string.language_armenian),
    English("en", R.string.language_english),
    Russian("ru", R.string.language_russian),
}
