package com.welremex.calbelio.ui.profiles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's argument bundle to NavArgsLazy.
 */
public final class ArgumentsProvider
  extends Lambda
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
    Bundle localBundle = fragment.w;
    // A null bundle is an error, not an empty default. Every ProfileFragment must be started with
    // arguments.
    if (localBundle != null) {
      return localBundle;
    }
    StringBuilder localStringBuilder = android.support.v4.media.a_2.e("Fragment ");
    localStringBuilder.append(fragment);
    localStringBuilder.append(" has null arguments");
    throw new IllegalStateException(localStringBuilder.toString());
  }
}
