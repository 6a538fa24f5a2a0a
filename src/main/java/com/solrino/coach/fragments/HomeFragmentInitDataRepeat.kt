/*
 * Runs launchAndRepeatBlock each time HomeFragment reaches STARTED and cancels it on stop. It
 * returns once destroyed.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun HomeFragment.initDataRepeat() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchAndRepeatBlock()
    }
}
