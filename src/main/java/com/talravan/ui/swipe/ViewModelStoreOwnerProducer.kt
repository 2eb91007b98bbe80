/*
 * Adapts a fragment producer into a ViewModelStoreOwner producer and calls it anew on every
 * invocation.
 */
package com.talravan.ui.swipe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Fragment): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
