/*
 * Builds the wait dialog that EcgPreviewFragment creates lazily, once per fragment, as a
 * non-cancelable PreviewDialogFragment.
 */
package com.welremex.calbelio.ui.ecgpreview;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import app.ui.dialog.PreviewDialogFragment;

import android.app.Dialog;

import kotlin.jvm.internal.Lambda;

public final class DialogProvider extends Lambda implements Function0 {

  public static final DialogProvider INSTANCE = new DialogProvider();

  public DialogProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    DialogFragment previewDialogFragment = new PreviewDialogFragment();
    previewDialogFragment.setCancelable(false);
    // getDialog is null until the fragment has created its dialog, so this branch only acts if one
    // exists; the fragment-level setCancelable covers a dialog created later.
    Dialog dialog = previewDialogFragment.getDialog();
    if (dialog != null) {
      dialog.setCancelable(false);
    }
    return previewDialogFragment;
  }
}
