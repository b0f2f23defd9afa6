/*
 * Shows the disclaimer screen, lets the user flip its header and body text between Tamil and
 * English, and hands the continue and subscriptions taps to DisclaimerClickHandler with this
 * activity as owner. Every view lookup goes through findCachedView, which keeps each findViewById
 * result in a lazily created map so that repeated taps reuse the same views.
 */
package com.utilities.godmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;

import databinding.ViewIds;
import app.ui.base.BaseActivity;

import app.common.ui.binding.BindingUtils;

import java.util.HashMap;

public final class DisclaimerActivity extends BaseActivity
{


	/**
	 * Created on first lookup; keys are the boxed view ids and values are the views found for
	 * them.
	 */
	public HashMap viewCache;


	@Override
	public View findCachedView(int id)
	{
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		// A missing id stores null, so the next call misses again and repeats findViewById.
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}


	@Override
	public void onCreate(Bundle savedInstances)
	{
		super.onCreate(savedInstances);
		setContentView(R.layout.activity_disclaimer);


		MaterialButton continueButton = (MaterialButton) findCachedView(ViewIds.continueButton);
		// Type 0 runs the terms check before moving on.
		BindingUtils.setDebouncedClickListener(continueButton, new DisclaimerClickHandler(0, this));
		((LinearLayout) findCachedView(ViewIds.languageSwitch)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View it)
			{
				TextView txthdr = (MaterialTextView) findCachedView(ViewIds.language);
				TextView headerT = (MaterialTextView) findCachedView(ViewIds.headerTamil);
				TextView headerE = (MaterialTextView) findCachedView(ViewIds.headerEnglish);
				TextView disclaimerInfo = (MaterialTextView) findCachedView(ViewIds.disclaimerInfo);

				// The label shows the language to switch to, so it tells which one is shown now
				if(txthdr.getText().equals(getString(R.string.for_tamil))){
					// Example: while the label reads the for_tamil text, a tap shows the Tamil
					// header and Tamil body and sets the label to for_english; the next tap takes
					// the else branch back to English.
					txthdr.setText(getString(R.string.for_english));
					headerT.setVisibility(View.VISIBLE);
					headerE.setVisibility(View.GONE);
					disclaimerInfo.setText(getString(R.string.disclaimer_info_tamil));
				}else{
					txthdr.setText(getString(R.string.for_tamil));
					headerT.setVisibility(View.GONE);
					headerE.setVisibility(View.VISIBLE);
					disclaimerInfo.setText(getString(R.string.disclaimer_info_english));

				}

			}
		});
		MaterialTextView viewSubscriptions = (MaterialTextView) findCachedView(ViewIds.viewSubscriptions);
		// Type 1 only closes this screen.
		BindingUtils.setDebouncedClickListener(viewSubscriptions, new DisclaimerClickHandler(1, this));
	}

	
}
