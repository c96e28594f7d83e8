/*
 * Shows a dialog with one button per account passed in the dialog arguments, each labelled with
 * the account id. A tap reports the account to the activity-scoped view model, then to the
 * optional callback, then dismisses the dialog. Dependencies are injected in onAttach, before the
 * view is built, and both the view model factory and the title lookup rely on that. The inner
 * adapter redraws all rows whenever its list is reassigned.
 */
package com.zenlafen.plume.presentation.signin

import accountdialogargs.SelectAccountDialogArgs
import accountselection.SelectAccountViewModel
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenlafen.bell.network.model.Account
import com.zenlafen.plume.iguana.R
import dialog.BaseDialog
import injection.FragmentInjector
import kotlin.properties.Delegates
import resources.ResourceProvider
import viewextensions.inflate

class BlurredAccountSelectDialog : BaseDialog() {
    /**
     * Filled by FragmentInjector in onAttach. Reading it earlier throws, because it is lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var resourceProvider: ResourceProvider

    private var onAccountSelected: ((Account) -> Unit)? = null

    private lateinit var accountAdapter: AccountAdapter
    override val layout = R.layout.dialog_select_account

    // Scoped to the hosting activity's view model store
    private val viewModel: SelectAccountViewModel by activityViewModels { viewModelFactory }
    override val cancelOnTouchOutside = true

    override fun onDialogViewCreated(dialogHolder: View) {
        accountAdapter = AccountAdapter()

        dialogHolder.findViewById<RecyclerView>(R.id.selectAccountContainer).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = accountAdapter
        }

        // With no arguments the adapter keeps its empty list, so only the header is shown.
        arguments?.let {
            SelectAccountDialogArgs.fromBundle(it).apply {
                // Assigning the list fires the observable delegate, which refreshes the
                // RecyclerView.
                accountAdapter.accountList = accountList.toList()
            }
        }

        // resourceProvider picks between the normal and business title ids.
        dialogHolder.findViewById<AppCompatTextView>(R.id.selectAccountHeader).text = resourceProvider.getString(
            normalStringId = R.string.select_account_dialog_title,
            businessStringId = R.string.select_account_dialog_title_business
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach and precedes onDialogViewCreated, so viewModelFactory
        // and resourceProvider are set before the view uses them.
        FragmentInjector.inject(this)
    }

    inner class AccountAdapter : RecyclerView.Adapter<AccountAdapter.AccountViewHolder>() {
        private val layoutResId = R.layout.viewholder_account_select_item

        /**
         * Every assignment calls notifyDataSetChanged, even for an equal list, so all rows are
         * rebound.
         */
        var accountList: List<Account> by Delegates.observable(emptyList()) { _, _, _ ->
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountViewHolder(parent.inflate(layoutResId))
        override fun getItemCount() = accountList.size
        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            holder.bind(accountList[position])
        }

        inner class AccountViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            private val accountButton: MaterialButton = itemView.findViewById(R.id.accountButton)

            fun bind(account: Account) = accountButton.run {
                text = account.id
                // The view model is told first, then the callback if one is set, and the dialog is
                // dismissed last.
                setOnClickListener {
                    viewModel.selectAccount(account)
                    onAccountSelected?.invoke(account)
                    dismiss()
                }
            }
        }
    }
}
