/*
 * Maps the plan layout's views into fields and, on each rebind, writes a pricing plan's texts,
 * benefits list and title colour into them. Setters store a value, set its dirty bit under the
 * lock and request a rebind. executeBindings later takes and clears all the bits at once and
 * updates only the views those bits cover. The subscribe tap reaches onClick through
 * ClickListener, which reads the current view model and plan at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.PlanData;

import app.binding.callback.ClickListener;
import app.music.tabs.PlanBenefitsAdapter;
import app.music.tabs.PricingAdapter;

/**
 * Binds one pricing plan. Bits are 0x1 viewModel, 0x2 position (the plan colour), 0x4 pricingPlan
 * and 0x8 initial pass. A tap on subscribe hands the adapter's type and the plan to its listener.
 */
public class PricingPlanBinding extends PlanDetailsBinding implements ClickListener.BindingCallbacks {

    /**
     * Views with an id but no binding expression, placed in slots 9 to 13 of the array that
     * mapBindings fills; the constructor casts those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discountText, 9);
        sViewsWithIds.put(R.id.dividerTop, 10);
        sViewsWithIds.put(R.id.dividerMiddle, 11);
        sViewsWithIds.put(R.id.dividerBottom, 12);
        sViewsWithIds.put(R.id.webView, 13);
    }
    /**
     * Replaced in the constructor by the initial-pass bit alone, before the first rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public PricingPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }
    private PricingPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (MaterialTextView) bindings[1]
            , (MaterialButton) bindings[7]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[6]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (WebView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planTitle.setTag(null);
        this.priceText.setTag(null);
        this.periodText.setTag(null);
        this.featuresText.setTag(null);
        this.trialText.setTag(null);
        this.descriptionText.setTag(null);
        this.subscribeButton.setTag(null);
        this.plansList.setTag(null);
        // The root tag lets the data-binding library find this binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
            // Only the initial-pass bit is set, so the first executeBindings runs every block:
            // texts, colour and click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter's bit still waits for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PricingAdapter.PricingViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a value set during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views change later, when the requested rebind runs executeBindings, not inside the
        // setter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPricingPlan(PlanData.PlanInfo.Plans.PricingPlanData PricingPlan) {
        this.mPricingPlan = PricingPlan;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        PlanData.PlanInfo.Plans.PricingPlanData pricingPlan = mPricingPlan;
        String planName = null;
        String price = null;
        String planInfo = null;
        String planDetail = null;
        String info = null;
        String planDesc = null;
        PlanBenefitsAdapter benefits = null;

        // 0xc means pricingPlan or the initial pass.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null plan clears the texts and the benefits list.
                if (pricingPlan != null) {
                    planName = pricingPlan.getPlanName();
                    // Currency and amount are joined by a space, so currency "USD" and amount
                    // "9.99" give "USD 9.99".
                    price = pricingPlan.getCurrency() + " " + pricingPlan.getAmount();
                    planInfo = pricingPlan.getPlanInfo();
                    planDetail = pricingPlan.getPlanDetail();
                    info = pricingPlan.getInfo();
                    planDesc = pricingPlan.getPlanDesc();
                    // A new adapter is built on every plan change and replaces the list's adapter
                    // below.
                    benefits = new PlanBenefitsAdapter(pricingPlan.getPlanBenefits());
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.planTitle, planName);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.periodText, planInfo);
            TextViewBindingAdapter.setText(this.featuresText, planDetail);
            TextViewBindingAdapter.setText(this.trialText, info);
            TextViewBindingAdapter.setText(this.descriptionText, planDesc);
            this.plansList.setAdapter(benefits);
        }
        // 0xa means position or the initial pass: a lone setPosition, dirty 0x2, skips the text
        // block and only recolours the title.
        if ((dirtyFlags & 0xaL) != 0) {
            this.planTitle.setTextColor(position);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The one listener reads the current fields when tapped, so later plan changes need no
            // new listener.
            this.subscribeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The fields are read once into locals. sourceId is not checked, since this binding
        // creates only callback 1. A tap with no view model or no plan does nothing.
        PricingAdapter.PricingViewHolder viewModel = mViewModel;
        PlanData.PlanInfo.Plans.PricingPlanData pricingPlan = mPricingPlan;
        if (viewModel != null && pricingPlan != null) {
            PricingAdapter adapter = viewModel.adapter;
            adapter.listener.invoke(adapter.type, pricingPlan);
        }
    }
}
