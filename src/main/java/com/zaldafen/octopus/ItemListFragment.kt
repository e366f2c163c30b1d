/*
 * Shows the stored servers in a horizontal RecyclerView, sizing each card from the screen width
 * and routing card events through one callback. Each allItems emission from the activity-scoped
 * view model is submitted to the adapter. The callback either navigates to the edit screen,
 * navigates to the file dialog, or collects an Rx Disposable. dispose() cancels every collected
 * subscription and detaches the adapter. It runs at view creation, when the list detaches from its
 * window after onDestroyView, and in onDestroy.
 */
package com.zaldafen.octopus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldafen.octopus.databinding.FragmentServerListBinding
import com.zaldafen.octopus.opServer.opServer
import com.zaldafen.octopus.opServer.opServerViewModel
import com.zaldafen.octopus.opServer.opServerViewModelFactory
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A Fragment showing the list of servers in a horizontal recyclerview.
 */
class ItemListFragment : Fragment() {

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentServerListBinding? = null
    private val binding get() = _binding!!
    var pWidth : Float = 0f

    private val viewModel: opServerViewModel by activityViewModels {
        // The view model is scoped to the activity, so it outlives this fragment's view; it is
        // built with the DAO from OpServerApplication's database.
        opServerViewModelFactory((activity?.application as OpServerApplication).database.itemDao())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentServerListBinding.inflate(inflater, container, false)
        val metrics = resources.displayMetrics
        val density = metrics.density
        // widthP is in dp and pWidth in pixels. For example, 2560 px at density 2.0 is 1280 dp,
        // giving 2560/2 - 20 = 1260 px per item. 1080 px at density 2.75 is about 393 dp, giving
        // 1080 - 27.5 = 1052.5 px.
        val widthP = metrics.widthPixels / density
        pWidth = metrics.widthPixels.toFloat()
        print("wP: ")
        print(metrics.widthPixels)
        print(", den: ")
        print(metrics.density)
        println("Width: $pWidth")

        // On screens wider than 800dp each item takes half the width
        if(widthP > 800f){
            pWidth = (pWidth / 2) - (10 * density)
        }else{
            pWidth -= (10 * density)
        }

        return binding.root
    }

    /**
     * Subscriptions reported by the adapter (action 3) accumulate here until dispose() cancels
     * them.
     */
    var disposable = emptyList<Disposable>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscriptions left over from an earlier view are cancelled before the new adapter is
        // attached.
        dispose()

        // Handle edit/select/subscription events from the recyclerview
        val listener = { item: opServer, action: Int, toolCount: Int, subscription: Disposable ->
            // Edit
            if (action == 1) {
                val action =
                    ItemListFragmentDirections.actionItemListFragmentToAddItemFragment(
                        "Edit Item", item.uid
                    )
                findNavController().navigate(action)
            }
            // Select
            if (action == 2) {
                val opURL = item.opURL
                val opAPI = item.opAPI
                // Navigation is skipped when either value is null or empty, because
                // FileDialogFragmentArgs requires both as non-null strings.
                if (!opURL.isNullOrEmpty() && !opAPI.isNullOrEmpty()) {
                    val action = ItemListFragmentDirections.actionItemListFragmentToFileDialogFragment(
                        opURL, opAPI, toolCount
                    )
                    findNavController().navigate(action)
                }
            }
            // Subscription
            if (action == 3) {
                disposable += subscription
            }
        }

        // Initialize the recyclerview
        val recyclerView = binding.recyclerView
        val adapter = opServerListAdapter(pWidth, listener)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter

        // Submit the new item list to the adapter when LiveData signals a data change
        viewModel.allItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        println("OnViewCreated")
    }

    /**
     * Clear disposables and remove recyclerview adapter
     */
    private fun dispose() {
        print("Disposing...")
        println(disposable.size)
        for (disp in disposable) {
            disp.dispose()
        }
        disposable = emptyList()
        // The ?. chain lets this run after _binding is nulled; in that case only the subscriptions
        // are cleared.
        _binding?.recyclerView?.adapter = null
    }

    override fun onDestroy() {
        // dispose() passes over the adapter once onDestroyView has cleared the binding.
        dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // dispose() is deferred until the RecyclerView leaves the window, which can happen after
        // _binding is nulled below.
        binding.recyclerView.addOnAttachStateChangeListener( object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                dispose()
            }

            override fun onViewAttachedToWindow(v: View) {
            }
        })
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        println("OnPause")
        super.onPause()
    }

}
