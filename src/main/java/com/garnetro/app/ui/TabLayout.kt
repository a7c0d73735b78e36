/*
 * Holds tab order and hidden tabs; visible keeps order, skipping hidden ones.
 */
package com.garnetro.app.ui

internal data class TabLayout(
    val order: List<MainTab>,
    val hidden: Set<MainTab>
) {
    val visible: List<MainTab>
        get() = order.filter { it !in hidden }
}
