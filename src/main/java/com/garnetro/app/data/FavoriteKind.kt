/*
 * Lists the favorite categories; FavoritesRepository stores each under its enum name.
 */
package com.garnetro.app.data

enum class FavoriteKind { Radio, Tv, Local, Video }
