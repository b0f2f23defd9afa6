/*
 * Advances a HomeFragment's banner ViewPager2 one page per run. It treats the delay field as the
 * page count at which it wraps to page 0, then replaces itself on the fragment and reschedules
 * through scheduleBannerScroll.
 */
package app.profile;

import androidx.viewpager2.widget.ViewPager2;

import databinding.ViewIds;
import com.utilities.godmusic.ui.fragment.HomeFragment;

public final class HomeBannerRunnable implements Runnable {
    public final HomeFragment fragment;
    /**
     * run uses this as the exclusive upper bound for currentPage.
     */
    public final int delay;

    public HomeBannerRunnable(HomeFragment homeFragment, int delay) {
        this.fragment = homeFragment;
        this.delay = delay;
    }

    // Moves the banner to the next page, wrapping back to the first, then schedules itself again.
    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        ViewPager2 viewPager2;
        HomeFragment pagerOwner;
        // currentPage is incremented before the test. With delay 3, a currentPage of 1 becomes 2
        // and page 2 is shown, while a currentPage of 2 becomes 3, fails the test, and is reset to
        // 0.
        if (++homeFragment.currentPage < this.delay) {
            viewPager2 = (ViewPager2) homeFragment.findViewCached(ViewIds.bannerViewPager);
            // A null lookup skips the page change, but the rescheduling below still runs.
            if (viewPager2 != null) {
                pagerOwner = this.fragment;
                viewPager2.setCurrentItem(pagerOwner.currentPage);
            }
        } else {
            homeFragment.currentPage = 0;
            viewPager2 = (ViewPager2) homeFragment.findViewCached(ViewIds.bannerViewPager);
            if (viewPager2 != null) {
                pagerOwner = this.fragment;
                viewPager2.setCurrentItem(pagerOwner.currentPage);
            }
        }
        HomeFragment homeFragment2 = this.fragment;
        int delay = this.delay;
        // A new runnable with the same delay replaces autoScrollRunnable before scheduling.
        homeFragment2.autoScrollRunnable = new HomeBannerRunnable(homeFragment2, delay);
        homeFragment2.scheduleBannerScroll(true);
    }
}
