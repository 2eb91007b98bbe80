package com.talravan.data.config.faq

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One FAQ link (faq_link table): its id, one of FaqLinkId's values, and the page url.
 */
@Entity(tableName = "faq_link")
class FaqLinkEntity(
    @PrimaryKey
    val id: String,
    val url: String
) {
    companion object {
        enum class FaqLinkId(val id: String) {
            /**
             * The string is the id stored in faq_link, as given to getFaqLink.
             */
            FORM_CONTACT_OPINION("form_contact_opinion")
        }
    }
}
