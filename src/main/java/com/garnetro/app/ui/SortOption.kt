/*
 * Lists sort choices, each carrying the string resource for its label.
 */
package com.garnetro.app.ui

import com.garnetro.app.R

internal enum class SortOption(val labelRes: Int) {
    NameAsc(R.string.sort_name_asc),
    NameDesc(R.string.sort_name_desc),
    Genre(R.string.sort_genre)
}
