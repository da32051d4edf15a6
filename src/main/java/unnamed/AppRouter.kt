/*
 * Gives one shared router whose policy navigator starts WebActivity with the agreement or privacy
 * URL, read from string resources, as an extra.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.prilatia.qfconten.R
import com.prilatia.qfconten.StringDecoder
import com.prilatia.qfconten.WebActivity

class AppRouter private constructor() {

    private val policyNavigator = PolicyNavigator()

    fun getPolicyNavigator() = policyNavigator

    /** Opens the user agreement and the privacy policy, whose URLs are settings, in WebActivity. */
    class PolicyNavigator {
        fun openUserAgreement(activity: Activity) = open(activity, R.string.user_agreement_url)

        fun openPrivacyPolicy(activity: Activity) = open(activity, R.string.privacy_policy_url)

        /**
         * The extra key passes through StringDecoder, which returns it unchanged, so it must match
         * the key WebActivity reads.
         */
        private fun open(activity: Activity, urlId: Int) = activity.startActivity(
            Intent(activity, WebActivity::class.java)
                .putExtra(StringDecoder.decode("REZU"), activity.getString(urlId))
        )
    }

    companion object {
        private val instance = AppRouter()

        fun getInstance() = instance
    }
}
