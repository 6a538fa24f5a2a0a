/*
 * Exposes the generated binding's inflate method as a function value that takes an inflater, an
 * optional parent and an attach flag, and returns the binding.
 */
package com.solrino.coach.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogRecordingModeConfigBinding

internal val recordingModeConfigBindingInflater:
    (LayoutInflater, ViewGroup?, Boolean) -> DialogRecordingModeConfigBinding =
    DialogRecordingModeConfigBinding::inflate
