/*
 * Serializable song record, so lists of it fit in Intent extras.
 */
package com.midaza.shortvideo.greathit

import java.io.Serializable

data class VideoBean(
    val id: Int,
    val title: String,
    val songValue: String,
    val sourceUrl: String,
) : Serializable
