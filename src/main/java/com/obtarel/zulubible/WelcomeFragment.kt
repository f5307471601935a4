/*
 * Drives the home screen: it applies the saved theme, connects the billing client and checks
 * subscriptions to decide whether ads load, and reads display preferences (language mode, text
 * size, typeface) into shared fields of AdsInitializer. It keeps one verse per calendar day in
 * preferences and streams that verse from the view model into a one-column list. The options menu
 * moves to other screens, opens store or chat links, offers a subscription dialog, and switches
 * themes by saving the choice and restarting the activity. The billing client is built in
 * onViewCreated and must exist before onResume or queryProductDetails use it.
 */
package com.obtarel.zulubible

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obtarel.zulubible.databinding.FragmentWelcomeBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.onesignal.OneSignal
import app.adapter.FoodForSoulAdapter
import app.adapter.AdsInitializer.initializeAds
import app.adapter.AdsInitializer.languageMode
import app.adapter.AdsInitializer.showInterstitialAd
import app.adapter.AdsInitializer.textSize
import app.adapter.AdsInitializer.themeColor
import app.adapter.AdsInitializer.typeface
import app.adapter.AdsInitializer.typefaceNo
import app.listeners.QuizClickListener
import app.listeners.WelcomeClickListener
import kotlinx.coroutines.launch
import app.ui.BillingAdsHandler
import app.ui.DialogClickHandler
import app.ui.DialogMessageTextSizeListener
import app.ui.HolyBibleVerse
import ui.ProductDetailsListener
import app.ui.SubscriptionCheckListener
import app.ui.WelcomeDialogClickListener
import app.ui.WelcomeSubscribeClickListener
import app.ui.YearOptionClickListener
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory
import java.time.LocalDate

class WelcomeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: FragmentWelcomeBinding? = null
    /**
     * Assigned in onViewCreated; onResume and queryProductDetails throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var billingClient: BillingClient
    /**
     * Assigned only when the "showAds" flag is true, so it stays uninitialized when ads are off.
     */
    lateinit var mAdView: AdView
    lateinit var recyclerView: RecyclerView
    /**
     * Receives purchase updates from the billing client built in onViewCreated.
     */
    private val purchaseListener = BillingAdsHandler(this@WelcomeFragment)
    /**
     * Mirrors the "Theme" preference: 0 selects the Black style, any other value the default
     * AppTheme.
     */
    private var theme = 0

    // Candidate verse numbers; one is picked at random for the verse of the day
    private val randomVerseId = listOf(
        28069, 27970, 28249, 18419, 18120, 17708, 17723, 18540, 17673, 29443,
        29447, 29396, 30565, 30608, 30588, 30549, 17820, 18678, 30625, 17760,
        28080, 28015, 30375, 18462, 18465, 5735, 14101, 14240, 14298, 14356,
        16076, 14397, 5861, 22692, 30545, 19647, 15701, 30629, 26393, 26703,
        26046, 26321, 26690, 30611, 26055, 30639, 26713, 30602, 30622, 30615,
        30596, 30639, 30602, 26684, 26682, 26665, 30550, 26124, 26153, 26143,
        26157, 26510, 16459, 26057, 28092, 26675, 23789, 26760, 26713, 27991,
        24148, 28317, 26137
    ).random()
    val whatsAppUri: Uri = Uri.parse("https://wa.me/+10000000000")
    private val telegramUri: Uri = Uri.parse("https://t.me/+ExampleInviteCode")
    private val playSearchUri: Uri = Uri.parse("https://play.google.com/store/search?q=pub:Example Publisher&c=apps")
    private val playStoreUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=com.obtarel.zulubible")
    /**
     * Scoped to the activity, so other screens see the same instance, including responseWord set
     * before quiz navigation; the factory casts the application to BibleApplication to reach the
     * DAO.
     */
    private val viewModel: AllBooksViewModel by activityViewModels {
        AllBooksViewModelFactory((activity?.application as BibleApplication).database.bibleDao())
    }

    /**
     * Picks the activity style from the stored "Theme" value before the fragment inflates its
     * layout, so the views take on that style; with nothing stored the default 1 selects AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val defaultValue = 1
        val blackTheme = R.style.Black
        val black = requireActivity()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("Theme", defaultValue) == 0
        activity?.setTheme(
            if (black) {
                blackTheme
            } else {
                R.style.AppTheme
            }
        )
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Reads the same key into the field; here the fallback is the field's current value, 0,
        // not the 1 used above.
        theme = requireActivity().getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).getInt("Theme", theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu, menu)
        menu.findItem(R.id.share_option)
    }

    /**
     * Any handled item falls through to return true; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val telegramIntent = Intent(Intent.ACTION_VIEW, telegramUri)
        val whatsAppIntent = Intent(Intent.ACTION_VIEW, whatsAppUri)
        val playIntent = Intent(Intent.ACTION_VIEW, playSearchUri)
        val playStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUri)
        when (item.itemId) {
            // Both bookmark ids lead to the same destination.
            R.id.bookmarks, R.id.bookmark -> view?.findNavController()?.navigate(
                R.id.action_welcomeFragment_to_bookmarkFragment
            )

            R.id.more_apps -> context?.startActivity(playIntent)

            R.id.search -> {
                showInterstitialAd(requireActivity())
                view?.findNavController()?.navigate(R.id.action_welcomeFragment_to_dailyVerseFragment)
            }

            R.id.quiz -> {
                // The level chooser reads this word from the shared view model, so it is set
                // before navigating; share_option below does the same.
                viewModel.responseWord = "Rookie"
                findNavController().navigate(R.id.action_welcomeFragment_to_levelChooserFragment)
            }

            R.id.rate_app -> context?.startActivity(playStoreIntent)
            R.id.noAds -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.let {
                    it.setIcon(R.drawable.ic_stat_onesignal_default)
                    it.setTitle("Subscribe")
                    it.setMessage(R.string.subscribe)
                    it.setPositiveButton("Continue to pick a plan", WelcomeSubscribeClickListener(this, 0))
                    it.setNegativeButton("Cancel subscription ", WelcomeDialogClickListener(this, 0))
                }
// Set other dialog properties.
                val dialog = builder.create()
                // The message view exists only once the dialog is shown, so text sizing is done in
                // the show listener; this dialog passes 2, the language dialog 0.
                dialog.setOnShowListener(DialogMessageTextSizeListener(dialog, 2))
                dialog.setCancelable(true)
                dialog.show()
            }

            R.id.sidemenu -> {
                view?.findNavController()?.navigate(R.id.action_welcomeFragment_to_settingsFragment)
            }

            // Both theme items finish and relaunch the same activity class so onCreate runs again
            // with the new value; apply updates the in-memory preferences at once, so the
            // relaunched activity reads the new "Theme" even before the write reaches disk.
            R.id.Brown -> {
                val welcomeActivity = activity!!
                welcomeActivity.finish()
                welcomeActivity.startActivity(Intent(welcomeActivity, welcomeActivity.javaClass))
                // This item stores theme 1 with black color; the black item stores theme 0 with
                // white, the pair read back in onCreate and onViewCreated.
                theme = 1
                themeColor = R.color.black
                requireActivity().getSharedPreferences(
                    PREFS_NAME,
                    Context.MODE_PRIVATE
                ).edit()
                    .let {
                        it.putInt("Theme", 1)
                        it.putInt("color", R.color.black)
                        it.apply()
                    }
            }

            R.id.black -> {
                val welcomeActivity = activity!!
                welcomeActivity.finish()
                welcomeActivity.startActivity(Intent(welcomeActivity, welcomeActivity.javaClass))
                theme = 0
                themeColor = R.color.white
                requireActivity().getSharedPreferences(
                    PREFS_NAME,
                    Context.MODE_PRIVATE
                ).edit()
                    .let {
                        it.putInt("Theme", 0)
                        it.putInt("color", R.color.white)
                        it.apply()
                    }
            }

            R.id.share_option -> {
                viewModel.responseWord = "Rookie"
                findNavController().navigate(R.id.action_welcomeFragment_to_levelChooserFragment)
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    /**
     * Clearing the binding stops the fragment from holding the destroyed view hierarchy while it
     * stays alive on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Checks subscriptions again each time the screen resumes; the listener gets the three product
     * ids and the "Ads" preferences that hold the showAds flag read in onViewCreated.
     */
    override fun onResume() {
            super.onResume()
        val productList = listOf(
            "one_year_subscription",
            "one_month_subscription",
            "six_month_subscription"
        )
        val sharedPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        billingClient.queryPurchasesAsync(
            queryPurchasesParams,
            SubscriptionCheckListener(productList, sharedPrefs)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The billing library requires enablePendingPurchases before build; purchaseListener
        // receives purchase updates.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()
        connectBillingClient()
        val sharedPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // Ads are on by default; only a stored false hides the banner.
        if (sharedPrefs.getBoolean("showAds", true)) {
            initializeAds(requireContext())
            mAdView = view.findViewById(R.id.adView2)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        } else binding!!.adView2.visibility = View.GONE

        val date = System.currentTimeMillis()
        // Records the visit time in milliseconds in the "Ads" preferences.
        sharedPrefs.edit().putLong("checkDate", date).apply()
        val themePrefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Falls back to black when no color was ever saved by the theme menu items.
        themeColor = themePrefs.getInt("color", R.color.black)

        val prefs = requireActivity().getSharedPreferences("com.obtarel.zulubible", Context.MODE_PRIVATE)
        // 0 means no language choice is stored; while it stays 0 the dialog below opens each time
        // the view is created.
        languageMode = prefs.getInt("showOption", 0)
        if (languageMode == 0) {
            val sharedPreferences =
                requireActivity().getSharedPreferences("com.obtarel.zulubible", Context.MODE_PRIVATE)
            val builder = AlertDialog.Builder(requireContext())
            builder.let {
                it.setIcon(R.drawable.ic_stat_onesignal_default)
                it.setTitle("Choose your option")
                it.setMessage("Please choose the option/ language you want to use for this bible app.\n You can choose IsiZulu only, English only or Both at once.\n Thank you")
                // All three buttons receive the same preference file plus a code: "Both" and
                // "IsiZulu only" pass 1, "English Only" passes 2, each to a different listener
                // class.
                it.setPositiveButton("Both", YearOptionClickListener(sharedPreferences, 1))
                it.setNegativeButton("IsiZulu only", DialogClickHandler(sharedPreferences, 1))
                it.setNeutralButton("English Only", WelcomeSubscribeClickListener(sharedPreferences, 2))
            }
// Set other dialog properties.
            val dialog = builder.create()
            dialog.setOnShowListener(DialogMessageTextSizeListener(dialog, 0))
            dialog.setCancelable(true)
            dialog.show()
        }


        // LocalDate.toString gives the yyyy-MM-dd form, so equal strings mean the same local day.
        // On the first visit of a day the random pick is stored and shown; every later visit that
        // day finds a matching "day" and reuses the stored "verseNo", whose default 0 applies only
        // if the number is missing.
        val savedDay = prefs.getString("day", "")
        val localDate = LocalDate.now().toString()
        val verseNo: Int
        if (savedDay == localDate) verseNo = prefs.getInt("verseNo", 0) else {
            prefs.edit().putString("day", localDate).apply()
            verseNo = randomVerseId
            prefs.edit().putInt("verseNo", verseNo).apply()
        }
        // Defaults are size 22 and typeface code 7 when nothing is stored.
        textSize = prefs.getInt("textSize", 22)
        typefaceNo = prefs.getInt("typefaceno", 7)
        // Codes 1 to 12 load bundled font files and 14 to 18 use built-in families; 0, 13 and any
        // other code fall to the italic file in else. With the default 7 the SemiBold NunitoSans
        // file is loaded.
        typeface = when (typefaceNo) {
            1 -> Typeface.createFromAsset(requireContext().assets,"fonts/ACaslonPro-Semibold.otf")
            2 -> Typeface.createFromAsset(requireContext().assets,"fonts/CarterOne-Regular.ttf")
            3 -> Typeface.createFromAsset(requireContext().assets,"fonts/EBGaramond-Bold.ttf")
            4 -> Typeface.createFromAsset(requireContext().assets,"fonts/GenBkBasI.ttf")
            5 -> Typeface.createFromAsset(requireContext().assets,"fonts/GentiumBasic-Bold.ttf")
            6 -> Typeface.createFromAsset(requireContext().assets,"fonts/NunitoSans-ExtraBold.ttf")
            7 -> Typeface.createFromAsset(requireContext().assets,"fonts/NunitoSans-SemiBold.ttf")
            8 -> Typeface.createFromAsset(requireContext().assets,"fonts/OpenSans-ExtraBold.ttf")
            9 -> Typeface.createFromAsset(requireContext().assets,"fonts/OpenSans-SemiBold.ttf")
            10 -> Typeface.createFromAsset(requireContext().assets,"fonts/Roboto-Medium.ttf")
            11 -> Typeface.createFromAsset(requireContext().assets,"fonts/sanfranciscodisplay-light-webfont.ttf")
            12 -> Typeface.createFromAsset(requireContext().assets,"fonts/sanfranciscodisplay-medium-webfont.ttf")
            14 -> Typeface.DEFAULT
            15 -> Typeface.DEFAULT_BOLD
            16 -> Typeface.MONOSPACE
            17 -> Typeface.SANS_SERIF
            18 -> Typeface.SERIF
            else -> Typeface.createFromAsset(requireContext().assets,"fonts/SourceSansPro-Italic.ttf")
        }

        // Notification opens are handed to a BillingAdsHandler built with this fragment, the same
        // class used for purchaseListener.
        OneSignal.setNotificationOpenedHandler(BillingAdsHandler(this))




        recyclerView = binding!!.recyclerView
        // A grid with span count 1 lays items out in one column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        val adapter = FoodForSoulAdapter()
        recyclerView.adapter = adapter

        // Collection lasts as long as the view's lifecycle. Each emission replaces the
        // adapter's whole list.
        viewLifecycleOwner.lifecycleScope.launch {
            // Queries by the day's verseNo chosen above.
            viewModel.getVerse(verseNo).collect { verse ->
                adapter.submitList(verse)
            }
        }

        // Both testament buttons get code 1 along with this fragment and the root view.
        binding!!.newTestament.setOnClickListener(QuizClickListener(1, this, view))

        binding!!.oldTestament.setOnClickListener(WelcomeClickListener(1, this, view))
    }

    /**
     * Once setup reports OK, subscription purchases are queried with a handler holding the "Ads"
     * preferences. On disconnect the method calls itself again, so reconnection repeats each time
     * the service drops, with no delay or retry limit.
     */
    fun connectBillingClient() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val sharedPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
                    billingClient.queryPurchasesAsync(
                        queryPurchasesParams,
                        BillingAdsHandler(sharedPrefs)
                    )
                }
            }

            override fun onBillingServiceDisconnected() { // Try to restart the connection.
                connectBillingClient()
            }
        })
    }

    /**
     * Builds a one-product subscription query whose id comes from productType, where !! throws
     * NullPointerException on null; productId and this fragment go to ProductDetailsListener,
     * which receives the result.
     */
    fun queryProductDetails(
        productId: String?,
        productType: String?
    ) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productType!!)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        val listener1 = ProductDetailsListener(productId, this)
        billingClient.queryProductDetailsAsync(params, listener1)
    }

    /**
     * A (HolyBibleVerse) -> Unit that ignores its argument, for callers that need such a function
     * but no action.
     */
    object EmptyResultCallback : (HolyBibleVerse) -> Unit {
        override fun invoke(verse: HolyBibleVerse) {}
    }

    companion object {
        /**
         * Name of the preference file holding "Theme" and "color".
         */
        const val PREFS_NAME = "sharedPrefs"
        const val UNSET = 0
    }


}
