/*
 * Room access for the opservers table: reads return Flows that re-emit when the table changes, and
 * the suspend writes accept any number of rows per call, matching update and delete by uid.
 */
package com.zaldafen.octopus.opServer

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

@Dao
interface opServer_DAO {

    @Query("SELECT * from opservers ORDER BY opORDER DESC")
    fun getAll(): Flow<List<opServer>>

    @Query("SELECT * from opservers WHERE uid = :id")
    fun getItem(id: Int): Flow<opServer>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg opServers: opServer)

    @Delete
    suspend fun delete(vararg opServers: opServer)

    @Update
    suspend fun update(vararg opServers: opServer)
}
