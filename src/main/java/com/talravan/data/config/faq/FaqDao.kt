/*
 * Room access to the FAQ config row and the link rows. Both inserts replace rows with the same
 * key, and saveFullConfig does both writes in one transaction. getLinkUrlFlow emits a link's url
 * again whenever the table changes.
 */
package com.talravan.data.config.faq

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface FaqDao {

    @Query("SELECT * FROM faq_config LIMIT 1")
    suspend fun getConfig(): FaqConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(config: FaqConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLinks(links: List<FaqLinkEntity>)

    @Transaction
    suspend fun saveFullConfig(config: FaqConfigEntity, links: List<FaqLinkEntity>?) {
        insertConfig(config)
        // Null links skip the link write, so stored links stay as they are.
        links?.let { insertLinks(it) }
    }

    @Query("SELECT * FROM faq_link WHERE id = :id")
    suspend fun getLink(id: String?): FaqLinkEntity?

    @Query("SELECT url FROM faq_link WHERE id = :id")
    fun getLinkUrlFlow(id: String): Flow<String?>
}
