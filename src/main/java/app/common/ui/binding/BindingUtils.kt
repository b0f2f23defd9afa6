@file:JvmName("BindingUtils")

package app.common.ui.binding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.home.ActionHolder

// Clicks within a second of the previous one on the same view are ignored (DebouncedClickListener).
fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnClickListener(ActionHolder(action))

// clearTask starts the activity in a fresh task, clearing the activities that were on it.
fun Context.launch(cls: Class<*>, bundle: Bundle? = null, clearTask: Boolean = false) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    if (clearTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

fun Fragment.launchActivity(cls: Class<*>, bundle: Bundle?) = requireActivity().launch(cls, bundle)

fun Fragment.navigateTo(destId: Int, args: Bundle?) = findNavController().navigate(destId, args)

fun TextView.setHtml(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
