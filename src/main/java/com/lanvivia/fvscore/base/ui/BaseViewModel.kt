package com.lanvivia.fvscore.base.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Publishes a loading flag that the screen shows while a view model loads its content.
 */
abstract class BaseViewModel : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    protected fun setLoadingState() {
        _loading.value = true
    }

    protected fun setNotLoadingState() {
        _loading.value = false
    }
}
