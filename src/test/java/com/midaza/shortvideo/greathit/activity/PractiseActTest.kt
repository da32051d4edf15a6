/*
 * Exercises the practice screen with two songs. Tapping the CD starts and stops playback, next
 * advances until the last song, and back finishes. Marking a song learned raises a stored counter
 * only once.
 */
package com.midaza.shortvideo.greathit.activity

import android.content.*
import android.media.MediaPlayer
import android.os.Looper
import android.view.*
import android.widget.*
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import unnamed.PrefsUtils

@RunWith(RobolectricTestRunner::class)
class PractiseActTest {
    private val songs = arrayListOf(
        VideoBean(1, "Song one", "la la", "https://cdn.example/1.mp3"),
        VideoBean(2, "Song two", "na na", "https://cdn.example/2.mp3"),
    )

    private fun open(position: Int) = Robolectric.buildActivity(
        PractiseAct::class.java,
        Intent(RuntimeEnvironment.getApplication(), PractiseAct::class.java)
            .putExtra("bean", songs).putExtra("position", position),
    ).setup()

    private fun PractiseAct.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun PractiseAct.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun playsPausesAndMovesOnUntilTheLastSong() {
        // Registers each URL with a 60 s duration and no preparation delay; without this the
        // shadow player cannot prepare these sources.
        songs.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.sourceUrl), ShadowMediaPlayer.MediaInfo(60_000, 0)) }
        val players = mutableListOf<MediaPlayer>()
        // Collects every player the screen creates, so the test can inspect the current one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val screen = open(0)
        val act = screen.get()
        assertEquals("Song one", act.text(R.id.title_text))
        assertEquals("la la", act.text(R.id.lyrics_text))
        assertEquals("已学会", act.text(R.id.learned_button))

        act.tap(R.id.cd_image)
        assertTrue(players.single().isPlaying)
        act.tap(R.id.cd_image)
        // The second tap releases the player rather than pausing it, so its state is END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)

        act.tap(R.id.cd_image)
        act.tap(R.id.next_button)
        // Moving on releases the playing player before the next song loads.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
        assertEquals("Song two", act.text(R.id.title_text))
        assertEquals("na na", act.text(R.id.lyrics_text))
        act.tap(R.id.cd_image)
        assertTrue(players.last().isPlaying)
        act.tap(R.id.next_button)
        // At the last song, next only shows a toast, and the title stays put.
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast())
        assertEquals("Song two", act.text(R.id.title_text))

        act.tap(R.id.back_button)
        assertTrue(act.isFinishing)
        screen.destroy()
        // Destroying the screen releases the player too.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
    }

    @Test
    fun learningASongCountsItOnce() {
        val act = open(1).get()
        act.tap(R.id.learned_button)
        assertTrue(act.isFinishing)
        // Learning a song finishes the screen and raises the stored count from 0 to 1.
        assertEquals(1, PrefsUtils.getInt("key_greathit_practise_answer_num", 0))

        val again = open(1).get()
        assertEquals("已完成", again.text(R.id.learned_button))
        again.tap(R.id.learned_button)
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast())
        // Within this test the stored state survives reopening. The button reads as done, and a
        // second tap only shows a toast, leaving the count at 1.
        assertFalse(again.isFinishing)
        assertEquals(1, PrefsUtils.getInt("key_greathit_practise_answer_num", 0))
    }
}
