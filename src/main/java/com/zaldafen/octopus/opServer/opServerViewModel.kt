/*
 * Turns form fields into opServer rows and writes them through the DAO, and exposes reads from the
 * DAO's Flows as LiveData. Public add and update build an entity with a private builder, then pass
 * it to a private method that launches the suspend DAO call on viewModelScope, so each write
 * returns before it completes. isEntryValid is separate; the add and update paths do not call it.
 */
package com.zaldafen.octopus.opServer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class opServerViewModel(private val opserverdao: opServer_DAO): ViewModel() {
    /**
     * Ordered by opORDER descending, as the DAO query sets, so a row with order 20 comes before
     * one with 10.
     */
    val allItems: LiveData<List<opServer>> = opserverdao.getAll().asLiveData()

    /**
     * Replaces every column of the row whose uid equals itemUID; if no row has that uid, Room's
     * update changes nothing.
     */
    fun updateItem(
        itemUID: Int,
        itemName: String,
        itemURL: String,
        itemAPI: String,
        itemORDER: Int,
        preset1: String,
        preset1end: Int,
        preset1bed: Int,
        preset2: String,
        preset2end: Int,
        preset2bed: Int
    ) {
        val updatedItem =
            getUpdatedItemEntry(
                itemUID,
                itemName,
                itemURL,
                itemAPI,
                itemORDER,
                preset1,
                preset1end,
                preset1bed,
                preset2,
                preset2end,
                preset2bed
            )
        updateItem(updatedItem)
    }
    private fun updateItem(opserver: opServer) {
        // The caller does not wait for this write, and it is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            opserverdao.update(opserver)
        }
    }

    fun addNewItem(
        itemName: String,
        itemURL: String,
        itemAPI: String,
        itemORDER: Int,
        preset1: String,
        preset1end: Int,
        preset1bed: Int,
        preset2: String,
        preset2end: Int,
        preset2bed: Int
    ) {
        // No uid is passed, so it stays 0 and Room generates a new key on insert.
        val newItem =
            getNewItemEntry(
                itemName,
                itemURL,
                itemAPI,
                itemORDER,
                preset1,
                preset1end,
                preset1bed,
                preset2,
                preset2end,
                preset2bed
            )
        insertItem(newItem)
    }

    private fun insertItem(opserver: opServer) {
        viewModelScope.launch {
            // The DAO insert uses IGNORE, so a conflicting row is dropped instead of replacing the
            // stored one.
            opserverdao.insert(opserver)
        }
    }

    /**
     * Room deletes by primary key, so only item.uid has to match a stored row.
     */
    fun deleteItem(item: opServer){
        viewModelScope.launch {
            opserverdao.delete(item)
        }
    }

    fun retrieveItem(id: Int): LiveData<opServer> {
        print("Retrive item: ")
        println(opserverdao.getItem(id))
        // Each call returns a new LiveData over the DAO Flow, which emits again when the row
        // changes.
        return opserverdao.getItem(id).asLiveData()
    }

    fun isEntryValid(
        itemName: String,
        itemURL: String,
        itemAPI: String
    ): Boolean {
        // isBlank rejects empty and whitespace-only text; order and preset values are not checked.
        if (itemName.isBlank() || itemURL.isBlank() || itemAPI.isBlank()) {
            return false
        }
        return true
    }

    private fun getNewItemEntry(
        itemName: String,
        itemURL: String,
        itemAPI: String,
        itemORDER: Int,
        preset1: String,
        preset1end: Int,
        preset1bed: Int,
        preset2: String,
        preset2end: Int,
        preset2bed: Int
    ): opServer {
        return opServer(
            opURL = itemURL,
            opAPI = itemAPI,
            opNAME = itemName,
            opORDER = itemORDER,
            opPRESET1 = preset1,
            opPRESET1END = preset1end,
            opPRESET1BED = preset1bed,
            opPRESET2 = preset2,
            opPRESET2END = preset2end,
            opPRESET2BED = preset2bed
        )

    }

    private fun getUpdatedItemEntry(
        itemId: Int,
        itemName: String,
        itemURL: String,
        itemAPI: String,
        itemORDER: Int,
        preset1: String,
        preset1end: Int,
        preset1bed: Int,
        preset2: String,
        preset2end: Int,
        preset2bed: Int
    ): opServer {
        // Differs from getNewItemEntry only by setting uid, which lets update find the existing
        // row.
        return opServer(
            uid = itemId,
            opURL = itemURL,
            opAPI = itemAPI,
            opNAME = itemName,
            opORDER = itemORDER,
            opPRESET1 = preset1,
            opPRESET1END = preset1end,
            opPRESET1BED = preset1bed,
            opPRESET2 = preset2,
            opPRESET2END = preset2end,
            opPRESET2BED = preset2bed
        )
    }

}
