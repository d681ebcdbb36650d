/*
 * Shows the games the user has appointed, reusing a generic list base for Game items. It supplies
 * a typed view model exposed as the base's BaseListViewModel, an adapter, and view setup that sets
 * the title and attaches the RecyclerView. It also overrides the empty-state handling to hide the
 * error button.
 */
package com.selvavia.shell.gamecenter.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.common.list.BaseListViewModel
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.gamecenter.adapter.MyAppointedAdapter
import com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModel
import com.selvavia.shell.main.CommonActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyAppointedFragment : Hilt_MyAppointedFragment() {

    /**
     * The concrete view model is held privately and handed to the base only under its
     * BaseListViewModel<Game> type.
     */
    private val _viewModel: MyAppointedViewModel by viewModels()
    override val viewModel: BaseListViewModel<Game>
        get() = _viewModel


    /**
     * The fragment is passed twice, once for each of the adapter's constructor parameters.
     */
    override fun initAdapter(): BaseListAdapter<Game> =
        MyAppointedAdapter(this, this)

    override fun initView() {
        super.initView()
        (activity as? CommonActivity)?.setTitle(getString(R.string.my_appointed))
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
    }

    override fun isEmpty() {
        super.isEmpty()
        // Runs after the base empty handling, hiding the button inside the error layout whenever
        // isEmpty is called.
        binding.layoutError.btnError.visibility = View.GONE
    }
}
