package xk0

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.protect.WebsiteListType
import logging.ErrorLogger

/**
 * A page of the website-access screen: one list of approved or blocked websites ([WebsiteListType])
 * of a device, a person or the location, with a field to add a site and a remove button on each.
 */
class ManageWebsitesFragment : Fragment(R.layout.fragment_manage_websites), ManageWebsitesView {

    /** The screen that hosts the pages: it resets its pull-to-refresh once a page's list is loaded. */
    interface Listener {
        fun resetMotionLayout()
    }

    lateinit var presenter: ManageWebsitesPresenter

    private val adapter = WebsitesAdapter { presenter.remove(it) }

    private val listType: WebsiteListType
        get() = requireArguments().getSerializable(ARG_TYPE) as WebsiteListType

    private val approved: Boolean
        get() = listType == WebsiteListType.DEVICE_APPROVED_WEBSITES ||
            listType == WebsiteListType.PERSON_APPROVED_WEBSITES ||
            listType == WebsiteListType.LOCATION_APPROVED_WEBSITES

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.websitesDescription).setText(
            if (approved) R.string.manage_websites_approved_description else R.string.manage_websites_blocked_description
        )
        view.findViewById<RecyclerView>(R.id.websitesList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val input = view.findViewById<EditText>(R.id.websiteInput)
        view.findViewById<View>(R.id.addWebsiteButton).setOnClickListener { presenter.add(input.text.toString()) }
        presenter.start(listType, requireArguments().getString(ARG_ID))
    }

    override fun onDestroyView() {
        presenter.stop()
        super.onDestroyView()
    }

    /** Reads the list from the cloud again. */
    fun refresh() = presenter.load()

    override fun showWebsites(websites: List<String>) {
        adapter.submit(websites)
        val view = view ?: return
        view.findViewById<View>(R.id.websitesEmpty).visibility = if (websites.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onWebsiteAdded() {
        view?.findViewById<EditText>(R.id.websiteInput)?.text?.clear()
    }

    override fun onLoadFinished() {
        (activity as? Listener)?.resetMotionLayout()
    }

    override fun showError(throwable: Throwable) {
        ErrorLogger.log(throwable, "Website access")
        val context = context ?: return
        Toast.makeText(
            context, if (throwable is ConnectionException) R.string.no_internet else R.string.plume_network_down, Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        private const val ARG_TYPE = "website_list_type"
        private const val ARG_ID = "target_id"

        /** A page of [type]'s websites; [id] is the device's MAC or the person's id, null for the location. */
        fun newInstance(type: WebsiteListType, id: String?) = ManageWebsitesFragment().apply {
            arguments = bundleOf(ARG_TYPE to type, ARG_ID to id)
        }
    }
}
