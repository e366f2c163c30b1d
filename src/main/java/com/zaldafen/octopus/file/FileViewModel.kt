/*
 * ViewModel that fileViewModelFactory builds from an opapi handle and a Fileapi list.
 */
package com.zaldafen.octopus.file

import androidx.lifecycle.ViewModel

import com.zaldafen.octopus.opapiconnection.opapi

class FileViewModel(
    private val opfileapi: opapi,
    allitems : List<Fileapi>) : ViewModel() {


}
