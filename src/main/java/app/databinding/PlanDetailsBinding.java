/*
 * Abstract holder for the plan-details layout. It keeps final references to a list, a web view, a
 * subscribe button, several text views and three dividers. It also has fields for a view holder, a
 * position and a pricing plan that subclasses set through the abstract setters. The constructor
 * only hands its first three arguments to ViewDataBinding and stores each view; nothing here
 * writes to any view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.PlanData;

import app.music.tabs.PricingAdapter;

public abstract class PlanDetailsBinding extends ViewDataBinding {

    public final RecyclerView plansList;

    public final MaterialTextView planTitle;

    public final MaterialButton subscribeButton;

    public final MaterialTextView priceText;

    public final MaterialTextView periodText;

    public final MaterialTextView featuresText;

    public final MaterialTextView trialText;

    public final MaterialTextView discountText;

    public final MaterialTextView descriptionText;

    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    public final WebView webView;

    /**
     * This is the holder this layout is bound for. Only the setter declared below writes it.
     */
    public PricingAdapter.PricingViewHolder mViewModel;

    /**
     * This is a primitive int, so it starts at 0 and cannot be null, unlike the boxed flags used
     * by the row bindings.
     */
    public int mPosition;

    /**
     * The pricing plan is the nested type from PlanData whose data the subclass binds into this
     * layout.
     */
    public PlanData.PlanInfo.Plans.PricingPlanData mPricingPlan;

    /**
     * The views must arrive in the order declared here, since each argument is stored in the field
     * of the same name.
     */
    public PlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView plansList
        , MaterialTextView planTitle
        , MaterialButton subscribeButton
        , MaterialTextView priceText
        , MaterialTextView periodText
        , MaterialTextView featuresText
        , MaterialTextView trialText
        , MaterialTextView discountText
        , MaterialTextView descriptionText
        , View dividerTop
        , View dividerMiddle
        , View dividerBottom
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plansList = plansList;
        this.planTitle = planTitle;
        this.subscribeButton = subscribeButton;
        this.priceText = priceText;
        this.periodText = periodText;
        this.featuresText = featuresText;
        this.trialText = trialText;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.webView = webView;
    }

    /**
     * Implementations store the holder for later use; the contract here says nothing about
     * refreshing views.
     */
    public abstract void setViewModel(PricingAdapter.PricingViewHolder viewModel);

    public abstract void setPosition(int position);

    public abstract void setPricingPlan(PlanData.PlanInfo.Plans.PricingPlanData pricingPlan);

}
