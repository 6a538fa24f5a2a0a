/*
 * Exposes ActivityMainBinding.inflate as a singleton function value that takes a LayoutInflater
 * and returns a new binding.
 */
package com.solrino.coach

import android.view.LayoutInflater

import app.dallatra.com.databinding.ActivityMainBinding

internal object ActivityMainBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
}
