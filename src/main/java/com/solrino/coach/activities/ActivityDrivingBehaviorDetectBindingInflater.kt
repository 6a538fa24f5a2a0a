/*
 * Supplies the activity's view binding as a plain function object, so invoking it with a
 * LayoutInflater inflates the layout with no parent.
 */
package com.solrino.coach.activities

import android.view.LayoutInflater
import app.dallatra.com.databinding.ActivityDrivingBehaviorDetectBinding

internal object ActivityDrivingBehaviorDetectBindingInflater :
    (LayoutInflater) -> ActivityDrivingBehaviorDetectBinding {
    override fun invoke(inflater: LayoutInflater): ActivityDrivingBehaviorDetectBinding {
        return ActivityDrivingBehaviorDetectBinding.inflate(inflater)
    }
}
