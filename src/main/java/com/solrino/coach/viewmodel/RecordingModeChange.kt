/*
 * Passes both configs to RecordingMode.persist, with a model-bound callback and a lambda
 * forwarding values to updateBluetoothRecordingMode.
 */
package com.solrino.coach.viewmodel

import com.solrino.coach.model.RecordingMode
import com.solrino.coach.model.RecordingModeConfig

class RecordingModeChange(private val previous: RecordingModeConfig, private val target: RecordingModeConfig, private val model: UserViewModel) {
  suspend fun run() =
    RecordingMode.persist(previous, target, RecordingModeCallback(model)) {
      model.updateBluetoothRecordingMode(it)
    }
}
