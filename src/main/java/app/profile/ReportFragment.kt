/*
 * Lets the user pick a complaint reason, type a description and send a report to the API through
 * MusicRepository. Submitting checks the reason first and then the description. The first reason
 * in AppConfig.complaintReasons starts a billing connection: purchaseListener queries subscription
 * history and hands the first record's JSON to submitReport. Any other reason calls submitReport
 * at once with no purchase data. submitReport shows a toast, posts the JSON body without waiting
 * on the result, then clears the form.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.Toast
import app.home.AppConfig
import app.mvvm.observers.MusicRepository
import app.mvvm.observers.NoOpDefaultObserverDup
import app.ui.base.BaseFragment
import app.common.ui.binding.setDebouncedClickListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.UserProfileData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportFragment : BaseFragment(), PurchasesUpdatedListener {

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers, and it forwards to the
         * private submitReport on the given instance.
         */
        @JvmStatic
        fun submitWithComplaint(fragment: ReportFragment, purchaseData: String?) = fragment.submitReport(purchaseData)
    }

    private val repository: MusicRepository by lazy { MusicRepository() }
    private var selectedComplaint: String? = null
    /**
     * Built on first use with the hosting activity; if the fragment has no activity at that
     * moment, the !! throws.
     */
    private val billingClient: BillingClient by lazy {
        activity?.let {
            BillingClient.newBuilder(it).enablePendingPurchases().setListener(this).build()
        }!!
    }
    /**
     * Rows come from AppConfig.complaintReasons, so a clicked position indexes straight back into
     * that same list.
     */
    private val complaintAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            activity as Context,
            R.layout.dropdown_menu,
            R.id.dropdownTextView,
            AppConfig.complaintReasons
        )
    }
    /**
     * Only an OK setup result goes on to query history. Any other result sends the report without
     * purchase data.
     */
    private val purchaseListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                activity?.runOnUiThread {
                    submitReport(null)
                    hideLoadingDialog()
                }
                return
            }
            // Only subscription history is queried, and only its first record is sent. A null or
            // empty history gives null purchase data.
            billingClient.queryPurchaseHistoryAsync("subs") { _, purchaseHistory ->
                // Billing 4.0.0 answers on its own thread; the report's toast and the sheet belong to the main thread
                activity?.runOnUiThread {
                    submitReport(purchaseHistory?.firstOrNull()?.originalJson)
                    // The loading sheet closes once the history has answered, as BillingPurchaseListener does
                    hideLoadingDialog()
                }
            }
        }

        // Reconnects with the same listener, so a later successful setup runs the history query
        // again.
        override fun onBillingServiceDisconnected() {
            billingClient.startConnection(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AutoCompleteTextView>(R.id.complaintItems).apply {
            setAdapter(complaintAdapter)
            setOnItemClickListener { _, _, position, _ ->
                selectedComplaint = AppConfig.complaintReasons[position]
            }
        }
        requireView().findViewById<MaterialButton>(R.id.submit).setDebouncedClickListener {
            // The reason is checked first, and the description is checked only after a reason is
            // set. A description of only whitespace counts as empty.
            if (selectedComplaint.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.parentView)
                    .let { showSnackbar(it, getString(R.string.validate_problem)) }
            } else if (requireView().findViewById<TextInputEditText>(R.id.description).text?.trim()
                    .isNullOrEmpty()
            ) {
                requireView().findViewById<RelativeLayout>(R.id.parentView)
                    .let { showSnackbar(it, getString(R.string.validate_description)) }
            } else {
                // The first complaint reason is reported together with the purchase history
                if (selectedComplaint == AppConfig.complaintReasons[0]) {
                    // The loading dialog opened here is closed by each path in purchaseListener,
                    // on failure or after the history answers.
                    showLoadingDialog()
                    billingClient.startConnection(purchaseListener)
                } else submitReport(null)
            }
        }
    }

    private fun submitReport(purchaseData: String?) {
        val context = activity as Context
        // The success toast appears before the request is even sent, so it does not reflect the
        // server's answer.
        val message: CharSequence? = getString(R.string.report_success)
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
        val description =
            requireView().findViewById<TextInputEditText>(R.id.description).text.toString()
        // Gson's addProperty stores a null string as JSON null, so purchase_json is null when no
        // history was used.
        val requestBody = JsonObject()
        requestBody.addProperty("user_id", UserProfileData.userId)
        requestBody.addProperty("device", "Android")
        requestBody.addProperty("purchase_json", purchaseData)
        requestBody.addProperty("complaint", selectedComplaint)
        requestBody.addProperty("description", description)
        // The request runs on the IO scheduler and its result goes to NoOpDefaultObserverDup on
        // the main thread; nothing here waits on it.
        repository.apiService.report(requestBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpDefaultObserverDup())
        // The description was already read into the request above, so clearing the field here does
        // not affect what is sent.
        requireView().findViewById<TextInputEditText>(R.id.description).text?.clear()
        requireView().findViewById<AutoCompleteTextView>(R.id.complaintItems).text?.clear()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fragment is registered as the billing client's purchases listener, but updates are not
     * acted on here.
     */
    override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
    }

}
