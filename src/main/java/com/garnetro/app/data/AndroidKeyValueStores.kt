/*
 * Opens each named private SharedPreferences file as a KeyValueStore, holding only the application
 * context.
 */
package com.garnetro.app.data

import android.content.Context

class AndroidKeyValueStores(context: Context) : KeyValueStores {
    private val appContext = context.applicationContext
    override fun open(name: String): KeyValueStore =
        SharedPreferencesStore(appContext.getSharedPreferences(name, Context.MODE_PRIVATE))
}
