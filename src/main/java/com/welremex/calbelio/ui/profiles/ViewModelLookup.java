package com.welremex.calbelio.ui.profiles;

import androidx.lifecycle.b0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.ProfileViewModel;

import resolver.ViewModelResolver;

public final class ViewModelLookup
  extends Lambda
  implements Function0
{
  public final b0_2 owner;
  
  public ViewModelLookup(b0_2 paramOwner)
  {
    super(0);
    owner = paramOwner;
  }
  
  @Override
  public final Object invoke()
  {
    // The Kotlin lazy in ProfileFragment calls this only once, on the first getViewModel(), so the
    // fragment keeps a single view model.
    return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
  }
}
