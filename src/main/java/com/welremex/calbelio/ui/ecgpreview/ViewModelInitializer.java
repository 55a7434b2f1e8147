package com.welremex.calbelio.ui.ecgpreview;

import viewmodels.ViewModelResolver;

import androidx.lifecycle.b0_2;

import kotlin.jvm.functions.Function0;

import ecg.viewmodel.EcgPreviewViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for the fragment's EcgPreviewViewModel; the fragment passes itself as owner,
 * and the result is cast to EcgPreviewViewModel by the caller.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {

  public final b0_2 owner;

  public ViewModelInitializer(b0_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    return ViewModelResolver.resolve(this.owner, null,
        Reflection.getOrCreateKotlinClass(EcgPreviewViewModel.class), null);
  }
}
