/*
 * Runs as a one-argument Kotlin function bound to a disclaimer view, and clickType picks the
 * action on the DisclaimerActivity held in owner. Type 0 reads the terms checkbox: when it is
 * checked it records subscription status true and opens HomeActivity, and otherwise it toasts the
 * disclaimer_error text. Type 1 finishes the activity.
 */
package com.utilities.godmusic.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.utilities.godmusic.R;

import databinding.ViewIds;

import app.prefs.SubscriptionPrefs;

import app.common.ui.binding.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisclaimerClickHandler extends Lambda<Unit> implements Function1<View, Unit>
{

	public final int clickType;
	public final Object owner;

	public DisclaimerClickHandler(int clickType, Object owner) {
		// Arity 1 matches Function1.
		super(1);
		this.clickType = clickType;
		this.owner = owner;
	}


	@Override
	public final Unit invoke(View it) {
		// 0: continue button, 1: view subscriptions
		switch(this.clickType) {
			case 0:
				boolean checkBox = ((MaterialCheckBox)((DisclaimerActivity)this.owner).findCachedView(ViewIds.terms)).isChecked();

				if (checkBox) {
					SubscriptionPrefs.setSubscriptionStatus((DisclaimerActivity)this.owner, true);
					BindingUtils.launch((DisclaimerActivity)this.owner, HomeActivity.class, null, true);
				} else {
					Activity activity = (DisclaimerActivity)this.owner;
					String disclaimerError = activity.getString(R.string.disclaimer_error);

					// Empty error text is skipped, so no blank toast appears.
					boolean textIsNullOrEmpty = disclaimerError == null || disclaimerError.length() == 0;


					if (!textIsNullOrEmpty) {
						// 1 equals Toast.LENGTH_LONG.
						Toast text1 = Toast.makeText(activity, disclaimerError, 1);
						text1.show();
					}
				}

				return Unit.INSTANCE;
			case 1:
				((DisclaimerActivity)this.owner).finish();
				return Unit.INSTANCE;
			default:
				// Only 0 and 1 are passed by DisclaimerActivity; any other type throws.
				throw new NullPointerException();
		}
	}
}
