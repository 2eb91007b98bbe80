package com.talravan.helper.shop

object ContextualShopHelper {

    /**
     * Which products the contextual shop sheet offers: a subscription, charms or boosts. Passed as
     * a Serializable extra of the CONTEXTUAL_SHOP_REDIRECTION broadcast.
     */
    enum class ContextualShopType {
        /**
         * Enums serialize by name, so sender and receiver of the extra must agree on these names.
         */
        SUB,
        CHARM,
        BOOST
    }
}
