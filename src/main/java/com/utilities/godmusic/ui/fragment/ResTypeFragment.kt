/*
 * Shows the resources of the type named by the "appBarTitle" argument, which also becomes the
 * screen title. onViewCreated asks the view model to fetch that type, observes its loading flag,
 * errors and resource list, and copies each non-empty list into resources, which backs the
 * adapter. Tapping a row opens the detail screen with the type, that row's title and its
 * videoData.
 */
package com.utilities.godmusic.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import app.music.tabs.ResourceAdapter
import app.common.ui.binding.navigateTo
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.ResourceData
import kotlinx.android.synthetic.main.fragment_res_type.*

class ResTypeFragment : BaseFragment() {
  private val resources = ArrayList<ResourceData>()
  // A missing arguments bundle makes this cast throw on first read.
  private val resourceType by lazy { arguments?.getString("appBarTitle", "") as String }
  private var resourceAdapter: ResourceAdapter? = null


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_res_type, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    title.text = resourceType
    // viewModel is never null here, so the list is always fetched and observed.
    viewModel?.fetchResourceType(resourceType)
    viewModel?.subscriptionStatus?.observe(viewLifecycleOwner, Observer {
      progressView.visibility = if(it==true) View.VISIBLE else View.GONE
    })
    viewModel?.plan?.observe(viewLifecycleOwner, errorObserver)
    viewModel?.resourcesLazy?.observe(viewLifecycleOwner,
      Observer<List<ResourceData>> {
        // A null or empty result leaves the current rows on screen.
        if (it != null && it.isNotEmpty()) {
          resources.clear()
          resources.addAll(it)
          // The safe call skips the refresh while the adapter has not yet been assigned below.
          resourceAdapter?.notifyDataSetChanged()
        }
      }
    )

    // show resource data in rec view
    resourceAdapter = ResourceAdapter(resources, ::onItemClickListener)
    resourceRecyclerView.adapter = resourceAdapter
  }

  private fun onItemClickListener(data: ResourceData) {
    navigateTo(
      R.id.resDetailFragment, bundleOf(
        "appBarTitle" to resourceType, "title" to data.title,
        "data" to data.videoData
      )
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
