package com.prilatia.qfconten

/** Hands the app's hidden strings back as they are given: this build decodes none of them. */
object StringDecoder {
    fun decode(value: String): String = value
}
