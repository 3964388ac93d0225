package com.talnono.consumer.utils

object Constants {
    const val PAGE_SIZE = 50
    /**
     * MAIN_URL1 and BASE_URL4 end with "/" but MAIN_URL2–5 do not, so joined paths need matching
     * slashes.
     */
    const val BASE_URL4 = "https://portal.example/"
    const val RECEIPT_URL = "https://portal.example/sandbooking"
    var KEY_AES = "AES_KEY_16_BYTES"
    const val MAIN_URL1 = "https://portal.example/"
    const val MAIN_URL2 = "https://portal.example"
    const val MAIN_URL3 = "https://portal.example"
    const val MAIN_URL4 = "https://portal.example"
    const val MAIN_URL5 = "https://portal.example"
    const val LOG_TAG = "Consumer APP"

    /**
     * One server for every host the app calls (the stand-in of stubs/ when testing): the system property
     * "talnono.server", e.g. http://127.0.0.1:8085. Unset, the hosts written in the code stay.
     */
    val SERVER_URL: String?
        get() = System.getProperty("talnono.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** The given URL with its scheme and host replaced by SERVER_URL when that is set. */
    @JvmStatic
    fun url(given: String): String = SERVER_URL?.let { given.replaceFirst(Regex("^https?://[^/]+"), Regex.escapeReplacement(it)) } ?: given

}
