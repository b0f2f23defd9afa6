/*
 * Runs a three-page onboarding pager with a circle indicator and an action button whose label
 * follows the selected page. The page-change callback and onClick share currentPage, so tapping
 * next advances from whichever page was last selected. Skip, or the action button on the last
 * page, calls completeIntro, which stores intro_status true in the default shared preferences,
 * opens LoginActivity and closes this screen. Back leaves the whole task.
 */
package com.utilities.godmusic.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.IntroData;

import databinding.ViewIds;

import app.home.HomeCache;
import app.music.tabs.IntroAdapter;
import app.ui.base.BaseActivity;

import app.common.ui.binding.BindingUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator3;

public final class IntroActivity extends BaseActivity
{


	public HashMap viewCache;
	/**
	 * Set by onPageSelected and incremented by onClick; holds the page index from 0 to 2.
	 */
	public int currentPage;


	public final void completeIntro() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("intro_status", true);
		// apply queues an asynchronous write and commit then writes synchronously, so the flag is
		// stored before LoginActivity starts.
		editor.apply();
		editor.commit();
		BindingUtils.launch(this, LoginActivity.class, null, false);
		// Finishing removes the intro from the back stack.
		this.finish();
	}


	@Override
	public void onCreate( Bundle savedInstances)
	{
		super.onCreate(savedInstances);
		setContentView(R.layout.activity_intro);


		HomeCache data= HomeCache.INSTANCE;

		ArrayList<IntroData> intros=new ArrayList<IntroData>();
		 // List order is page order, so this entry is page 0 and the third entry is page 2, the
		 // last page.
		 intros.add(new IntroData(2131165700,"Unlimited Songs","Access to unlimited Christian Songs;\nanytime, anywhere!"));
		 intros.add(new IntroData(2131165701,"Personalized Experience","Build your own library; create your own playlists\nwith personalized recommendations."));
		 intros.add(new IntroData(2131165702,"Amazing Resources","Download Chord Sheets, MyVoice<sup><small>TM</small></sup> (Karaoke Tracks),\nMusic Classes and so much more."));




		ViewPager2 viewPager = (ViewPager2)this.findCachedView(ViewIds.viewPager);
		viewPager.setAdapter(new IntroAdapter(intros));
		((CircleIndicator3)this.findCachedView(ViewIds.circleIndicator)).setViewPager((ViewPager2)this.findCachedView(ViewIds.viewPager));
		((ViewPager2)this.findCachedView(ViewIds.viewPager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the index in step with swipes as well as with taps on the action button.
				currentPage = position;
				// The last page offers to finish the intro
				if (position == 2) {
					Button fun = (MaterialButton)IntroActivity.this.findCachedView(ViewIds.action);

					fun.setText(IntroActivity.this.getString(R.string.got_it));
				} else {
					Button fun1 = (MaterialButton)IntroActivity.this.findCachedView(ViewIds.action);

					fun1.setText(IntroActivity.this.getString(R.string.next));
				}

			}
		});
	}

	@Override
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void onBackPressed() {
// Closes this activity and those below it in the same task.
finishAffinity();	}

	public final void onClick(View view) {
		// Example: on page 1 a tap on the action button labelled next sets currentPage to 2 and
		// selects page 2, whose callback relabels the button got_it; the next tap fails the next
		// check and falls through to completeIntro. Skip always completes, and a null view or any
		// other id returns without effect.
		Integer viewId=view == null?null:view.getId();

		if(viewId == null || viewId.intValue() != R.id.skip){

			if(viewId == null || viewId.intValue() != R.id.action){
				return;
			}

			Button button = (MaterialButton)this.findCachedView(ViewIds.action);
			if(button.getText().equals(getString(R.string.next))){
				this.currentPage++;
				((ViewPager2)this.findCachedView(ViewIds.viewPager)).setCurrentItem(this.currentPage);
				return;
			}

		}
		completeIntro();
	}

}
