/*
 * Resolves the ProfileViewModel for a ViewModelStoreOwner through Koin's root scope, with no
 * qualifier or parameters. ProfileFragment wraps it in a synchronized Lazy, so this runs once and
 * returns the instance kept in the owner's ViewModelStore.
 */
package com.welremex.calbelio.ui.profiles;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.ProfileViewModel;


public final class ViewModelLookup
  extends Lambda
  implements Function0
{
  public final ViewModelStoreOwner owner;
  
  public ViewModelLookup(ViewModelStoreOwner paramOwner)
  {
    super(0);
    owner = paramOwner;
  }
  
  @Override
  public final Object invoke()
  {
    return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), owner,
                KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue();
  }
}
