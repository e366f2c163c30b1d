/*
 * Hands ViewModelProvider an opServerViewModel built around the given DAO, because the view model
 * cannot be made without that DAO.
 */
package com.zaldafen.octopus.opServer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class opServerViewModelFactory (
    private val opserverdao: opServer_DAO ) : ViewModelProvider.Factory{

        override fun<T: ViewModel> create(modelClass : Class<T>): T {

            // Only opServerViewModel is supported; other classes reach the exception.
            if (modelClass.isAssignableFrom(opServerViewModel::class.java)){

                @Suppress ("UNCHECKED_CAST")
                // modelClass is opServerViewModel or a supertype of it, so the unchecked cast to T
                // holds.
                return opServerViewModel(opserverdao) as T

            }

            throw IllegalArgumentException("Unknown ViewModel class")

        }
}
