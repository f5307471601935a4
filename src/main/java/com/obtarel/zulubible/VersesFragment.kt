/*
 * Shows the verses of one chapter of one book as a list, where tapping a verse toggles it in a
 * selection that a bottom bar of share, copy, audio and bookmark buttons acts on. onCreate reads
 * the book index, chapter and display name from the arguments, onCreateView builds the binding,
 * onViewCreated wires ads, the rating prompt, the adapter, the verse flow and the buttons, and
 * onDestroyView releases speech and clears the selection. The selection lives in shared
 * collections on AdsInitializer, so every handler reads and changes the same state. The ViewModel
 * comes from the activity's store.
 */
package com.obtarel.zulubible

import util.ViewFinder
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.coroutineScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.zulubible.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.db.PostRunnable
import app.ui.MessageTextSizeListener
import app.ui.NextVerseClickListener
import app.ui.RateAppDialogListener
import app.ui.RemindLaterDialogListener
import app.ui.SaveVerseClickListener
import app.ui.SearchAndResetClickListener
import app.ui.ShareVersesClickListener
import app.listeners.MenuClickListener
import app.listeners.ResultClickListener
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.properties.Delegates
import app.adapter.AdsInitializer
import app.adapter.VerseListAdapter
import binding.VersesFragmentBinding
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory

class VersesFragment : Fragment(), TextToSpeech.OnInitListener {
    /**
     * Created in onViewCreated with this fragment as the init listener; onDestroyView checks
     * isInitialized before stopping it.
     */
    lateinit var tts: TextToSpeech

    private lateinit var recyclerView: RecyclerView

    /**
     * Assigned only in onViewCreated's ads-enabled branch; when ads are off it stays unset and
     * binding.adView is used instead.
     */
    private lateinit var adView: AdView

    /**
     * Reading book or chapter before onCreate assigns them, or when the fragment has no arguments,
     * throws IllegalStateException from Delegates.notNull.
     */
    var book: Int by Delegates.notNull()
    var chapter: Int by Delegates.notNull()

    lateinit var realName: String

    /**
     * Fixed link targets for the options menu; rateAppUri also backs the rating dialog's Rate
     * button.
     */
    private val whatsAppUri: Uri = Uri.parse("https://wa.me/+15550000000")
    private val telegramUri: Uri = Uri.parse("https://t.me/+ExampleInviteLink")
    private val moreAppsUri: Uri = Uri.parse("https://play.google.com/store/search?q=pub:Sample Publisher&c=apps")
    private val rateAppUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=com.obtarel.zulubible")

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! reads in click handlers rely
     * on the view still existing.
     */
    @JvmField var binding: VersesFragmentBinding? = null

    /**
     * The lazy delegate resolves on first access, and that access must come after the fragment is
     * attached, because the store provider calls requireActivity.
     */
    val viewModel: AllBooksViewModel by createViewModelLazy(
        AllBooksViewModel::class,
        ViewModelStoreProvider(this)
    ) {
        // The factory runs only when the activity's store has no AllBooksViewModel yet; a null
        // activity or a different Application class makes this cast throw.
        val app = activity?.application as BibleApplication
        AllBooksViewModelFactory(app.getDatabase().bibleDao())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so absent arguments select book 0 and
            // chapter 0 rather than failing.
            book = it.getInt(BOOK_NAME_KEY)
            chapter = it.getInt(CHAPTER_KEY)
            // The string template turns a missing name into the text "null" instead of leaving
            // realName unset.
            realName = "${it.getString(REAL_NAME_KEY)}";

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_verses, container, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        val adView = requireChild<AdView>(R.id.adView)
        val audio = requireChild<ImageButton>(R.id.audio)
        val backButton = requireChild<ImageView>(R.id.back_button)
        val bookmark = requireChild<ImageButton>(R.id.bookmark)
        val bottomLayout = requireChild<ConstraintLayout>(R.id.bottom_layout)
        val chapterTextView = requireChild<TextView>(R.id.chapter_text_view)
        val copy = requireChild<ImageButton>(R.id.copy)
        val divider1 = requireChild<View>(R.id.divider1)
        // Checked only for presence; the binding has no field for this view.
        requireChild<LinearLayout>(R.id.linear)
        val nextButton = requireChild<ImageView>(R.id.next_button)
        val verseList = requireChild<RecyclerView>(R.id.recycler_view)
        val share = requireChild<ImageButton>(R.id.share)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout

        // Arguments are positional, so their order must match the VersesFragmentBinding
        // constructor.
        binding = VersesFragmentBinding(
            root,
            adView,
            audio,
            backButton,
            bookmark,
            bottomLayout,
            chapterTextView,
            copy,
            divider1,
            nextButton,
            verseList,
            share
        )

        return root
    }

