package com.garnetro.app

/**
 * Top-level, so it lives per process and survives activity recreation.
 */
private var introPlayed = false
