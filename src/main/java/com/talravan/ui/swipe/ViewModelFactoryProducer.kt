/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when it has one, otherwise
 * the fragment's own.
 */
package com.talravan.ui.swipe

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
     override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate here triggers its lazy initialization. An owner lacking
        // HasDefaultViewModelProviderFactory falls back to the fragment's default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:fragment.defaultViewModelProviderFactory
    }
}
