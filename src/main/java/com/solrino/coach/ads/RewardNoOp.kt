/*
 * An empty callback for reward hooks where nothing needs to happen.
 */
package com.solrino.coach.ads

internal val RewardNoOp: () -> Unit = {}
