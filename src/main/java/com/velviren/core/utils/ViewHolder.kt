/*
 * A plain RecyclerView holder that only wraps the given item view.
 */
package com.velviren.core.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
