/*
 * Supplies a fragment's argument Bundle as a no-argument Kotlin function for ProfileFragment's
 * NavArgsLazy, which calls it on first access to build ProfileNavArgs.
 */
package com.welremex.calbelio.ui.profiles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider
  extends Lambda<Bundle>
  implements Function0<Bundle>
{
  public final Fragment fragment;
  
  public ArgumentsProvider(Fragment paramFragment)
  {
    super(0);
    fragment = paramFragment;
  }
  
  @Override
  public final Bundle invoke()
  {
    Bundle localBundle = fragment.getArguments();
    if (localBundle != null) {
      return localBundle;
    }
    StringBuilder localStringBuilder = new StringBuilder("Fragment ");
    localStringBuilder.append(fragment);
    localStringBuilder.append(" has null arguments");
    // A missing Bundle fails here with the fragment's toString in the message, instead of being
    // passed on as null.
    throw new IllegalStateException(localStringBuilder.toString());
  }
}
