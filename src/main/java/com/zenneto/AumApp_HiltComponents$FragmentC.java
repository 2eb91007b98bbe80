package com.zenneto;

import com.zenneto.ui.base.BaseFragment_GeneratedInjector;
import com.zenneto.ui.base.bsd.BaseBSD_GeneratedInjector;
import com.zenneto.ui.reward.magicmode.MagicModeProfileBSD_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped component; each implemented injector interface lets that fragment type,
 * including the bottom sheets listed, receive its members from this component.
 */
public abstract class AumApp_HiltComponents$FragmentC implements BaseFragment_GeneratedInjector,
    BaseBSD_GeneratedInjector,
    MagicModeProfileBSD_GeneratedInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
