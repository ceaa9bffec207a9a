package com.lanvivia.fvscore.util.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates the layout for this parent without attaching it and hands back its binding, a class
 * built from the layout's root view.
 */
inline fun <reified T> ViewGroup.inflate(@LayoutRes layoutRes: Int): T =
    T::class.java.getConstructor(View::class.java)
        .newInstance(LayoutInflater.from(context).inflate(layoutRes, this, false))
