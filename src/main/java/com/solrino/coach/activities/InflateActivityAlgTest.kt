/*
 * Exposes the generated binding's inflate as a plain function value that turns a LayoutInflater
 * into ActivityAlgTestBinding.
 */
package com.solrino.coach.activities

import android.view.LayoutInflater
import app.dallatra.com.databinding.ActivityAlgTestBinding

internal val inflateActivityAlgTest: (LayoutInflater) -> ActivityAlgTestBinding = ActivityAlgTestBinding::inflate
