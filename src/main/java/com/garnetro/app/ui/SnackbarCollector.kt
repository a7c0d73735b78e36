/*
 * Shows each emitted string as a dismissible snackbar, and emit suspends until that snackbar ends,
 * so messages appear one at a time.
 */
package com.garnetro.app.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        snackbarHostState.showSnackbar(message = value, withDismissAction = true)
    }
}
