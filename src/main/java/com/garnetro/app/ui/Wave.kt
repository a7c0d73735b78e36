/*
 * Holds one wave's radius, width and color for drawing.
 */
package com.garnetro.app.ui

import androidx.compose.ui.graphics.Color

private class Wave(val radius: Float, val width: Float, val color: Color)
