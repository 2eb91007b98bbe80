package com.talravan.ui.search.magicSearch.example

import androidx.lifecycle.ViewModel
import com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository

/**
 * Screen side of the magic search examples, over their repository.
 */
class MagicSearchExampleScreenViewModel(val magicSearchExampleRepository: MagicSearchExampleRepository) : ViewModel()
