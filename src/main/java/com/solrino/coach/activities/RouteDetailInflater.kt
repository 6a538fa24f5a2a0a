/*
 * Holds the binding's inflate function as a value for building the activity layout.
 */
package com.solrino.coach.activities

import android.view.LayoutInflater
import app.dallatra.com.databinding.ActivityRouteDetailBinding

internal val routeDetailInflater: (LayoutInflater) -> ActivityRouteDetailBinding =
    ActivityRouteDetailBinding::inflate
