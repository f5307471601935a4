/*
 * Reads the stored theme before super.onCreate, inflates activity_main, then starts the consent
 * flow. requestConsentInfoUpdate refreshes the consent status. On success,
 * loadAndShowConsentFormIfRequired shows a form only when one is needed and reports its dismissal
 * to ConsentDismissListener. A failed update goes to BillingAdsHandler instead.
 */
package com.obtarel.zulubible

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.BillingAdsHandler
import app.ui.ConsentDismissListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start: hosts the navigation graph (WelcomeFragment first) under the action bar that the
 * fragments' option menus use, and asks for consent before Mobile Ads is initialised.
 */
class MainActivity : AppCompatActivity() {
    @JvmField
    val logTag = "MainActivity"
    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation
    @JvmField
    val adsInitialized = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The black theme that WelcomeFragment stores is set before the window is made, so that
        // its background shows behind every screen.
        if (getSharedPreferences(WelcomeFragment.PREFS_NAME, MODE_PRIVATE).getInt("Theme", 1) == 0) setTheme(R.style.Black)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Both callbacks run later, so onCreate returns before the consent status is known.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, ConsentDismissListener(this))
        }, BillingAdsHandler(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
