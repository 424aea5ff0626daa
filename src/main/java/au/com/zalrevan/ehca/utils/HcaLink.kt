/*
 * Classifies a URI into one sealed subtype that callers can route on. The from method first tries
 * hca-scheme hosts for shift cancellation, record of care and timesheets. It then tries PDF view
 * links, then healthcareaustralia hosts that isExternalUrl does not mark as external, then the
 * HomeScreen set. Anything left becomes an external web link. HomeScreen.from handles hca
 * home-screen hosts and returns null for anything else.
 */
package au.com.zalrevan.ehca.utils

import android.net.Uri

sealed class HcaLink private constructor(val uri: Uri) {
    companion object {
        @JvmStatic
        fun isViewPDFUrl(url: String?): Boolean {
            val uri = Uri.parse(url)
            // Uri.getQueryParameter throws for opaque URIs such as mailto:, hence the hierarchical
            // check.
            val viewQuery = if (uri.isHierarchical) {
                uri.getQueryParameter("view")
            } else {
                null
            }

            // Matching ignores case, so view=PDF and view=pdf both count; a missing parameter
            // gives false.
            return viewQuery?.equals("pdf", ignoreCase = true) ?: false
        }

        @JvmStatic
        fun from(uri: Uri): HcaLink {
            val host = uri.host

            // An hca host not matched here falls through to the later checks, where
            // HomeScreen.from may still match it.
            if (uri.scheme == "hca" && host != null) {
                when (host) {
                    "cancelshift" -> {
                        val ref = uri.getQueryParameter("ref") ?: return Invalid(uri)

                        return CancelShift(uri, ref)
                    }
                    "recordofcare" -> {
                        val ref = uri.getQueryParameter("ref") ?: return Invalid(uri)

                        return RecordOfCare(uri, ref)
                    }
                    "timesheets" -> {
                        return Timesheets(uri)
                    }
                }
            }

            // PDF detection runs before the host checks, so a PDF link on an internal host becomes
            // PdfDownload.
            if (isViewPDFUrl(uri.toString())) {
                return PdfDownload(uri)
            } else if (host != null && host.contains("healthcareaustralia") && !isExternalUrl(uri)) {
                return InternalWebLink(uri)
            } else {
                // No label is available here, so a webview screen reached this way has a null
                // label.
                val screen = HomeScreen.from(null, uri)

                if (screen != null) {
                    return screen
                } else {
                    return ExternalWebLink(uri)
                }
            }
        }


    }

    class Invalid(uri: Uri) : HcaLink(uri)

    class InternalWebLink(uri: Uri) : HcaLink(uri)

    class ExternalWebLink(uri: Uri) : HcaLink(uri)

    class PdfDownload(uri: Uri) : HcaLink(uri)

    class RecordOfCare(uri: Uri, val ref: String) : HcaLink(uri)

    class CancelShift(uri: Uri, val ref: String): HcaLink(uri)

    class Timesheets(uri: Uri) : HcaLink(uri)

    sealed class HomeScreen private constructor(uri: Uri) : HcaLink(uri) {
        class Terms(uri: Uri): HomeScreen(uri)
        class Home(uri: Uri): HomeScreen(uri)
        class LogOut(uri: Uri): HomeScreen(uri)
        class ContactUs(uri: Uri): HomeScreen(uri)
        class AutoLogout(uri: Uri): HomeScreen(uri)
        class TestPage(uri: Uri): HomeScreen(uri)
        class TakeATour(uri: Uri): HomeScreen(uri)
        class SwitchAgency(uri: Uri): HomeScreen(uri)
        class VisitWebsite(uri: Uri): HomeScreen(uri)

        class WebView(uri: Uri, val label: String?, val urlDisclaimerKey: String, val authenticated: Boolean) : HomeScreen(uri)

        companion object {
            @JvmStatic
            fun from(label: String?, uri: Uri?): HomeScreen? {
                if (uri == null) {
                    return null
                }

                val scheme = uri.scheme
                if (scheme == "hca") {
                    val host = uri.host
                    when (host) {
                        "terms" -> {
                            return Terms(uri)
                        }
                        "logout" -> {
                            return LogOut(uri)
                        }
                        "contactus" -> {
                            return ContactUs(uri)
                        }
                        "autologout" -> {
                            return AutoLogout(uri)
                        }
                        "__testpage" -> {
                            return TestPage(uri)
                        }
                        "home" -> {
                            return Home(uri)
                        }
                        "takeatour" -> {
                            return TakeATour(uri)
                        }
                        "switchagency" -> {
                            return SwitchAgency(uri)
                        }
                        "visitwebsite" -> {
                            return VisitWebsite(uri)
                        }
                        "webview" -> {
                            val urlDisclaimerKey = uri.getQueryParameter("disclaimerKey")

                            val authenticatedString = uri.getQueryParameter("authenticated")
                            // toBoolean is true only for "true", ignoring case, so
                            // authenticated=yes becomes false, while an absent parameter gives
                            // true.
                            val authenticated = authenticatedString?.toBoolean() ?: true

                            // A webview link without disclaimerKey leaves the when and returns
                            // null.
                            if (urlDisclaimerKey != null) {
                                return WebView(uri, label, urlDisclaimerKey, authenticated)
                            }
                        }
                    }
                }

                return null
            }
        }
    }
}
