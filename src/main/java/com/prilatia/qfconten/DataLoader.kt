package com.prilatia.qfconten

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoader {
    /** Fetches the text at [url] off the main thread; a failure is thrown to the caller. */
    suspend fun load(url: String): String = withContext(Dispatchers.IO) { URL(url).readText() }
}
