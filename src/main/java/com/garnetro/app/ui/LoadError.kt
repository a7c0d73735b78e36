/*
 * Lists two load-failure cases, Offline and Unreachable.
 */
package com.garnetro.app.ui

enum class LoadError {
    Offline,
    Unreachable,
}
