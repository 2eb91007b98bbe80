/*
 * Declares the Room database for configuration data: one schema at version 1 with tables for FAQ
 * entries, FAQ links and picture configuration, and one DAO accessor for each feature area.
 */
package com.talravan.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talravan.data.config.faq.FaqConfigEntity
import com.talravan.data.config.faq.FaqDao
import com.talravan.data.config.faq.FaqLinkEntity
import com.talravan.data.config.picture.PictureConfigDao
import com.talravan.data.config.picture.PictureConfigEntity

/**
 * Room database for configuration data (FAQs and picture configuration).
 */
@Database(
  entities = [
    FaqConfigEntity::class,
    FaqLinkEntity::class,
    PictureConfigEntity::class
  ],
  version = 1,
  exportSchema = false
)
/**
 * Room generates the concrete subclass. With exportSchema off, no schema file is written for
 * checking later version changes.
 */
abstract class ConfigDatabase : RoomDatabase() {
  abstract fun faqDao(): FaqDao
  abstract fun pictureConfigDao(): PictureConfigDao
}