    override fun onDestroyView() {
        if (::tts.isInitialized) {
            tts.stop()
            tts.shutdown()
        }

        // Clears all five shared selection collections so a selection does not carry over to the
        // next verses screen.
        AdsInitializer.selectedPositions.clear()
        AdsInitializer.selectedVerses.clear()
        AdsInitializer.selectedText.clear()
        AdsInitializer.selectedTexts.clear()
        AdsInitializer.selectedNumbers.clear()
        super.onDestroyView()
        // Cleared after super so the binding is not used once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated on each new view; onInit picks the language once the engine reports success.
        tts = TextToSpeech(requireContext(), this)
        val prefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // A missing checkDate reads as 0, so on first run the elapsed time always passes the
        // four-hour limit.
        val checkDate = prefs.getLong("checkDate", 0L)
        val currentDate = System.currentTimeMillis()
        val sharedPref = requireActivity().getSharedPreferences("com.obtarel.zulubible", Context.MODE_PRIVATE)

        // 4*60*60*1000 is 14,400,000 ms; for example, with checkDate 1,000,000 the dialog shows
        // once the clock reaches 15,400,000 and the rateApp flag is still true.
        if (currentDate - checkDate >= 4*60*60*1000 && sharedPref.getBoolean("rateApp", true)){

            val googlePlayIntent = Intent(Intent.ACTION_VIEW, rateAppUri)

            val rateDialogBuilder = AlertDialog.Builder(requireContext())
            rateDialogBuilder.setIcon(R.drawable.ic_stat_onesignal_default)
            rateDialogBuilder.setTitle("Do you Love this App?")
            rateDialogBuilder.setMessage("We request that you rate us a 5 star on Play store.\n Your 5 star rating will enable this good app to be seen by everyone.\n Thank you")
            // The listener gets the file holding the rateApp flag plus the store intent.
            rateDialogBuilder.setPositiveButton("Rate",
                RateAppDialogListener(sharedPref, this, googlePlayIntent)
            )
            // The listener gets the "Ads" file holding checkDate plus this visit's time.
            rateDialogBuilder.setNegativeButton("Remind me later",
                RemindLaterDialogListener(prefs, currentDate)
            )
            val rateDialog = rateDialogBuilder.create()
            // Registered before show so the listener runs when the dialog appears.
            rateDialog.setOnShowListener(MessageTextSizeListener(rateDialog))
            rateDialog.setCancelable(true)
            rateDialog.show()
        }

        // Resets the selection lists at view creation so entries left from a previous screen are
        // not shown as selected.
        AdsInitializer.selectedTexts.clear()
        AdsInitializer.selectedVerses.clear()
        AdsInitializer.selectedPositions.clear()

        val advPrefs = requireActivity().getSharedPreferences("Ads",
            Context.MODE_PRIVATE)

        // showAds defaults to true, so ads appear until something stores false.
        if (advPrefs.getBoolean("showAds", true)) {

            // Requested on every view creation while ads are on, independent of ChapterCollector's
            // check for a loaded ad.
            AdsInitializer.showInterstitialAd(requireContext())
            adView = view.findViewById(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        } else {
            Log.d("No Ads", "Subscription available")
            // Hides the banner so it takes no space when ads are off.
            binding!!.adView.visibility = View.GONE
        }

        // This local shadows the field for the rest of the method; lambdas below still read
        // this.binding so they see it after later changes.
        val binding = this.binding!!
        recyclerView = binding.recyclerView
        // The bottom bar starts hidden and appears only once a verse is selected.
        binding.bottomLayout.visibility = View.GONE

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Runs on each verse tap and toggles that verse in the shared selection, keyed by its
        // formatted string.
        val verseAdapter = VerseListAdapter { verse ->
            val translationType = ""

            val translation = if (translationType == "English") {

                verse.englishText
            } else {
                verse.localText
            }
            // For verse 3 this builds "3. " followed by the text and a newline, the same key
            // stored in selectedVerses and appended to selectedText.
            val verseString = "${verse.verseNumber}. $translation\n"
            // Looked up before the branch so removal can cut exactly this verse's text out of the
            // combined selectedText.
            val index = AdsInitializer.selectedText.indexOf(verseString)

            // A verse already present is deselected; the four collections must change together to
            // stay in step.
            if (AdsInitializer.selectedVerses.contains(verseString)) {

                AdsInitializer.selectedTexts.remove(verse.englishText)
                AdsInitializer.selectedVerses.remove(verseString)
                AdsInitializer.selectedNumbers.remove(verse.verseNumber)
                if (AdsInitializer.selectedVerses.isEmpty())
                    // The bar hides only when the last selected verse is removed.
                    this.binding!!.bottomLayout.visibility = View.GONE

                if (index != -1) {
                    // Deletes the first occurrence of the key, spanning its full length including
                    // the newline.
                    AdsInitializer.selectedText.delete(
                        index,
                        index + verseString.length
                    )
                }
            } else {

                // Selecting appends to the combined text, so selectedText keeps the order in which
                // verses were tapped.
                AdsInitializer.selectedTexts.add(verse.englishText)
                AdsInitializer.selectedVerses.add(verseString)
                AdsInitializer.selectedNumbers.add(verse.verseNumber)
                AdsInitializer.selectedText.append(verseString)

                this.binding!!.bottomLayout.visibility =
                    if (AdsInitializer.selectedVerses.isEmpty()) View.GONE else View.VISIBLE
            }

            // Listeners are rebound on every tap, so the bookmark button always saves the most
            // recently tapped verse's chapter, number and text.
            this.binding!!.share.setOnClickListener(
                ShareVersesClickListener(this, 1)
            )
            this.binding!!.copy.setOnClickListener(
                ResultClickListener(this, 2)

            )
            this.binding!!.audio.setOnClickListener(MenuClickListener(this, 2))
            this.binding!!.bookmark.setOnClickListener(
                SaveVerseClickListener(this, verse.chapter, verse.verseNumber, translation)
            )
        }

        recyclerView.adapter = verseAdapter

        // Tied to the view's lifecycle; every emission replaces the whole list.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collect suspends until the view lifecycle is destroyed, so each emission replaces
            // the list and the statements after launch run at once.
            viewModel.verseDao.getVerseRange(book, chapter)
                .collect(VersesCollector(verseAdapter))
        }

        // Queued on the view's message queue, so it runs on the main thread after onViewCreated
        // returns.
        recyclerView.post(
            PostRunnable(this, 1)
        )

        binding.apply {
            // Shows the display name and chapter, for example "Genesis :3".
            chapterTextView.text = "$realName :${chapter}"

            chapterTextView.setOnClickListener(ShareVersesClickListener(
                this@VersesFragment, 0
            ) )

            // The back and next handlers get the binding and adapter so they can change the shown
            // chapter and list.
            backButton.setOnClickListener(
                SearchAndResetClickListener(
                    this@VersesFragment, binding, verseAdapter, 1
                )
            )

            nextButton.setOnClickListener(
                NextVerseClickListener(
                    this@VersesFragment, binding, verseAdapter
                )
            )
        }
    }

