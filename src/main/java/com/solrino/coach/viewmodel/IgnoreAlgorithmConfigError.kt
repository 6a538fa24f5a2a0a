/*
 * An error callback for the algorithm config that discards every Throwable.
 */
package com.solrino.coach.viewmodel

val IgnoreAlgorithmConfigError: (Throwable) -> Unit = {}
