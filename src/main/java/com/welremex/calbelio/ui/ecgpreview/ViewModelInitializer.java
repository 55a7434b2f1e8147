/*
 * Resolves the EcgPreviewViewModel for a given ViewModelStoreOwner from Koin's root scope.
 * EcgPreviewFragment passes itself and runs this through a synchronized lazy, so the fragment
 * keeps one view model instance.
 */
package com.welremex.calbelio.ui.ecgpreview;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import ecg.viewmodel.EcgPreviewViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0 {

  public final ViewModelStoreOwner owner;

  public ViewModelInitializer(ViewModelStoreOwner owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // getValue forces the inner lazy at once, so the view model is created on the fragment's first
    // access rather than later.
    return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(EcgPreviewViewModel.class), this.owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
  }
}
