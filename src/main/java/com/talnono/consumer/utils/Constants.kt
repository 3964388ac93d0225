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

}