    /**
     * Returns the activity's store so the ViewModel outlives this fragment and is shared with
     * other fragments in the same activity.
     */
    private class ViewModelStoreProvider(
        private val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke() = fragment.requireActivity().viewModelStore
    }

    // Number of chapters in the current book
    fun getChapterCount(): Int = when (book) {
        // Keys are book indices starting at 0; any index without its own branch, such as 65,
        // returns the else value 22, while book 18 returns 150.
        0 -> 50 //Genesis
        1 -> 40 //Exodus
        2 -> 27 //Leviticus
        3 -> 36 //Numbers
        4 -> 34 //Deuteronomy
        5 -> 24 //Joshua
        6 -> 21 //Judges
        7 -> 4 //Ruth
        8 -> 31//I Samuel
        9 -> 24//II Samuel
        11 -> 25//II Kings
        12 -> 29//I Chronicles
        13 -> 36//II Chronicles
        14 -> 10//Ezra
        15 -> 13//Nehemiah
        16 -> 10//Esther
        17 -> 42//Job
        18 -> 150//Psalm
        19 -> 31//Proverbs
        20 -> 12//Ecclesiastes
        21 -> 8//Song of Solomon
        22 -> 66//Isaiah
        23 -> 52//Jeremiah
        24 -> 5//Lamentations
        25 -> 48//Ezekiel
        26 -> 12//Daniel
        27 -> 14//Hosea
        28 -> 3//Joel
        29 -> 9//Amos
        30 -> 1//Obadiah
        31 -> 4//Jonah
        32 -> 7//Micah
        33 -> 3//Nahum
        34 -> 3//Habakkuk
        35 -> 3//Zephaniah
        36 -> 2//Haggai
        37 -> 14//Zechariah
        38 -> 4//Malachi
        39 -> 28//Matthew
        40 -> 16//Mark
        41 -> 24//Luke
        42 -> 21//John
        43 -> 28//Acts
        44 -> 16//Romans
        45 -> 16//1 Corinthians
        46 -> 13//2 Corinthians
        47 -> 6//Galatians
        48 -> 6//Ephesians
        49 -> 4//Philippians
        50 -> 4 //Colossians
        51 -> 5//1 Thessalonians
        52 -> 3//2 Thessalonians
        53 -> 6//1 Timothy
        54 -> 4//2 Timothy
        55 -> 3//Titus
        56 -> 1//Philemon
        57 -> 13//Hebrews
        58 -> 5//James
        59 -> 5//1 Peter
        60 -> 3//2 Peter
        61 -> 5//1 John
        62 -> 1//2 John
        63 -> 1//3 John
        64 -> 1//Jude
        else -> 22//Revelation
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.verse_menu, menu)

