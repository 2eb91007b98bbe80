package com.zenneto.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.user.account.Account
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.ui.base.TalravanActivity

/**
 * Builds the support email (address, subject, body) and hands it to a mail app.
 */
object SupportHelper {

    /** Build support email body; report type 1 (problem) also includes device and network details. */
    fun getReportText(reportType: Int, accountId: String?, activity: Activity): String {

        val separator = AumApp.getString(R.string.support_separator)
        val separatorStart = AumApp.getString(R.string.support_separator_start)
        // Version name and build number are literal arguments here, not read from package info.
        val appVersionAndBuild = AumApp.getString(R.string.support_version_build, "5.2.8", 664)
        // Integer division turns milliseconds into whole seconds, e.g. 5_250 ms gives 5.
        val currentTimeStampWithTime = TimestampHelper.getDate(System.currentTimeMillis() / 1000, R.string.timestamp_date_with_hour)
        val separatorEnd = AumApp.getString(R.string.support_separator_end)

        // Argument order must match the placeholders in each format string. Only type 1 adds
        // model, OS release, carrier and network.
        return if (reportType == 1) {

            AumApp.getString(
                R.string.support_bug_body,
                separator,
                separatorStart,
                appVersionAndBuild,
                accountId,
                currentTimeStampWithTime,
                Build.MODEL,
                Build.VERSION.RELEASE,
                getCarrier(activity),
                getNetworkType(activity),
                separatorEnd
            )
        } else{

            AumApp.getString(
                R.string.support_comment_body,
                separator,
                separatorStart,
                appVersionAndBuild,
                accountId,
                currentTimeStampWithTime,
                separatorEnd
            )
        }
    }

    /**
     * A null email is formatted as the text "null" by standard string formatting.
     */
    fun getBannedText(email: String?): String {

        return AumApp.getString(
            R.string.support_banned_body,
            AumApp.getString(R.string.support_separator),
            AumApp.getString(R.string.support_separator_start),
            AumApp.getString(R.string.support_banned_body_email, email),
            AumApp.getString(R.string.support_separator_end)
        )
    }

    fun getReportSubject(reportType: Int, subReportType: Int): String {

        return if(reportType == 1) {

            // subReportType must be 3 to 8. Any other value maps to 0, which is not a string
            // resource.
            AumApp.getString(R.string.support_bug_object, AumApp.getString(R.string.support_report_bug_subject), AumApp.getString(getSupportReportBugStringId(subReportType)))
        } else{

            // Only types 1 and 2 have a reason string, and 1 is handled above, so any other type
            // here maps to 0.
            AumApp.getString(getSupportReportReasonStringId(reportType))
        }
    }

    fun getSupportMailAddress(reportType: Int): String {

        return if(reportType == 1){

            AumApp.getString(R.string.support_bug_mail, AumApp.getString(R.string.host_domain_support))
        } else{

            AumApp.getString(R.string.support_comment_mail, AumApp.getString(R.string.host_domain_support))
        }
    }

    /** Get network operator name, if it's empty it returns NA instead.
     *  @param [activity] Context used to get system service method.
     *  @return [String] Network operator name or NA. */
    fun getCarrier(activity: Activity): String {

        // Falls back to NA if the service is missing or is not a TelephonyManager.
        val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return AumApp.getString(R.string.na)

        val networkOperatorName = telephonyManager.networkOperatorName

        return if(networkOperatorName.isEmpty()) AumApp.getString(R.string.na) else networkOperatorName
    }

    /** Get network type text to be used when send support email.
     *  @param [activity] Activity used to get connectivity manager needed for network info.
     *  @return [String] Text which correspond to used data connectivity. */
    fun getNetworkType(activity: Activity): String{

        // activeNetwork is null when nothing is connected, which makes the capabilities null and
        // the label NA.
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)

        val dataType = when {

            // Cellular is checked first, so a network reporting both transports is labelled
            // mobile.
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> R.string.support_data_mobile

            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> R.string.support_data_wifi

            else -> R.string.na
        }

        return AumApp.getString(dataType)
    }

    /** Try to send report to support using another application.
     *  @param [activity] Activity allowing to start intent.
     *  @param [account] Account used to get user ID.
     *  @param [reportType] Report type, gives the corresponding mail address, subject and text.
     *  @param [subReportType] Sub report type, gives the corresponding subject for bug reports. */
    fun sendReportToSupport(activity: TalravanActivity, account: Account?, reportType: Int, subReportType: Int? = null) {

        val to = getSupportMailAddress(reportType)

        // A null sub type becomes 0, which only matters for type 1, where 0 has no string.
        val subject = getReportSubject(reportType, subReportType ?: 0)

        val message = getReportText(reportType, account?.user?.id?.toString() ?: AumApp.getString(R.string.na), activity)

        // SENDTO with a bare mailto: URI limits the chooser to email apps. EXTRA_EMAIL must be an
        // array of addresses.
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)

        // If no app can handle the intent, a notification is shown instead of crashing.
        try { activity.startActivity(Intent.createChooser(selectorIntent, subject)) }
        catch (e: ActivityNotFoundException) { NotificationHelper.displayNotification(R.string.error_no_email_client) }
    }

    /** Get string ID corresponding to subreport type chosen by user for bug type.
     *  @param [typeId] Integer corresponding to subreport type.
     *  @return [Int] String ID corresponding to subreport type. */
    fun getSupportReportBugStringId(typeId: Int): Int{

        return when (typeId) {

            3 -> R.string.support_report_bug_registration

            4 -> R.string.support_report_bug_moderation

            5 -> R.string.support_report_bug

            6 -> R.string.support_report_bug_utilization

            7 -> R.string.support_report_bug_subscription_payment

            8 -> R.string.support_report_bug_unregistration

            else -> 0
        }
    }

    /** Get string ID corresponding to report reason chosen by user.
     *  @param [typeId] Integer corresponding to report reason.
     *  @return [Int] String ID corresponding to report reason. */
    fun getSupportReportReasonStringId(typeId: Int): Int{

        return when (typeId) {

            1 -> R.string.support_report_problem

            2 -> R.string.support_report_opinion

            else -> 0
        }
    }
}
