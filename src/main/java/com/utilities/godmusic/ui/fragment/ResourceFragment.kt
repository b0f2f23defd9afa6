/*
 * Menu of resource types: tapping keyboard or guitar opens resTypeFragment with that type's string
 * as its app bar title.
 */
package com.utilities.godmusic.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.common.ui.binding.navigateTo
import app.common.ui.binding.setDebouncedClickListener
import com.utilities.godmusic.R
import kotlinx.android.synthetic.main.fragment_resource.*

class ResourceFragment : BaseFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_resource, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // getString reads the label from resources at tap time, so the bundle carries the text itself
    // rather than a resource id.
    keyboard.setDebouncedClickListener { onTypeClickListener(getString(R.string.keyboard)) }
    guitar.setDebouncedClickListener { onTypeClickListener(getString(R.string.guitar)) }
  }

  // The type name is the list's title and the type ResTypeFragment fetches
  private fun onTypeClickListener(type: String) {
    // The bundle holds only appBarTitle; nothing else tells the next screen which type was chosen.
    navigateTo(R.id.resTypeFragment, bundleOf("appBarTitle" to type))
  }
}
