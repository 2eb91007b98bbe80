package com.talravan;

import com.talravan.di.RepositoryEntryPoint;
import com.talravan.helper.tracking.bi.BiHelper;
import com.talravan.ui.base.BaseActivity_GeneratedInjector;
import com.talravan.ui.base.BaseFragment_GeneratedInjector;
import com.talravan.ui.base.bsd.BaseBSD_GeneratedInjector;
import com.talravan.ui.reward.magicmode.MagicModeBSD_GeneratedInjector;
import com.talravan.ui.user.rating.UserRatingBSD_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types that DaggerApp_HiltComponents_SingletonC implements, one per scope; each
 * names the injector and entry-point interfaces that its scope answers.
 */
public final class App_HiltComponents {
  /**
   * Never instantiated; the class only groups the component types. A scope answers an injector or
   * entry point only if its interface is listed on the matching nested class. An injector placed
   * on the wrong scope leaves that type without its members.
   */
  private App_HiltComponents() {
  }

  /**
   * Application-scoped component: injects App, hands out the entry points asked for through
   * EntryPointAccessors.fromApplication, and builds the retained components.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      BiHelper.BiEntryPoint,
      RepositoryEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component kept across configuration changes; it builds the activity components.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Activity-scoped component; implementing the injector and entry-point interfaces lets base
   * activities be injected and obtain view-model factories and fragment component builders from it.
   */
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Fragment-scoped component; each implemented injector interface lets that fragment type,
   * including the bottom sheets listed, receive its members from this component.
   */
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      BaseBSD_GeneratedInjector,
      MagicModeBSD_GeneratedInjector,
      UserRatingBSD_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  /**
   * Per-view-model component; it gives the Hilt view model factory its map of view model
   * providers.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}
