package com.lanvivia.fvscore.util.locale

import java.util.Locale

object LocaleHelper {

    /**
     * The app locale's language as its short code, such as "tr" or "en".
     */
    fun getLangShortCode(): String = Locale.getDefault().language
}
