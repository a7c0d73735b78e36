/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function.
 */
package com.garnetro.app

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, not captured at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
