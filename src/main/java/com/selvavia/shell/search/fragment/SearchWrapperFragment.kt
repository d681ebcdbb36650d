/*
 * Runs a search screen: a search field, a default child fragment that always sits in one
 * container, and a result child fragment in a placeholder container shown only for the digest and
 * detail display types. Typed text goes into a PublishSubject that is debounced for 300 ms and
 * filtered by distinctUntilChanged before it calls viewModel.doSearch with DIGEST. Observers on
 * searchLD and pageType feed the shared view model's values back into search and
 * updateDisplayType, which swap the child fragments. search sets mIsAutoSearchDisabled while it
 * writes the field, so its own setText calls do not start auto searches. Display type, key and
 * search type are saved in the instance state and restored in onViewCreated.
 */
package com.selvavia.shell.search.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.KeyboardUtils
import com.lg.common.utils.TextHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.databinding.FragmentSearchWrapperBinding
import com.selvavia.shell.main.CommonBindingFragment
import com.selvavia.shell.search.repository.SearchDao
import com.selvavia.shell.search.viewmodel.SearchWrapperViewModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchWrapperFragment : CommonBindingFragment<FragmentSearchWrapperBinding>() {
    /**
     * These three fields are written to the saved state and read back in onViewCreated. mSearchKey
     * is also passed to the result fragment.
     */
    private var mSearchType = SearchType.DEFAULT
    private var mDisplayType = DisplayType.DEFAULT
    private var mSearchKey: String? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its LiveData.
     */
    private val viewModel: SearchWrapperViewModel by activityViewModels()
    
    // 是否自动搜索延迟搜索
    private var mIsAutoSearchDisabled = false
    /**
     * Stays null until onViewCreated creates it, so text events before then are dropped by the
     * safe calls.
     */
    private var mPublishSubject: PublishSubject<String>? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup, savedInstanceState: Bundle?
    ): FragmentSearchWrapperBinding {
        return FragmentSearchWrapperBinding.inflate(inflater, container, false)
    }

    /**
     * Looks up an existing fragment by tag first, so a recreated view reuses the restored default
     * fragment instead of stacking a second one.
     */
    private fun initDefaultFragment() {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val tag = DisplayType.DEFAULT.toString()
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = SearchDefaultFragment()
        }
        transaction.replace(viewBinding.fragmentDefault.id, fragment, tag)
        transaction.commit()
    }

    private fun initSearchBar() {
        val viewBinding = viewBinding
        // For action id 3 the field hides the keyboard and runs a manual search. Returning false
        // leaves the event to the default handling as well.
        viewBinding.searchEt.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == 3) {
                KeyboardUtils.hideKeyboard(requireActivity())
                search(SearchType.MANUAL, null)
            }
            false
        }
        viewBinding.searchEt.setOnClickListener {
            LogUtils.logSearchInput()
        }
        
        viewBinding.searchBtn.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            search(SearchType.MANUAL, null)
        }
        // Clearing the text fires the watchers below synchronously, so the empty text also
        // switches the page back to DEFAULT.
        viewBinding.deleteIv.setOnClickListener {
            viewBinding.deleteIv.visibility = View.GONE
            viewBinding.btnClear.visibility = View.GONE
            viewBinding.searchEt.setText("")
        }
        viewBinding.btnClear.setOnClickListener {
            viewBinding.deleteIv.visibility = View.GONE
            viewBinding.btnClear.visibility = View.GONE
            viewBinding.searchEt.setText("")
        }
        viewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides both clear controls only for empty text. A null sequence leaves them as
                // they are.
                viewBinding.deleteIv.goneIf(s != null && s.isEmpty())
                viewBinding.btnClear.goneIf(s != null && s.isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        viewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming with it <= ' ' removes spaces and control characters at both ends, so "
                // " counts as empty.
                val trimSearchText = s.toString().trim { it <= ' ' }
                if (trimSearchText.isEmpty()) {
                    // Empty text is still pushed, so distinctUntilChanged sees a change. Typing
                    // the same query again after clearing then emits again.
                    viewModel.changePageType(DisplayType.DEFAULT)
                    mPublishSubject?.onNext(trimSearchText)
                } else if (!mIsAutoSearchDisabled) {
                    mPublishSubject?.onNext(trimSearchText)
                }
            }

        })
        // The array holds one filter from TextHelper.getFilter with 50 and a message, and it
        // replaces any filters the field had.
        val filters: Array<InputFilter?> = arrayOfNulls(1)
        filters[0] = TextHelper.getFilter(50, "最多输入50个字")
        viewBinding.searchEt.filters = filters
        viewBinding.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The placeholder is shown for every type except DEFAULT. Its contents are swapped in one
     * transaction.
     */
    private fun updateDisplayType(type: DisplayType) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        viewBinding.fragmentPlaceholder.visibleIf(type != DisplayType.DEFAULT)
        when (type) {
            DisplayType.DEFAULT -> {
                // DEFAULT removes both tagged result fragments, so leaving and re-entering a
                // result page starts a fresh detail fragment.
                var tag = DisplayType.GAME_DIGEST.toString()
                var fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                tag = DisplayType.GAME_DETAIL.toString()
                fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    transaction.remove(fragment)
                }
            }
            DisplayType.GAME_DIGEST -> {
                val tag = DisplayType.GAME_DIGEST.toString()
                val fragment = childFragmentManager.findFragmentByTag(tag)
                // The digest fragment is reused when one with its tag exists and only gets new
                // params, while the detail case always builds a new instance.
                val searchResultFragment: SearchResultFragment =
                    fragment as? SearchResultFragment ?: SearchResultFragment()
                searchResultFragment.setParams(mSearchKey ?: "", mSearchType.value)
                transaction.replace(viewBinding.fragmentPlaceholder.id, searchResultFragment, tag)
            }
            DisplayType.GAME_DETAIL -> {
                val searchResultFragment: SearchResultFragment = SearchResultFragment()
                searchResultFragment.setParams(mSearchKey ?: "", mSearchType.value)
                transaction.replace(viewBinding.fragmentPlaceholder.id, searchResultFragment, DisplayType.GAME_DETAIL.toString())
            }
        }
        this.mDisplayType = type
        // commitAllowingStateLoss avoids the exception that commit throws when the state has
        // already been saved, since pageType can be delivered around that point.
        transaction.commitAllowingStateLoss()
    }

    /**
     * While a result page is visible, back returns to the default page and consumes the event.
     * Otherwise the superclass handles it.
     */
    override fun onBackPressed(): Boolean {
        if (viewBinding.fragmentPlaceholder.visibility == View.VISIBLE) {
            viewModel.changePageType(DisplayType.DEFAULT)
            return true
        }
        return super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DISPLAY_TYPE, mDisplayType.value)
        outState.putString(KEY_SEARCH_KEY, mSearchKey)
        outState.putString(KEY_SEARCH_TYPE, mSearchType.value)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or unknown search type falls back to DEFAULT through fromString. A missing
        // display int reads as 0, which matches DEFAULT.
        savedInstanceState?.let {
            mSearchKey = it.getString(KEY_SEARCH_KEY)
            mSearchType = SearchType.fromString(it.getString(KEY_SEARCH_TYPE) ?: "")
            val displayValue = it.getInt(KEY_DISPLAY_TYPE)
            mDisplayType = DisplayType.values().firstOrNull { type -> type.value == displayValue } ?: DisplayType.DEFAULT
        }
        // 当重建时，会对 EditText 重新赋值，故会出问题，只在第一次显示时执行即可
        var isFirstShowing = savedInstanceState != null
        // isFirstShowing is true only after recreation. The first debounced emission, caused by
        // the restored field text, is then ignored and the flag is cleared, so later typing
        // searches normally.
        mPublishSubject = PublishSubject.create()
        mPublishSubject?.debounce(300, TimeUnit.MILLISECONDS)
            ?.distinctUntilChanged()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                // Emissions are delayed by debounce and may arrive after the fragment has been
                // detached, when the binding must not be touched.
                if (!isAdded) {
                    return@subscribe
                }
                // debounce 操作，如果此时 editText 中有文字，则去自动搜索
                val editable = viewBinding.searchEt.text
                // Auto search runs only for a non-empty field whose text is not equal to the hint,
                // and never on the first emission after recreation. The non-short-circuit and
                // evaluates every operand.
                if (editable.isNotEmpty() and (viewBinding.searchEt.text != viewBinding.searchEt.hint) and !isFirstShowing) {
                    viewModel.doSearch(SearchType.DIGEST, it)
                }
                isFirstShowing = false
            }
        initSearchBar()
        // Each value is a pair of search type and key, and it is routed through search like a
        // local action.
        viewModel.searchLD.observe(viewLifecycleOwner) {
            this.search(it.first, it.second)
        }
        viewModel.pageType.observe(viewLifecycleOwner) {
            updateDisplayType(it)
        }
        // A manual search with an empty field falls back to this hint, unless the hint contains
        // the default phrase.
        viewBinding.searchEt.hint = arguments?.getString("data_plain_text") ?: "搜索游戏"
        // On a fresh start the page is reset to DEFAULT. After recreation the observer above
        // receives the value pageType already holds, if it has one.
        if (savedInstanceState == null) {
            viewModel.changePageType(DisplayType.DEFAULT)
        }
        initDefaultFragment()
    }

    /**
     * mIsAutoSearchDisabled is true for the whole call, so the setText calls in the branches do
     * not feed the debounce stream. It is cleared at the end.
     */
    fun search(type: SearchType, key: String?) {
        mSearchType = type
        mIsAutoSearchDisabled = true
        when (type) {
            // Fills the field with the cursor at the end and opens the detail page. Unlike the
            // other click branches, it does not add the key to SearchDao.
            SearchType.DEFAULT -> {
                this.mSearchKey = key
                viewBinding.searchEt.setText(key)
                viewBinding.searchEt.setSelection(viewBinding.searchEt.text.length)
                viewModel.changePageType(DisplayType.GAME_DETAIL)
            }
            // The text came from the field itself, so only the key and the page change.
            SearchType.DIGEST -> {
                this.mSearchKey = key
                viewModel.changePageType(DisplayType.GAME_DIGEST)
            }
            SearchType.MANUAL -> run {
                var searchText = viewBinding.searchEt.text.toString().trim { it <= ' ' }
                // For an empty field the hint is used instead. With hint "abc", "abc" is added to
                // SearchDao and searched as DEFAULT. An empty hint, or one containing the default
                // phrase, shows a toast.
                if (searchText.isEmpty()) {
                    searchText = viewBinding.searchEt.hint.toString()
                    if (!TextUtils.isEmpty(searchText) && !searchText.contains("搜索游戏")) {
                        SearchDao.add(
                            searchText
                        )
                        this.search(SearchType.DEFAULT, searchText)
                    } else {
                        ToastHelper.toast("请输入搜索内容")
                    }
                    return@run
                }
                // Repeating the query that the detail page already shows does nothing. For
                // example, "abc" submitted twice opens the page once.
                if ((searchText == mSearchKey) and (mDisplayType == DisplayType.GAME_DETAIL)) {
                    return@run
                }
                this.mSearchKey = searchText
                if (!TextUtils.isEmpty(mSearchKey)) {
                    SearchDao.add(
                        mSearchKey!!
                    )
                    viewModel.changePageType(DisplayType.GAME_DETAIL)
                } else {
                    ToastHelper.toast("请输入搜索内容")
                }
            }
            // key must not be null here, because the !! on mSearchKey throws otherwise. The search
            // is logged with zero counts and recorded in SearchDao.
            SearchType.CLICK_DIGEST -> {
                this.mSearchKey = key
                viewBinding.searchEt.setText(key)
                viewBinding.searchEt.setSelection(viewBinding.searchEt.text.length)
                viewModel.changePageType(DisplayType.GAME_DETAIL)
                LogUtils.logSearch(
                    mSearchKey, 0, 0,
                    SearchType.CLICK_DIGEST.value
                )
                SearchDao.add(
                    mSearchKey!!
                )
            }
            // Records the key before writing the field. A null key throws at key!!.
            SearchType.HISTORY -> {
                this.mSearchKey = key
                SearchDao.add(
                    key!!
                )
                viewBinding.searchEt.setText(key)
                viewBinding.searchEt.setSelection(viewBinding.searchEt.text.length)
                viewModel.changePageType(DisplayType.GAME_DETAIL)
            }
            // Hot words and hot-rank entries share one path, and the key is recorded after it is
            // shown.
            SearchType.HOT,SearchType.HOT_RANK -> {
                mSearchKey = key
                viewBinding.searchEt.setText(key)
                viewBinding.searchEt.setSelection(viewBinding.searchEt.text.length)
                SearchDao.add(mSearchKey!!)
                viewModel.changePageType(DisplayType.GAME_DETAIL)
            }
            else -> {}
        }
        mIsAutoSearchDisabled = false
    }

    /**
     * value is the int written to the saved state. Each constant's toString is also used as a
     * child fragment tag.
     */
    enum class DisplayType(var value: Int) {
        DEFAULT(0), GAME_DIGEST(1), GAME_DETAIL(2)
    }

    /**
     * value is the string saved to state, passed to the result fragment and used in logging.
     */
    enum class SearchType(var value: String) {
        DIGEST("digest"),
        CLICK_DIGEST("digest_click"),
        DEFAULT("default"),
        HISTORY("history"),
        MANUAL("initiative"),
        HOT("remen"),
        HOT_RANK("hot_rank");

        /**
         * DIGEST and CLICK_DIGEST map to the same label.
         */
        fun toChinese(): String {
            return when (this) {
                DIGEST -> "词条搜索"
                DEFAULT -> "默认搜索"
                MANUAL -> "主动搜索"
                HOT -> "搜索热词"
                CLICK_DIGEST -> "词条搜索"
                HISTORY -> "历史搜索"
                HOT_RANK -> "热搜榜单"
            }
        }

        companion object {
            @JvmStatic
            fun fromString(typeString: String): SearchType {
                for (it in values()){
                    if(typeString == it.value){
                        return it
                    }
                }
                return DEFAULT
            }
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated.
     */
    companion object {
        const val KEY_DISPLAY_TYPE = "display_type"
        const val KEY_SEARCH_KEY = "search_key"
        const val KEY_SEARCH_TYPE = "search_type"
    }
}
