/*
 * Lets ViewModelProvider build a FileViewModel, which lacks a no-argument constructor, from the
 * stored opapi handle and Fileapi list.
 */
package com.zaldafen.octopus.file

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaldafen.octopus.opapiconnection.opapi

class fileViewModelFactory (
    private val opfileapi: opapi,
    private val allitems: List<Fileapi>  ) : ViewModelProvider.Factory{

        override fun<T: ViewModel> create(modelClass : Class<T>): T {

            // True for FileViewModel or any supertype, such as ViewModel itself.
            if (modelClass.isAssignableFrom(FileViewModel::class.java)){

                @Suppress ("UNCHECKED_CAST")

                return FileViewModel(opfileapi, allitems) as T

            }

            throw IllegalArgumentException("Unknown ViewModel class")

        }





}
