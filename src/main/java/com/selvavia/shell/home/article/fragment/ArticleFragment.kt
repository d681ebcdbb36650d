/*
 * Shows an article list with a swipeable, auto-playing banner, driven by ArticleViewModel through
 * data binding and LiveData observers. onCreate reads the page configuration and onCreateView
 * inflates the binding. onViewCreated then runs initView before initViewModel, because the
 * observers use the adapters that initView creates. When the article list is empty, only the
 * banner is shown, in its own container. Otherwise the banner is inflated and passed to the
 * article adapter together with its BannerHelper. One-shot events from the view model end
 * pull-to-refresh, update the load-more footer and open the image viewer or the article detail
 * screen.
 */
package com.selvavia.shell.home.article.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lg.common.extensions.toResString
import com.selvavia.core.common.BannerHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.data.BannerInfo
import com.selvavia.shell.databinding.FooterArticleBannerBinding
import com.selvavia.shell.databinding.FragmentArticleBinding
import com.selvavia.shell.home.article.BaseArticleItem
import com.selvavia.shell.home.article.adapter.ArticleAdapter
import com.selvavia.shell.home.article.adapter.ArticleBannerAdapter
import com.selvavia.shell.home.article.viewmodel.ArticleViewModel
import com.selvavia.shell.homepage.HomePageConfigure
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment(R.layout.fragment_article) {

    private lateinit var binding: FragmentArticleBinding
    private val viewModel by viewModels<ArticleViewModel>()
    private lateinit var bannerAdapter: ArticleBannerAdapter
    private lateinit var articleAdapter: ArticleAdapter
    private var bannerBinding: FooterArticleBannerBinding? = null
    private lateinit var homePageConfigure: HomePageConfigure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The uiType read from this configuration picks the toolbar mode in initView.
        homePageConfigure = HomePageConfigure.newInstance(arguments, "article_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticleBinding.inflate(inflater, container, false).apply {
            // Tying bound LiveData to the view lifecycle stops binding updates once the view is
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ArticleFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewModel()
    }


    /**
     * Used only when there are no articles. Clearing the container before adding means a repeated
     * emission replaces the banner instead of stacking a second one.
     */
    private fun addBannerLayout(bannerInfo: List<BannerInfo>) {
        val footerBinding = FooterArticleBannerBinding.inflate(
            LayoutInflater.from(context),
            binding.flBannerContainer,
            false
        )
        binding.flBannerContainer.removeAllViews()
        binding.flBannerContainer.addView(footerBinding.root)
        footerBinding.viewPager.adapter = bannerAdapter
        bannerAdapter.submitList(bannerInfo)
        BannerHelper(footerBinding.viewPager, footerBinding.root).apply {
            autoPlay()
            lifecycle.addObserver(this)
        }
        bannerBinding = footerBinding
    }

    private fun initView() {
        // Mode 1 hides the toolbar. Mode 2 hides it and sets the title through setTitle instead.
        // Mode 3 shows this fragment's own toolbar with its title. Any other value leaves the
        // toolbar as the layout defines it.
        when (homePageConfigure.uiType) {
            1 -> {
                binding.layoutTitle.toolbar.visibility = View.GONE
            }

            2 -> {
                binding.layoutTitle.toolbar.visibility = View.GONE
                setTitle(R.string.article_fragment_title.toResString())
            }

            3 -> {
                binding.layoutTitle.toolbar.visibility = View.VISIBLE
                binding.layoutTitle.tvTitle.setText(R.string.game_article)
            }
        }
        // These title-bar parts are hidden whatever the uiType.
        binding.layoutTitle.vDownloadCenter.visibility = View.GONE
        binding.layoutTitle.lavDownloadCenter.visibility = View.GONE
        binding.layoutTitle.vDot.visibility = View.GONE
        binding.layoutTitle.includeTitle.root.visibility = View.GONE
        articleAdapter = ArticleAdapter(this, viewModel)
        binding.rvArticles.adapter = articleAdapter
        // One banner adapter is shared by both banner paths; each call to addBannerLayout or
        // submitList attaches it to a newly inflated ViewPager.
        bannerAdapter = ArticleBannerAdapter(this, viewModel)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * The footer is inflated against rvArticles only for layout parameters and is not attached
     * here. When banner is empty the adapter receives a null BannerHelper, and bannerBinding keeps
     * its earlier value.
     */
    private fun submitList(banner: List<BannerInfo>, articleEntities: List<BaseArticleItem>) {
        var bannerHelper: BannerHelper? = null
        if (banner.isNotEmpty()) {
            val footerBinding = FooterArticleBannerBinding.inflate(
                LayoutInflater.from(context),
                binding.rvArticles,
                false
            )
            footerBinding.viewPager.adapter = bannerAdapter
            bannerAdapter.submitList(banner)
            bannerHelper = BannerHelper(footerBinding.viewPager, footerBinding.root).apply {
                autoPlay()
                lifecycle.addObserver(this)
            }
            bannerBinding = footerBinding
        }
        articleAdapter.setData(articleEntities, bannerHelper)
    }

    private fun initViewModel() {

        viewModel.data.observe(viewLifecycleOwner) {
            // The non-null assertion throws if data ever emits null.
            val (banner, articleEntities) = it!!
            if (articleEntities.isEmpty()) {
                binding.groupBanner.visibility = View.VISIBLE
                binding.rvArticles.visibility = View.GONE
                addBannerLayout(banner)
            } else {
                binding.groupBanner.visibility = View.GONE
                binding.rvArticles.visibility = View.VISIBLE
                submitList(banner, articleEntities)
            }
        }

        // Ends the indicator started by the refresh listener set in initView, reporting success.
        viewModel.finishedRefresh.observe(viewLifecycleOwner, EventObserver {
            binding.refreshLayout.finishRefresh(true)
        })

        viewModel.loadMoreState.observe(viewLifecycleOwner, EventObserver {
            articleAdapter.updateLoadMoreStatus(it)
        })

        viewModel.imageViewerDestination.observe(viewLifecycleOwner, EventObserver {
            // The event carries the images, the index to open first and the view the viewer starts
            // from; the images are copied into an ArrayList for toImageViewer.
            val (images, startPosition, view) = it
            IntentUtils.toImageViewer(
                requireContext(),
                view,
                ArrayList(images),
                startPosition,
                true
            )
        })

        viewModel.articleDetailDestination.observe(
            viewLifecycleOwner,
            EventObserver { (articleId, articleTitle) ->
                getContext()?.let {
                    IntentUtils.toArticleDetail(it, articleId, articleTitle)
                }
            })

        // Called after every observer is registered, so the first results and events reach them.
        viewModel.loadData()
    }

}
