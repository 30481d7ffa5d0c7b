/*
 * Shows the My NPS screen, whose three tappable rows each open the web view destination with a
 * title and URL held by MyNPSViewModel. When the view is created, it starts a fetch only if no NPS
 * title is stored yet. It shows the injected loader while the view model's loading state is true.
 * It also installs the layout's toolbar as the action bar, with a back arrow.
 */
package com.telmefen.imuthoot.ui.mynps

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.databinding.FragmentMyNpsBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import loading.Loader

import viewutils.bindClick

@AndroidEntryPoint
class MyNPSFragment : Hilt_MyNPSFragment(R.layout.fragment_my_nps) {

    @Inject
    lateinit var loader: Loader

    val viewModel: MyNPSViewModel by viewModels()
    lateinit var binding: FragmentMyNpsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's constructor already inflated the layout, so this only binds it; every
        // binding access below depends on it.
        binding = FragmentMyNpsBinding.bind(view)

        // Load the NPS details only when they have not been fetched yet
        if (viewModel.npsTitle.isNullOrEmpty()) {
            val model = viewModel
            // Launching in the view model's scope lets the fetch outlive a view recreated by
            // rotation.
            model.viewModelScope.launch {
                model.fetchNps()
            }
        }

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer(::loadingState)
        )

        binding.layout.bindClick {
            // Title and URL are read when the row is tapped, so a tap before the fetch finishes
            // passes whatever the view model holds then, possibly null.
            navigateToWebPage(viewModel.npsTitle, viewModel.npsURL)
        }

        binding.layout1.bindClick {
            navigateToWebPage(viewModel.faqTitle, viewModel.faqURL)
        }

        binding.layout2.bindClick {
            navigateToWebPage(viewModel.esignTitle, viewModel.eSignURL)
        }

        (activity as AppCompatActivity).let { activity ->
            activity.setSupportActionBar(binding.toolbarBinding.toolbar)

            // The action bar title is blanked and the custom TextView shows the name instead; the
            // arrow goes through the back dispatcher, so the activity's own back handling runs.
            activity.supportActionBar?.let {
                it.show()
                it.setDisplayHomeAsUpEnabled(true)
                it.setTitle("")
                binding.toolbarBinding.title.text = getString(R.string.my_nps)
                binding.toolbarBinding.toolbar.setNavigationOnClickListener {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun loadingState(isLoading: Boolean) {
        if (isLoading) loader.show() else loader.dismiss()
    }

    /**
     * Null title or URL values are stored as null under their keys.
     */
    private fun navigateToWebPage(title: String?, url: String?) {
        val bundle = Bundle().apply {
            putString("title", title)
            putString("url", url)
        }
        findNavController().navigate(R.id.webViewFragment, bundle, null)
    }

}
