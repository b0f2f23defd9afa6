/*
 * Binds one plan in PricingAdapter under Robolectric and clicks its subscribe button, checking the
 * shown title, the item count of the nested plansList and what the click listener receives.
 */
package app.music.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.databinding.PricingPlanBinding;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.PlanData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PricingAdapterTest {

    @Test
    public void tappingSubscribeHandsTheAdapterTypeAndThePlanToTheListener() {
        PlanData.PlanInfo.Plans.PricingPlanData plan = new PlanData.PlanInfo.Plans.PricingPlanData(
                2, "premium_monthly", "Premium for one month", "Renews every month",
                Arrays.asList("No ads", "Chord sheets"), "3F51B5", false, "", false,
                "Premium Monthly", "per month", "99", "INR", null, "", true);
        List<Object> chosen = new ArrayList<>();
        // The listener records the type and the plan it is called with, in that order.
        PricingAdapter adapter = new PricingAdapter("subscription", Arrays.asList(plan), (type, data) -> {
            chosen.add(type);
            chosen.add(data);
            return Unit.INSTANCE;
        });
        // Inflating needs the app theme so that the layout's theme attributes resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PricingPlanBinding binding = new PricingPlanBinding(null,
                LayoutInflater.from(context).inflate(R.layout.pricing_item, null, false));
        // PricingViewHolder is an inner class, so it is created through the adapter instance.
        PricingAdapter.PricingViewHolder holder = adapter.new PricingViewHolder(binding);

        // Position 0 is the only plan.
        adapter.onBindViewHolder(holder, 0);
        binding.subscribeButton.performClick();

        assertEquals("Premium Monthly", binding.planTitle.getText().toString());
        assertEquals(2, binding.plansList.getAdapter().getItemCount());
        assertEquals("subscription", chosen.get(0));
        // The listener gets the adapter's own type string and the same plan object, not a copy.
        assertSame(plan, chosen.get(1));
    }
}
