/*
 * Reads, stores and clears the picture settings row in Room; an insert replaces any row with the
 * same id.
 */
package com.talravan.data.config.picture

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PictureConfigDao {

    /**
     * Returns null when no row has id 1.
     */
    @Query("SELECT * FROM picture_config WHERE id = 1")
    suspend fun get(): PictureConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(config: PictureConfigEntity)

    @Query("DELETE FROM picture_config")
    suspend fun delete()
}
