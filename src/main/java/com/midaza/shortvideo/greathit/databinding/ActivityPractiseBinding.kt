/*
 * Wraps the inflated practice-screen layout and looks up its six views once, at construction.
 * Screens then reach them as typed properties, and getRoot hands back the inflated tree.
 */
package com.midaza.shortvideo.greathit.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.midaza.shortvideo.greathit.R

/** The views of layout activity_practise, as view binding would generate them. */
class ActivityPractiseBinding private constructor(private val rootView: View) : ViewBinding {
    val backButton: ImageView = rootView.findViewById(R.id.back_button)
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val cdImage: ImageView = rootView.findViewById(R.id.cd_image)
    val lyricsText: TextView = rootView.findViewById(R.id.lyrics_text)
    val nextButton: TextView = rootView.findViewById(R.id.next_button)
    val learnedButton: TextView = rootView.findViewById(R.id.learned_button)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must set the root as its
         * content view itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null, false))
    }
}
