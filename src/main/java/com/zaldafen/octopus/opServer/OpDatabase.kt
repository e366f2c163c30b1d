package com.zaldafen.octopus.opServer

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Changing opServer's fields needs a version bump; with destructive fallback, the bump clears
 * stored servers rather than migrating them.
 */
@Database(entities = [opServer::class], version = 4, exportSchema = false)
abstract class OpDatabase : RoomDatabase() {

    abstract fun itemDao(): opServer_DAO

    companion object {
        /**
         * Volatile so that other threads see the instance once it has been assigned.
         */
        @Volatile
        private var INSTANCE: OpDatabase? = null

        fun getDatabase(context: Context): OpDatabase {
            // if instance is not null, return the instance, if it is null create a database instance
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?:
                    Room.databaseBuilder(context.applicationContext, OpDatabase::class.java, "opdb")
                        // wipes and rebuilds can destroy data instead of requiring a migration
                        .fallbackToDestructiveMigration()
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
