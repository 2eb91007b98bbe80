package com.zenneto;

import com.zenneto.ui.base.BaseActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scoped component; implementing the injector and entry-point interfaces lets base
 * activities be injected and obtain view-model factories and fragment component builders from it.
 */
public abstract class AumApp_HiltComponents$ActivityC implements BaseActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