        menu.findItem(R.id.share_option)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // All four intents are built on every selection, though each branch uses at most one.
        val telegramChannelIntent =  Intent(Intent.ACTION_VIEW, telegramUri)
        val whatsAppStatusIntent =  Intent(Intent.ACTION_VIEW, whatsAppUri)
        val googlePlayIntent =  Intent(Intent.ACTION_VIEW, moreAppsUri)
        val rateAppDialogIntent =  Intent(Intent.ACTION_VIEW, rateAppUri)
        when (item.itemId) {
            R.id.sidemenu -> {
                view?.let {
                    Navigation.findNavController(it).
                    navigate(R.id.action_versesFragment_to_settingsFragment, null)
                }
                return true
            }
            R.id.search -> {
                findNavController().navigate(R.id.action_versesFragment_to_toSearchFragment, null)
                return true
            }
            R.id.bookmarks -> {
                view?.let {
                    Navigation.findNavController(it).
                    navigate(R.id.action_versesFragment_to_bookmarkFragment,
                        null)
                }
                return true
            }
            R.id.share_option -> {
                // A plain-text share inviting others to download the app from its store page.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.whatsapp)
                    )
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        " download my Bible App using this link \nhttps://play.google.com/store/apps/details?id=com.obtarel.zulubible"
                    )
                val packageManager: PackageManager? = activity?.packageManager
                val resolveInfo: ResolveInfo? = packageManager?.resolveActivity(shareIntent, 0)
                // Starts the share only when some activity can handle it, avoiding
                // ActivityNotFoundException.
                if (resolveInfo != null) {
                    startActivity(shareIntent)
                }
                return true
            }
            R.id.more_apps -> {
                // context is null when detached, in which case nothing starts.
                context?.startActivity(googlePlayIntent)
                return true
            }

            R.id.rate_app -> {
                context?.startActivity(rateAppDialogIntent)
                return true
            }
        }
        // Unhandled items fall through to the default handling, which returns false.
        return super.onOptionsItemSelected(item)
    }

    override fun onInit(status: Int) {
        // Any other status leaves the engine's default language in place.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.UK)
        }
    }

    companion object {
        /**
         * Argument keys that callers must use when building this fragment's bundle.
         */
        const val REAL_NAME_KEY = "realName"
        const val BOOK_NAME_KEY = "bookName"
        const val CHAPTER_KEY = "chapter"
    }

}
