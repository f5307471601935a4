/*
 * Keeps process-wide state in one Kotlin object, so every screen reads and writes the same fields,
 * and Java callers reach them directly through @JvmField and @JvmStatic. Showing an ad takes two
 * steps. initializeAds starts Mobile Ads and begins an asynchronous interstitial load, whose
 * callback stores the ad in interstitialAd. showInterstitialAd later shows that ad and clears the
 * field, so each loaded ad is shown at most once. Book names come from two parallel arrays that
 * share the same 0-based book index.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.obtarel.zulubible.R

/**
 * App-wide state: the reading settings, the verse selection of the verses screen, the loaded
 * interstitial, the book names, and the helpers the screens share.
 */
object AdsInitializer {
    /**
     * The ad unit id passed to every interstitial load.
     */
    private const val INTERSTITIAL_AD_UNIT = "interstitial"

    /** 1: English only, 2: IsiZulu only, anything else: both. */
    @JvmField var languageMode = 0
    /**
     * These reading settings live only in memory, so each new process starts from these values
     * until a screen overwrites them.
     */
    @JvmField var textSize = 22
    @JvmField var typefaceNo = 7
    @JvmField var typeface: Typeface = Typeface.DEFAULT
    @JvmField var themeColor = R.color.black
    @JvmField var searchQuery = ""
    /**
     * Null before the first load finishes, after a failed load, and after showInterstitialAd has
     * used the ad.
     */
    @JvmField var interstitialAd: InterstitialAd? = null

    // The verse selection: what a tap writes is what share, copy and read aloud read.
    @JvmField val selectedText = StringBuilder()
    /**
     * The selection lists are val, so screens clear and refill these same objects instead of
     * replacing them, and any reference a screen holds stays current.
     */
    @JvmField val selectedNumbers = ArrayList<Int>()
    @JvmField val selectedVerses = ArrayList<String>()
    @JvmField val selectedTexts = ArrayList<String>()
    @JvmField val selectedPositions = ArrayList<Int>()

    /**
     * Both arrays hold 66 names in the same order, so one index picks the same book in each: 0 is
     * UGenesise and Genesis, and 65 is IsAmbulo and Revelation. An index outside 0 to 65 throws
     * ArrayIndexOutOfBoundsException.
     */
    private val zuluBookNames = arrayOf(
        "UGenesise", "UEksodusi", "ULevitikusi", "UNumeri", "UDuteronomi", "UJoshuwa", "AbAhluleli",
        "URuthe", "1 Samuweli", "2 Samuweli", "1 AmaKhosi", "2 AmaKhosi", "1 IziKronike",
        "2 IziKronike", "U-Ezra", "UNehemiya", "U-Esteri", "UJobe", "AmaHubo", "IzAga",
        "UmShumayeli", "IsiHlabelelo SeziHlabelelo", "U-Isaya", "UJeremiya", "IsiLilo",
        "UHezekeli", "UDaniyeli", "UHoseya", "UJoweli", "U-Amose", "U-Obadiya", "UJona", "UMika",
        "UNahume", "UHabakuki", "UZefaniya", "UHagayi", "UZakariya", "UMalaki", "UMathewu",
        "UMarku", "ULuka", "UJohane", "IzEnzo", "AmaRoma", "1 KwabaseKorinte",
        "2 KwabaseKorinte", "KwabaseGalathiya", "Kwabase-Efesu", "KwabaseFilipi",
        "KwabaseKolose", "1 KwabaseThesalonika", "2 KwabaseThesalonika", "1 KuThimothewu",
        "2 KuThimothewu", "KuThithu", "KuFilemoni", "KumaHeberu", "EkaJakobe", "1 EkaPetru",
        "2 EkaPetru", "1 EkaJohane", "2 EkaJohane", "3 EkaJohane", "EkaJuda", "IsAmbulo"
    )

    private val englishBookNames = arrayOf(
        "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
        "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
        "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon",
        "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
        "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
        "Malachi", "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians",
        "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians",
        "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James",
        "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation"
    )

    /** The IsiZulu name of the book with this 0-based index. */
    @JvmStatic
    fun localizedBookName(book: Int): String = zuluBookNames[book]

    /** The English name of the book with this 0-based index. */
    @JvmStatic
    fun englishBookName(book: Int): String = englishBookNames[book]

    /** Starts Mobile Ads and loads an interstitial for the next showInterstitialAd. */
    @JvmStatic
    fun initializeAds(context: Context) {
        // No completion listener is given, so the load below starts at once rather than after
        // initialisation ends.
        MobileAds.initialize(context)
        // The callback runs later. Until it does, interstitialAd stays as it was, so a
        // showInterstitialAd call made in between shows nothing or an older ad.
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                // A failed load also drops any older ad, so after each load finishes the field
                // reflects only that load's result.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /** Shows the loaded interstitial once, if there is one and the context is an activity. */
    @JvmStatic
    fun showInterstitialAd(context: Context) {
        // Copying the field into a local lets the null check and the show call act on the same ad,
        // even if a load callback replaces the field in between.
        val ad = interstitialAd
        // Showing needs an Activity. For any other context, such as the application context, the
        // ad stays stored for a later call.
        if (ad != null && context is Activity) {
            ad.show(context)
            // Clearing the field stops the same ad from being shown twice. A new ad arrives only
            // after another initializeAds call and a successful load.
            interstitialAd = null
        }
    }

    /**
     * Plays a sound resource once. Each call makes its own player, so overlapping calls play at
     * the same time.
     */
    @JvmStatic
    fun playSound(resId: Int, context: Context) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and then the
        // method returns without playing anything.
        val player = MediaPlayer.create(context, resId) ?: return
        // Releasing the player on completion frees it without any caller keeping a reference.
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns without doing anything.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no special hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
